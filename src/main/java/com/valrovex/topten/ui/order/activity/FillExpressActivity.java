/*
 * Lets the user enter return shipping details for a refund: the courier, the tracking number and a
 * phone number. initView reads the order item passed under "order", keeps its refund id and builds
 * a courier picker. It then asks FillExpressPresenter for the courier list, which arrives in
 * showExpressCompanies. The shop, order number, price and commodity row are filled from the order
 * item. Submit checks the fields in order and calls presenter.submitExpress. showLoading shows a
 * success toast, posts the order refresh event and closes the screen.
 */
package com.valrovex.topten.ui.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.LoadingDialog;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.ExpressBean;
import com.valrovex.topten.bean.OrderPageUserBean;
import com.valrovex.topten.ui.order.adapter.RefundOrderCommodityAdapter;
import com.valrovex.topten.ui.order.contract.FillExpressContract;
import com.valrovex.topten.ui.order.model.FillExpressModel;
import com.valrovex.topten.ui.order.presenter.FillExpressPresenter;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FillExpressActivity extends BaseActivity<FillExpressPresenter, FillExpressModel>
        implements View.OnClickListener, CommonTitleBar.CommonTitleBarListener, FillExpressContract.FillExpressView {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;

    @BindView(R.id.tvStore)
    TextView tvStore;
    @BindView(R.id.tvOrderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.tvExpress)
    TextView tvExpress;
    @BindView(R.id.etExpressNo)
    EditText etExpressNo;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.recyclerView)
    MyRecyclerView rvCommodity;
    @BindView(R.id.tvPrice)
    TextView tvPrice;

    private OptionsPickerView expressPicker;
    /**
     * Kept in the same order as the picker's names, so a picker index maps directly to an entry
     * here.
     */
    private List<ExpressBean> expressList;//物流公司列表
    /**
     * Stays null until the user picks a courier. Submit refuses to continue while it is null.
     */
    private ExpressBean selectedExpress;

    private OrderPageUserBean.ListBean orderItem;
    /**
     * Copied from the order item in initView and sent with the express details on submit.
     */
    private int refundId;

    public static void start(Activity activity, OrderPageUserBean.ListBean orderItem) {
        Intent intent = new Intent(activity, FillExpressActivity.class);
        intent.putExtra("order", orderItem);
        activity.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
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
    public void initView() {
        orderItem = (OrderPageUserBean.ListBean) getIntent().getSerializableExtra("order");
        // The screen depends on the "order" extra; start always supplies it.
        refundId = orderItem.getRefund_id();
        titlebar.setListener(this);
        expressPicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index into the names given to setPicker, which matches
                // expressList because both come from the same loop.
                selectedExpress = expressList.get(options1);
                tvExpress.setText(selectedExpress.getName());
            }
        }).build();
        rvCommodity.setLayoutManager(new LinearLayoutManager(context));
        findViewById(R.id.tvSubmit).setOnClickListener(this);
        findViewById(R.id.llExpress).setOnClickListener(this);
        // Loads the courier list once at startup. The courier row asks again only if the list has
        // still not arrived.
        requestExpressList();

        tvStore.setText(orderItem.getOrder().getShop_name());
        tvOrderNumber.setText(orderItem.getOrder().getOrder_number() + "");
        tvPrice.setText(AppStateUtils.formatPrice(orderItem.getPrice()));

        //适配商品集合
        RefundOrderCommodityAdapter commodityAdapter = new RefundOrderCommodityAdapter(context, R.layout.adapter_order_commodity_item,
                orderItem, Arrays.asList(orderItem.getOrder()));
        rvCommodity.setAdapter(commodityAdapter);


    }

    private void requestExpressList() {
        presenter.loadExpressCompanies();
    }

    @Override
    public void onTitleBarClick(View view, int action, String content) {
        //视图的动作
        if (action == 2) {
            goBack();
        }
    }

    @Override
    public void showLoading() {
        // Called when the express submission succeeds: it shows a toast, refreshes the order lists
        // through the posted event and closes this screen.
        showToast("填写物流成功");
        AppStateUtils.postOrderItemEvent();
        finish();
    }

    @Override
    public void showExpressCompanies(List<ExpressBean> expressBeans) {
        // A null list is ignored, so both expressList and the picker keep their earlier contents.
        if (expressBeans != null) {
            expressList = expressBeans;
            List<String> data = new ArrayList<>();
            for (ExpressBean expressBean : expressBeans) {
                data.add(expressBean.getName());
            }
            //添加数据源
            expressPicker.setPicker(data);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llExpress:
                // The picker opens even while the list is being fetched again, so it may show no
                // entries the first time.
                if (expressList == null) {
                    requestExpressList();
                }
                // The keyboard is hidden first so that it does not cover the picker.
                hideSoftKeyboard();
                expressPicker.show();
                break;
            case R.id.tvSubmit:
                String phone = etPhone.getText().toString();
                String expressCode = etExpressNo.getText().toString();
                // Checks run in order, courier, then tracking number, then phone, and only the
                // first missing field is reported. Unlike the review screen, these fields are not
                // trimmed, so spaces alone pass the check.
                if (selectedExpress == null) {
                    showToast("请输入物流公司");
                } else if (StringUtils.isEmpty(expressCode)) {
                    showToast("");
                } else if (StringUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                } else {
                    // The loading dialog is shown before the request starts.
                    LoadingDialog.showLoading((Activity) context, "", true);
                    presenter.submitExpress(refundId, selectedExpress.getId(), expressCode, phone);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fill_express;
    }
}
