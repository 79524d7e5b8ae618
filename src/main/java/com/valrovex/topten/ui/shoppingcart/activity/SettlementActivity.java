/*
 * Hosts the checkout screen. It reads the order context from the launching intent and hands the
 * goods list and identifiers to the presenter, which fills the goods list and the discount label.
 * It then reflects the presenter's selected address and pay amount in the views. Placing an order
 * checks the address, the amount and the delivery choices, then opens a payment popup whose choice
 * goes to one of three presenter submit calls, picked by the order source. A "SETTLEMENT_WX" event
 * from the shared rx manager opens the payment result screen and closes this one.
 */
package com.valrovex.topten.ui.shoppingcart.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.KeyboardUtils;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.MyGridLayoutManager;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.AddressPageBean;
import com.valrovex.topten.bean.OrderCoupon;
import com.valrovex.topten.bean.SettlementAllBean;
import com.valrovex.topten.model.CheckState;
import com.valrovex.topten.popup.SettlementPayPopup;
import com.valrovex.topten.ui.personalinformation.activity.EditAddressActivity;
import com.valrovex.topten.ui.personalinformation.activity.ReceivingAddressActivity;
import com.valrovex.topten.ui.shoppingcart.contract.SettlementContract;
import com.valrovex.topten.ui.shoppingcart.model.SettlementModel;
import com.valrovex.topten.ui.shoppingcart.settlement.SettlementPresenter;
import com.valrovex.topten.utils.AppStateUtils;

import rx.functions.Action1;

public class SettlementActivity extends BaseActivity<SettlementPresenter, SettlementModel> implements CommonTitleBar.CommonTitleBarListener, SettlementContract.View {


    @BindView(R.id.top_view)
    View topView;

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;

    @BindView(R.id.nsv_view)
    ScrollView nsvView;

    @BindView(R.id.cl_address)
    View clAddress;

    @BindView(R.id.tv_empty_address)
    View tvEmptyAddress;

    @BindView(R.id.tv_address_name)
    TextView tvAddressName;

    @BindView(R.id.tv_address_mobile)
    TextView tvAddressMobile;

    @BindView(R.id.tv_address_detailed)
    TextView tvAddressDetailed;


    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;


    @BindView(R.id.btn_place_order)
    Button btnPlaceOrder;

    @BindView(R.id.tvDiscountPrice)
    TextView tvDiscountPrice;

    /**
     * Deserialized from the "BEAN" extra and may be null, in which case the presenter is given a
     * null goods list.
     */
    private SettlementAllBean settlementBean;

    /**
     * Updated only by the soft-input listener and read by the scroll touch listener to decide
     * whether focus may move to the place-order button.
     */
    private boolean keyboardShown = false;


    /**
     * The -1 defaults on this and the other id fields are also the fallbacks passed to getIntExtra
     * in initView when an extra is missing.
     */
    private int orderType = -1;

    /**
     * Replaced in initView by the "NAME" extra, which is null when that extra is absent.
     */
    private String goodsName="";

    private String cartIds="";

    /**
     * Filled only from the selected address in refreshAddress, and returned through getProvince
     * and getCity. Each is only overwritten when the new address has a non-empty value.
     */
    private String province="";
    private String city="";
    private int goodsId = -1;

    private int orderId = -1;


    private int commodityType = 0;


    /**
     * Puts every argument under its own extra key; initView reads the same keys back. orderSource
     * travels as "INTO" and later picks the submit call in onClick.
     */
    public static void start(Activity activity, int orderType, int goodsId, String goodsName,
                             SettlementAllBean bean, int orderSource, String cartIds,int orderId,int commodityType) {
        Intent intent = new Intent(activity, SettlementActivity.class);
        intent.putExtra("GOODS_ID", goodsId);
        intent.putExtra("ORDER_ID", orderId);
        intent.putExtra("TYPE", orderType);
        intent.putExtra("NAME", goodsName);
        intent.putExtra("BEAN", bean);
        intent.putExtra("INTO", orderSource);
        intent.putExtra("commodityType",commodityType);
        intent.putExtra("CART_IDS", cartIds);
        activity.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Pads topView for the status bar, and keyboardEnable lets the layout adjust while the
        // soft keyboard is open.
        immersionBar.titleBar(topView)
                .keyboardEnable(true).init();
    }

    /**
     * Defaults to 2 when the "INTO" extra is missing. 6 selects a cart submit, 4 and 5 pay an
     * existing order, and any other value submits a new order.
     */
    private int orderSource;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settlement;
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        orderId = getIntent().getIntExtra("ORDER_ID",orderId);
        orderSource = getIntent().getIntExtra("INTO", 2);

        // The intent must be read before bindSettlement below, which takes these values as
        // arguments.
        orderType = getIntent().getIntExtra("TYPE", orderType);

        goodsId = getIntent().getIntExtra("GOODS_ID", goodsId);

        goodsName = getIntent().getStringExtra("NAME");

        cartIds = getIntent().getStringExtra("CART_IDS");

        commodityType = getIntent().getIntExtra("commodityType",0);

        settlementBean = (SettlementAllBean) getIntent().getSerializableExtra("BEAN");


        titlebar.setListener(this);

        recyclerView.setLayoutManager(new MyGridLayoutManager(context, 1));

        disableItemAnimations();

        presenter.bindSettlement(
                tvDiscountPrice,
                recyclerView,
                settlementBean!=null?settlementBean.getList():null,
                goodsId,
                goodsName,
                cartIds,
                commodityType,
                orderType
                );



        showEmptyAddress();

        setupKeyboardListener();

        registerPaymentEvent();
    }



    /**
     * Tracks keyboard visibility from the reported height. A move gesture on the scroll view while
     * the keyboard is hidden pulls focus onto the place-order button.
     */
    private void setupKeyboardListener() {
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A zero height is ignored, so keyboardShown keeps its last value. A height of
                // exactly 100 matches neither test and also leaves it unchanged.
                if (height == 0) return;

                // 当高度较小，键盘被隐藏
                if (height < 100) {
                    keyboardShown = false;
                }

                if (height > 100) {
                    keyboardShown = true;
                }
            }
        });

        // 检测 ScrollView 滑动事件
        nsvView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // 检测到滑动操作时，若键盘未显示，则将焦点设置到目标视图
                    // 确保目标视图可以获取焦点
                    if (!keyboardShown) {
                        // Made focusable first, because requestFocus only succeeds on a focusable
                        // view.
                        btnPlaceOrder.setFocusable(true);
                        btnPlaceOrder.setFocusableInTouchMode(true);
                        btnPlaceOrder.requestFocus();
                        btnPlaceOrder.requestFocusFromTouch();
                    }
                }
                // Returning false leaves the event unconsumed, so the ScrollView still scrolls.
                return false;
            }
        });
    }

    private void registerPaymentEvent() {
        // The payload must be a CheckState; its enabled flag is passed to the result screen.
        rxManager.on("SETTLEMENT_WX", new Action1() {
            @Override
            public void call(Object o) {
                onPaymentEvent((CheckState) o);
            }

            public void onPaymentEvent(CheckState enable) {
                // Posts both app-wide refresh events before leaving, then opens the result screen
                // and closes checkout with goBack.
                AppStateUtils.postOrderItemEvent();
                AppStateUtils.postCommodityDetailsEvent();
                PaymentResultActivity.start(SettlementActivity.this,enable.isEnabled());
                goBack();
            }
        });
    }


    /**
     * Called once from initView so the add-address prompt shows until refreshAddress finds a
     * selected address.
     */
    private void showEmptyAddress() {
        tvEmptyAddress.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the soft-input listener registered in setupKeyboardListener so it does not
        // outlive the activity.
        KeyboardUtils.unregisterSoftInputChangedListener(this);
    }


    @OnClick({R.id.cl_address, R.id.tv_empty_address, R.id.btn_place_order})
    public void onClick(View v) {
        // Hides the keyboard on every bound click before routing by view id.
        hideSoftKeyboard();
        switch (v.getId()) {
            case R.id.cl_address:
                ReceivingAddressActivity.start((Activity) context,1);
                break;
            case R.id.tv_empty_address:
                EditAddressActivity.start(this,0,null);
                break;
            case R.id.btn_place_order:
                // 验证收货地址是否已选择
                if (presenter.getSelectedAddress() == null) {
                    showToast("请选择收货地址");
                    return;
                }

                // 验证实付金额
                if (presenter.getPayAmount() <= 0) {
                    showToast("实付金额不能为0");
                    return;
                }

                // 验证所有商品是否已选择配送方式
                if (!presenter.isAllFreightSelected()) {
                    showToast("请选择物流信息");
                    return;
                }

                SettlementPayPopup settlementPayPopup = new SettlementPayPopup(context);
                new XPopup.Builder(context).asCustom(settlementPayPopup).show();
                settlementPayPopup.setListener(new SettlementPayPopup.OnPaymentSelectedListener() {
                    @Override
                    public void onPaymentSelected(int payType) {
                        // Converts the popup's pay type to the code the presenter expects: 2
                        // becomes 1, 1 becomes 0, 0 becomes 2, and anything else becomes 3. For
                        // example, payType 0 with orderSource 4 calls payOrder(orderId, 1, 2).
                        int pay = payType;
                        if(payType == 2){
                            pay = 1;
                        }else if (payType ==1){
                            pay = 0;
                        }else if (payType ==0){
                            pay = 2;
                        }else {
                            pay = 3;
                        }

                        if(orderSource == 6){
                            presenter.submitCartOrder(orderId,0,pay);
                        }else if(orderSource == 4||orderSource == 5){
                            presenter.payOrder(orderId,orderSource == 4?1:0,pay);
                        }else{
                            // Here orderSource 2 sends 0 and every other source sends 1.
                            presenter.submitOrder(orderSource == 2 ? 0 : 1,pay);
                        }
                    }

                });

                break;
        }
    }

    @Override
    public void refreshAddress() {
        if (presenter.getSelectedAddress() != null) {
            clAddress.setVisibility(View.VISIBLE);
            tvEmptyAddress.setVisibility(View.GONE);
            AddressPageBean.ListBean addressBean = presenter.getSelectedAddress();
            tvAddressName.setText(StringUtils.isEmpty(addressBean.getName()) == false ? addressBean.getName() : "");
            tvAddressMobile.setText(StringUtils.isEmpty(addressBean.getMobile()) == false ? addressBean.getMobile() : "");
            // The parts are joined with no separator, so province "Zhejiang", city "Hangzhou",
            // region "Xihu" and address "No. 1" display as "ZhejiangHangzhouXihuNo. 1". Empty
            // parts are skipped.
            StringBuilder detailed = new StringBuilder();
            if (StringUtils.isEmpty(addressBean.getProvince()) == false) {
                province = addressBean.getProvince();
                detailed.append(province);
            }
            if (StringUtils.isEmpty(addressBean.getCity()) == false) {
                city = addressBean.getCity();
                detailed.append(city);
            }
            if (StringUtils.isEmpty(addressBean.getRegion()) == false) {
                detailed.append(addressBean.getRegion());
            }
            if (StringUtils.isEmpty(addressBean.getDetailed_address()) == false) {
                detailed.append(addressBean.getDetailed_address());
            }
            tvAddressDetailed.setText(detailed.toString());
        } else {
            clAddress.setVisibility(View.GONE);
            tvEmptyAddress.setVisibility(View.VISIBLE);
        }
    }



    @Override
    public void updatePrice() {
        Log.e("setPrice","mPresenter.getAllPrice()");
        // Shows the presenter's pay amount, the same value onClick requires to be above zero.
        tvPrice.setText(AppStateUtils.formatPrice(presenter.getPayAmount()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                AddressPageBean.ListBean listBean = (AddressPageBean.ListBean) data.getSerializableExtra("BEAN");
                if (listBean != null) {
                    presenter.setAddress(listBean);
                }
            }else if (requestCode == 0) {
                presenter.loadDefaultAddress();
            } else if (requestCode == 10001) {
                presenter.markAllInvoiced();
            }

        }
    }




    /**
     * Zeroing every duration and turning off change animations makes item updates redraw in place.
     * The cast requires the list's animator to be a SimpleItemAnimator. Turning off nested
     * scrolling lets the list scroll together with the enclosing ScrollView.
     */
    public void disableItemAnimations() {
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setNestedScrollingEnabled(false);
    }


    @Override
    public void onTitleBarClick(View view, int postion, String s) {
        // Only position 2 leaves the screen; other title bar positions do nothing here.
        if(postion == 2)
            goBack();
    }

    @Override
    public void onCouponSelected(OrderCoupon coupon) {

    }

    @Override
    public String getProvince() {
        return province;
    }
    @Override
    public String getCity() {
        return city;
    }
}
