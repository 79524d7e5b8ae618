/*
 * Tops up the account balance. The user picks an amount from a preset grid or types one, then
 * picks a payment method and starts an Alipay or WeChat order through the presenter. The presenter
 * owns both lists and reports the chosen pay type and amount back through getPayType and
 * getAmount. A WeChat result arrives as a "BALANCE_REPLENISHMENT_WX" event on rxManager. On
 * success, or when the presenter calls onRechargeSuccess, a user-information event is posted and
 * the screen closes.
 */
package com.valrovex.topten.ui.personalinformation.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.MyGridLayoutManager;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;
import com.valrovex.topten.model.ToggleState;
import com.valrovex.topten.ui.personalinformation.wallet.contract.BalanceReplenishmentContract;
import com.valrovex.topten.ui.personalinformation.wallet.model.BalanceReplenishmentModel;
import com.valrovex.topten.ui.personalinformation.wallet.presenter.BalanceReplenishmentPresenter;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.utils.DecimalInputFilter;

import rx.functions.Action1;

public class BalanceReplenishmentActivity extends BaseActivity<BalanceReplenishmentPresenter, BalanceReplenishmentModel> implements CommonTitleBar.CommonTitleBarListener, BalanceReplenishmentContract.View2 {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.rv_price)
    MyRecyclerView rvPrice;
    @BindView(R.id.rv_pay)
    MyRecyclerView rvPay;
    @BindView(R.id.et_price)
    EditText etPrice;

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView).init();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_balance_replenishment;
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BalanceReplenishmentActivity.class));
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
        // Every character typed into the custom amount passes through DecimalInputFilter before it
        // reaches the field.
        InputFilter[] filters={new DecimalInputFilter()};
        etPrice.setFilters(filters);
        titlebar.setListener(this);
        // Preset amounts are laid out three per row, and payment methods one per row.
        rvPrice.setLayoutManager(new MyGridLayoutManager(context, 3));
        rvPay.setLayoutManager(new MyGridLayoutManager(context, 1));
        // The lists need their layout managers before the presenter fills them.
        presenter.bindViews(rvPrice, rvPay);
        bindRechargeCallback();
    }

    private void bindRechargeCallback() {
        // The event payload is cast straight to ToggleState, so anything posted under this key
        // must be a ToggleState or the cast throws. An event whose toggle is disabled is ignored.
        rxManager.on("BALANCE_REPLENISHMENT_WX", new Action1() {
            @Override
            public void call(Object o) {
                handleToggle((ToggleState) o);
            }

            public void handleToggle(ToggleState toggle) {
                if (toggle.isEnabled()) {
                    onRechargeSuccess();
                }
            }
        });
    }


    @OnClick({R.id.btn_to_recharge})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_to_recharge) {
            // The payment method is checked before the amount, so with neither chosen the user is
            // asked only for the payment method.
            if (StringUtils.isEmpty(presenter.getPayType())) {
                showToast(context.getString(R.string.choose_payment_method));
                return;
            }
            // A preset amount and a typed amount are both accepted, and only when both are empty
            // is the user stopped.
            if (StringUtils.isEmpty(presenter.getAmount())&&StringUtils.isEmpty(etPrice.getText().toString().trim())) {
                showToast(context.getString(R.string.choose_the_amount_of_recharge));
                return;
            }
            // Pay type "0" starts an Alipay order, and any other non-empty type starts a WeChat
            // order. A preset amount wins over typed text: with preset "50" and typed "30", "50"
            // is sent.
            if ("0".equals(presenter.getPayType())) {
                presenter.createAlipayOrder(!StringUtils.isEmpty(presenter.getAmount())?presenter.getAmount():etPrice.getText().toString().trim(),presenter.getPayType());
            } else {
                presenter.createWxOrder(!StringUtils.isEmpty(presenter.getAmount())?presenter.getAmount():etPrice.getText().toString().trim(),presenter.getPayType());

            }
        }
    }

    @Override
    public void onTitleBarClick(View view, int action, String actionName) {
        if (action == 2) {
            goBack();
        }
    }

    @Override
    public void onRechargeSuccess() {
        // The event is posted before leaving so that screens listening for user-information events
        // see the new balance.
        AppStateUtils.postUserInformationEvent(true);
        goBack();
    }
}
