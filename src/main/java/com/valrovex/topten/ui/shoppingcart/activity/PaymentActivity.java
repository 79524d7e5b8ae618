/*
 * Shows the order amount and the payment options, starts a payment and reacts to its result. start
 * passes the payment id and the amount as extras. initView reads them, hands the list and the id
 * to the presenter, shows the price and subscribes to the PAYMENT_WX event through rxManager. When
 * that event arrives, the page posts refresh events for orders and the cart, opens
 * PaymentResultActivity and closes itself. The confirm button only asks the presenter to request
 * payment.
 */
package com.valrovex.topten.ui.shoppingcart.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.MyGridLayoutManager;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;
import com.valrovex.topten.model.SwitchState;
import com.valrovex.topten.ui.shoppingcart.settlement.PaymentPresenter;
import com.valrovex.topten.ui.shoppingcart.contract.PaymentContract;
import com.valrovex.topten.ui.shoppingcart.model.PaymentModel;
import com.valrovex.topten.utils.AppStateUtils;

import rx.functions.Action1;

/**
 * @description: 支付界面
 */
public class PaymentActivity extends BaseActivity<PaymentPresenter, PaymentModel> implements CommonTitleBar.CommonTitleBarListener, PaymentContract.PaymentView {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    /**
     * Stays -1 if the launching intent carries no ID extra.
     */
    private int paymentId = -1;
    private String price = "";

    public static void start(Activity activity, int paymentId, String orderAmount) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra("ID", paymentId);
        intent.putExtra("PRICE", orderAmount);
        activity.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView)
                .init();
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
        // The current value, -1, is the fallback when the ID extra is missing.
        paymentId = getIntent().getIntExtra("ID", paymentId);
        price = getIntent().getStringExtra("PRICE");
        titlebar.setListener(this);
        // The one-column layout manager is set before the presenter binds the list.
        recyclerView.setLayoutManager(new MyGridLayoutManager(context, 1));
        presenter.bindView(recyclerView, paymentId);
        showPrice();
        subscribePaymentResult();
    }

    /**
     * @description 支付结果
     */
    private void subscribePaymentResult() {
        rxManager.on("PAYMENT_WX", new Action1<SwitchState>() {
            @Override
            public void call(final SwitchState state) {
                onPaymentResult(state);
            }

            public void onPaymentResult(SwitchState state) {
                //订单刷新
                AppStateUtils.postOrderItemEvent();
                //购物车/结算刷新
                AppStateUtils.postShoppingCartSettlementEvent();
                // isEnabled on the event's SwitchState becomes the success flag that the result
                // page displays.
                PaymentResultActivity.start(PaymentActivity.this, state.isEnabled());
                PaymentActivity.this.goBack();
            }
        });
    }

    private void showPrice() {
        // The amount string is shown as the caller passed it, after a yuan sign and a space. For
        // example, 12.50 is displayed as "¥ 12.50".
        tvPrice.setText("¥ " + price);
    }

    @OnClick({R.id.btn_confirm_pay})
    public void onClick(View view) {
        // Only the confirm-pay button is bound to this handler, so this check is the single path
        // into requestPayment.
        if (view.getId() == R.id.btn_confirm_pay) {
            presenter.requestPayment();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public void onTitleBarClick(View v, int action, String text) {
        if (action == 2) {
            goBack();
        }
    }

    @Override
    public void onPaymentDone() {
        // Closes the page with no result intent, unlike the event path, which also opens the
        // result page.
        goBack();
    }
}
