/*
 * Shows the wallet screen: balance labels read from AppStateUtils and a list handled by the
 * presenter. initView sets the title bar listener, gives the RecyclerView a linear layout manager
 * and passes it to the presenter. It then fills the labels once and subscribes to "WALLET_PRICE"
 * events on rxManager. Each event just refills every label from AppStateUtils, so the displayed
 * amounts always come from shared app state, never from the event.
 */
package com.valrovex.topten.ui.personalinformation.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.model.WalletPriceEvent;
import com.valrovex.topten.ui.personalinformation.wallet.contract.MyWalletContract;
import com.valrovex.topten.ui.personalinformation.wallet.model.MyWalletModel;
import com.valrovex.topten.ui.personalinformation.wallet.presenter.MyWalletPresenter;
import com.valrovex.topten.utils.AppStateUtils;

import rx.functions.Action1;

public class MyWalletActivity extends BaseActivity<MyWalletPresenter, MyWalletModel> implements CommonTitleBar.CommonTitleBarListener, MyWalletContract.View2 {
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_withdraw_balance)
    TextView tvWithdrawBalance;
    @BindView(R.id.tv_expense_balance)
    TextView tvExpenseBalance;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_return_commission)
    TextView tvReturnCommission;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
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
        titlebar.setListener(this);
        // The layout manager is set before the presenter receives the list, since a RecyclerView
        // lays out nothing without one.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        presenter.attachRecyclerView(recyclerView);

        // Fills the labels straight away, so they show the stored values before any "WALLET_PRICE"
        // event arrives.
        updateBalances();

        registerPriceListener();
    }

    /**
     * tvPrice gets the bare balance; each of the other three labels gets a value, a newline, then
     * a fixed caption, so a withdraw balance of "12.50" shows as "12.50" above "可提现".
     */
    private void updateBalances() {
        tvPrice.setText(AppStateUtils.getBalance());
        tvExpenseBalance.setText(AppStateUtils.getExpenseBalance() + "\n" + "购物金(不可提现)");
        tvWithdrawBalance.setText(AppStateUtils.getWithdrawBalance() + "\n" + "可提现");
        tvReturnCommission.setText(AppStateUtils.getExpenseBalance() + "\n" + "返佣金(不可提现)");
    }

    /**
     * The WalletPriceEvent payload is never read; the handler rereads AppStateUtils, so a poster
     * must update that state before sending the event or the labels show the old amounts.
     */
    private void registerPriceListener() {
        rxManager.on("WALLET_PRICE", new Action1<WalletPriceEvent>() {
            @Override
            public void call(WalletPriceEvent event) {
                onPriceChanged(event);
            }

            public void onPriceChanged(WalletPriceEvent event) {
                updateBalances();
            }
        });
    }

    /**
     * Plain explicit intent with no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyWalletActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onTitleBarClick(View v, int action, String extra) {
        // Only action 2 is handled; other title bar actions do nothing.
        if (action == 2) {
            goBack();
        }
    }
}
