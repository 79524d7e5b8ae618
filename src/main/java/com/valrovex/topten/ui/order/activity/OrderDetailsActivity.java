/*
 * Shows one order passed in through the intent. It fills in the recipient address, maps the
 * order's group-buy flags and state to a status panel index, and inflates that panel into flType.
 * It then starts any countdowns, appends price and order-info rows to llContent, and asks the
 * presenter to load products, group members and customer service. The getters expose
 * assembleNeeded, state, orderId and shopName, which keep their defaults (0 or null) until
 * showOrderInfo sets them. Later changes arrive as ORDER_DETAILS rx events and are forwarded to
 * the presenter. When the group countdown ends, the order is cancelled through the presenter.
 */
package com.valrovex.topten.ui.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.MyGridLayoutManager;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.OrderPageUserBean;
import com.valrovex.topten.model.OrderPageState;
import com.valrovex.topten.ui.me.activity.TransactionSnapshotActivity;
import com.valrovex.topten.ui.order.contract.OrderDetailsContract;
import com.valrovex.topten.ui.order.model.OrderDetailsModel;
import com.valrovex.topten.ui.order.presenter.OrderDetailsPresenter;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.utils.LogUtils;
import com.valrovex.topten.widget.countdownview.CountdownView;

import rx.functions.Action1;

/**
 * The presenter, model, context, rxManager and immersionBar used below are inherited from
 * BaseActivity, which is typed here with this screen's presenter and model.
 */
public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter, OrderDetailsModel> implements CommonTitleBar.CommonTitleBarListener, OrderDetailsContract.OrderDetailsView, CountdownView.OnCountdownEndListener {

    @BindView(R.id.fl_type)
    FrameLayout flType;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_address_detailed)
    TextView tvAddressDetailed;
    @BindView(R.id.tv_address_mobile)
    TextView tvAddressMobile;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.tvRefund)
    TextView tvRefund;
    private static final String TAG = "OrderDetailsActivity";
    /**
     * Stays 0 unless the order lands on panel 0; returned by getAssembleNeeded.
     */
    private int assembleNeeded = 0;//拼团所需人数
    /**
     * Raw state copied from the bean; states 1 to 8 select a panel, and any other value leaves the
     * page without one.
     */
    private int state;//订单状态
    private OrderPageUserBean.ListBean orderBean;
    /**
     * Stays 0 until showOrderInfo runs with a non-null bean; also used to cancel the order when
     * the group countdown ends.
     */
    private int orderId = 0;
    private String shopName;
    /**
     * Views from the inflated status panel; only the fields of the chosen panel are assigned, and
     * the rest stay null.
     */
    private TextView tvRemainType;
    private CountdownView cvRemainTopCountDown;
    private RecyclerView rvRemain;
    private TextView tvRemainNumber;
    private CountdownView cvRemainCountDown;
    private TextView tvTeamFailureType;
    private TextView tvSubstitutePaymentType;
    private CountdownView cvSubstitutePaymentCountDown;
    private TextView tvTransactionCompletedType;
    private TextView tvGoodsStatusType;
    private CountdownView cvGoodsReceivedCountDown;
    private TextView tvExtra;

    /**
     * Stores the order under the key BEAN, which initView reads back with getSerializableExtra, so
     * the bean must be serializable to come back.
     */
    public static void start(Activity activity, OrderPageUserBean.ListBean orderBean) {
        Intent intent = new Intent(activity, OrderDetailsActivity.class);
        intent.putExtra("BEAN", orderBean);
        activity.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Hands topView to immersionBar as the title bar view before init.
        immersionBar.titleBar(topView).init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initView() {
        // Null when the extra is absent; showOrderInfo then returns early.
        orderBean = (OrderPageUserBean.ListBean) getIntent().getSerializableExtra("BEAN");
        titlebar.setListener(this);
        recyclerView.setLayoutManager(new MyGridLayoutManager(context, 1));
        presenter.bindAdapter(recyclerView);

        // The bean must be read before showOrderInfo. Listeners are set afterwards and regardless
        // of its result, so even a missing bean still registers the rx event and the refund click.
        showOrderInfo();
        setListeners();
    }

    private void setListeners() {
        // Subscribes to ORDER_DETAILS events; every payload is cast to OrderPageState, so other
        // payload types must not be posted under this name.
        rxManager.on("ORDER_DETAILS", new Action1() {
            @Override
            public void call(Object obj) {
                onEvent((OrderPageState) obj);
            }

            public void onEvent(OrderPageState mWebViewState) {
                if (mWebViewState != null && presenter != null) {
                    // Page 0 carries a count in pageSize, passed to markCommented only when
                    // positive. Page 1 carries products for updateStatus. Other pages are ignored.
                    if (mWebViewState.getPage() == 0) {
                        if (mWebViewState.getPageSize() > 0) {
                            presenter.markCommented(mWebViewState.getPageSize());
                        }
                    } else if (mWebViewState.getPage() == 1) {
                        presenter.updateStatus(mWebViewState.getProducts());
                    }
                }
            }
        });
        tvRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // tvRefund is only visible when getIs_refude_ok() is 1, so this path opens only
                // for such orders.
                RefundActivity.start((Activity) context, orderBean, false);
            }
        });

    }

    private void showOrderInfo() {
        // Without a bean nothing is shown and the getters keep their defaults.
        if (orderBean == null)
            return;
        orderId = orderBean.getId();
        shopName = orderBean.getShop_name();
        tvAddressName.setText(StringUtils.isEmpty(orderBean.getRec_name()) ? "" : orderBean.getRec_name());
        tvAddressMobile.setText(StringUtils.isEmpty(orderBean.getRec_mobile()) ? "" : orderBean.getRec_mobile());
        // Address parts are joined with no separators, skipping empty ones; province A, empty
        // city, region B and detail C give ABC.
        StringBuilder sb = new StringBuilder();
        if (!StringUtils.isEmpty(orderBean.getProvince()))
            sb.append(orderBean.getProvince());
        if (!StringUtils.isEmpty(orderBean.getCity()))
            sb.append(orderBean.getCity());
        if (!StringUtils.isEmpty(orderBean.getRegion()))
            sb.append(orderBean.getRegion());
        if (!StringUtils.isEmpty(orderBean.getDetailed_address()))
            sb.append(orderBean.getDetailed_address());
        tvAddressDetailed.setText(sb.toString());

        state = orderBean.getState();

        // -1 means no panel; the mapping below picks one of nine panel indexes, 0 to 8.
        int typeView = -1;
        // Group orders with assemble_type 1 use panel 0 and type 3 use panel 1, whatever their
        // state; any other type falls through to the same state mapping as ordinary orders.
        if (orderBean.getIs_assemble() == 1) {
            //团订单
            if (orderBean.getAssemble_type() == 1) {
                typeView = 0;
            } else if (orderBean.getAssemble_type() == 3) {
                typeView = 1;
            } else {
                // State 1 maps to panel 2, 2 to 5, 3 to 4, 4 and 5 to 3, and 6, 7 and 8 to
                // themselves. For example, state 3 picks panel 4, the goods-received layout with a
                // countdown.
                switch (state) {
                    case 1:
                        //代付款
                        typeView = 2;
                        break;
                    case 2:
                        //待发货
                        typeView = 5;
                        break;
                    case 3:
                        //待收货
                        typeView = 4;
                        break;
                    case 4:
                    case 5:
                        typeView = 3;
                        break;
                    case 6:
                        typeView = 6;
                        break;
                    case 7:
                        typeView = 7;
                        break;
                    case 8:
                        typeView = 8;
                        break;
                }
            }
        } else {
            // Same state-to-panel mapping as for group orders of other assemble types.
            switch (state) {
                case 1:
                    //代付款
                    typeView = 2;
                    break;
                case 2:
                    //待发货
                    typeView = 5;
                    break;
                case 3:
                    //待收货
                    typeView = 4;
                    break;
                case 4:
                case 5:
                    typeView = 3;
                    break;
                case 6:
                    typeView = 6;
                    break;
                case 7:
                    typeView = 7;
                    break;
                case 8:
                    typeView = 8;
                    break;
            }
        }
        Log.e(TAG, "typeView" + typeView + "---state" + state);

        // An unmapped state stops here, so products, price rows, the refund button and customer
        // service are never set up for it.
        if (typeView == -1)
            return;
        presenter.updateProducts(orderBean.getOrderProduct(), state);
        // The panel must be inflated before the switch below, which writes to that panel's view
        // fields.
        addStatusLayout(typeView);
        switch (typeView) {
            case 0://待成团
                tvRemainType.setText("");

                // The top and lower countdowns both run from assemble_end_time; only the lower one
                // gets the end listener that cancels the order.
                cvRemainTopCountDown.start(AppStateUtils.getMillisUntil(orderBean.getAssemble_end_time()));
                assembleNeeded = orderBean.getAssemble_needed();
                // Remaining members are clamped at zero below: needed 5 and already 3 gives 2;
                // needed 3 and already 4 shows 0 instead of -1.
                int remain = orderBean.getAssemble_needed() - orderBean.getAlready_assemble();
                String number = "还差 <font color='#FC1406'>" + (remain <= 0 ? 0 : remain) + "</font>人，赶快邀请好友来拼单吧！";
                // Html.fromHtml renders the font tag, so only the count is coloured.
                tvRemainNumber.setText(Html.fromHtml(number));
                cvRemainCountDown.start(AppStateUtils.getMillisUntil(orderBean.getAssemble_end_time()));
                cvRemainCountDown.setOnCountdownEndListener(this);

                presenter.bindGroupAdapter(rvRemain);
                // The assemble id is turned into a string by concatenating it with an empty
                // string.
                presenter.loadGroupMembers(orderBean.getAssemble_id() + "");

                break;
            case 1://拼团失败
                tvTeamFailureType.setText("");

                break;
            case 2://代付款
                tvSubstitutePaymentType.setText("等待买家付款");
                // Passes creation time and an offset of 86400000 ms (24 hours) to
                // getMillisUntilWithOffset to get the countdown length.
                cvSubstitutePaymentCountDown.start(AppStateUtils.getMillisUntilWithOffset(orderBean.getCreate_time(), 86400000L));

                break;
            case 3://交易完成
                tvTransactionCompletedType.setText("");

                break;
            case 4://待收货
                tvGoodsStatusType.setText("");
                // Same approach from delivery time, with an offset of 1296000000 ms (15 days).
                cvGoodsReceivedCountDown.start(AppStateUtils.getMillisUntilWithOffset(orderBean.getDelivery_time(), 1296000000L));

                break;
            case 5://待发货
                tvGoodsStatusType.setText("");
                break;
            // Panels 6 to 8 share the to-be-shipped layout and only clear its status text.
            case 6:
                tvGoodsStatusType.setText("");

                break;
            case 7:
                tvGoodsStatusType.setText("");

                break;
            case 8:
                tvGoodsStatusType.setText("");

                break;
        }


        // Four type-0 price rows in this order: freight, total_price_shop, discount_coupon_price
        // and total_price, all with empty titles.
        addContentItem(0, "", "" + AppStateUtils.formatPrice(orderBean.getFreight_price()));//运费
        addContentItem(0, "", "" + AppStateUtils.formatPrice(orderBean.getTotal_price_shop()));
        addContentItem(0, "", "" + AppStateUtils.formatPrice(orderBean.getDiscount_coupon_price()));
        addContentItem(0, "", "" + AppStateUtils.formatPrice(orderBean.getTotal_price()));
        // The order number, creation time and payment time rows appear only when non-empty, in the
        // type-1 colour.
        if (!StringUtils.isEmpty(orderBean.getOrder_number())) {
            addContentItem(1, "", orderBean.getOrder_number());
        }
        if (!StringUtils.isEmpty(orderBean.getCreate_time())) {
            addContentItem(1, "", orderBean.getCreate_time());
        }
        if (!StringUtils.isEmpty(orderBean.getPay_finished_time())) {
            addContentItem(1, "", orderBean.getPay_finished_time());
        }
        if (orderBean.getIs_refude_ok() == 1) {
            tvRefund.setVisibility(View.VISIBLE);
        } else {
            tvRefund.setVisibility(View.GONE);
        }

        presenter.loadCustomerService(orderBean.getShop_id());
    }

    /**
     * Reached through the generated binding's debounced listener; the id check ignores any other
     * view.
     */
    @OnClick({R.id.ll_transaction_snapshot})
    public void onClick(View v) {
        if (v.getId() == R.id.ll_transaction_snapshot) {
            TransactionSnapshotActivity.start(this, orderBean);
        }
    }

    /**
     * 添加状态布局
     */
    private void addStatusLayout(int typeView) {
        // A typeView outside 0 to 8 leaves view null; showOrderInfo never calls this with -1.
        View view = null;
        switch (typeView) {
            case 0:
                //待成团
                view = LayoutInflater.from(context).inflate(R.layout.order_item_remain_in_league_layout, null);
                tvRemainType = view.findViewById(R.id.tv_remain_in_league_type);
                cvRemainTopCountDown = view.findViewById(R.id.cv_remain_in_league_top_count_down);
                rvRemain = view.findViewById(R.id.rv_remain_in_league);
                tvRemainNumber = view.findViewById(R.id.tv_remain_in_league_number);
                cvRemainCountDown = view.findViewById(R.id.cv_remain_in_league_count_down);
                // Group members scroll horizontally in a single row.
                rvRemain.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
                break;
            case 1:
                //拼团失败
                view = LayoutInflater.from(context).inflate(R.layout.order_item_team_failure_layout, null);
                tvTeamFailureType = view.findViewById(R.id.tv_team_failure_type);
                break;
            case 2:
                //代付款
                view = LayoutInflater.from(context).inflate(R.layout.order_item_substitute_payment_layout, null);
                tvSubstitutePaymentType = view.findViewById(R.id.tv_substitute_payment_type);
                cvSubstitutePaymentCountDown = view.findViewById(R.id.cv_substitute_payment_count_down);
                break;
            case 3:
                //交易完成
                view = LayoutInflater.from(context).inflate(R.layout.order_item_transaction_completed_layout, null);
                tvTransactionCompletedType = view.findViewById(R.id.tv_transaction_completed_type);
                break;
            case 4:
                //待收货
                view = LayoutInflater.from(context).inflate(R.layout.order_item_goods_to_be_received_layout, null);
                // Panels 4 to 8 all store their status text in tvGoodsStatusType, so showOrderInfo
                // can clear it the same way for each.
                tvGoodsStatusType = view.findViewById(R.id.tv_goods_to_be_received_type);
                cvGoodsReceivedCountDown = view.findViewById(R.id.cv_goods_to_be_received_count_down);
                break;
            case 5:
                //待发货
                view = LayoutInflater.from(context).inflate(R.layout.order_item_goods_to_be_shipped_layout, null);
                tvGoodsStatusType = view.findViewById(R.id.tv_goods_to_be_shipped_type);
                break;
            case 6:
            case 7:
            case 8:
                view = LayoutInflater.from(context).inflate(R.layout.order_item_goods_to_be_shipped_layout, null);
                tvGoodsStatusType = view.findViewById(R.id.tv_goods_to_be_shipped_type);
                break;
        }

        flType.addView(view);
    }


    /**
     * 添加内容布局
     * type=0  内容为 bg_text_FD1406 颜色
     * type=1  内容为 bg_text_12 颜色
     */
    private void addContentItem(int type, String title, String content) {
        // Each call inflates a new row and appends it to llContent, so rows appear in call order.
        View view = LayoutInflater.from(context).inflate(R.layout.order_item_content_layout, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvTitle.setText(StringUtils.isEmpty(title) ? "" : title);
        tvContent.setText(StringUtils.isEmpty(content) ? "" : content);
        // Type values other than 0 and 1 keep the layout's own text colour.
        switch (type) {
            case 0:
                tvContent.setTextColor(ContextCompat.getColor(context, R.color.bg_text_FD1406));
                break;
            case 1:
                tvContent.setTextColor(ContextCompat.getColor(context, R.color.bg_text_12));
                break;
        }
        llContent.addView(view);
    }

    @Override
    public void onTitleBarClick(View view, int status, String title) {
        // Only status 2 from the title bar leaves the page.
        if (status == 2) {
            goBack();
        }
    }

    @Override
    public int getAssembleNeeded() {
        return assembleNeeded;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public int getOrderId() {
        return orderId;
    }

    @Override
    public String getShopName() {
        return shopName;
    }

    @Override
    public void showOrderDetails() {
        // Posts the order-item event, then closes the page.
        AppStateUtils.postOrderItemEvent();
        goBack();
    }

    @Override
    public void onCountdownEnd(CountdownView cv) {
        // Matches by id against the lower group countdown; this listener is only registered on
        // that view, in panel 0, where cvRemainCountDown is assigned.
        if (cv.getId() == cvRemainCountDown.getId()) {
            LogUtils.logDebug(orderId + "");
            // Cancels the order by id when the group time runs out.
            presenter.cancelOrder(orderId);
        }
    }
}
