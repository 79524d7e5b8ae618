/*
 * Shows the user's bound payout accounts in a list with pull-to-refresh and load-more. It also
 * links or unlinks WeChat and Alipay accounts. Every resume starts a refresh, and the presenter
 * loads the data and hands back a WithdrawalInfo through showWalletInfo. The two account buttons
 * stay inert until that result arrives. After that, each button unbinds the existing account or
 * starts linking a new one. The title bar goes back, or opens AddBankCardActivity.
 */
package com.valrovex.topten.ui.personalinformation.wallet.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.personalinformation.wallet.contract.BankCardContract;
import com.valrovex.topten.ui.personalinformation.wallet.model.BankCardModel;
import com.valrovex.topten.ui.personalinformation.wallet.presenter.BankCardPresenter;
import com.valrovex.topten.ui.personalinformation.wallet.withdrawal.WithdrawalInfo;
import com.valrovex.topten.utils.AppStateUtils;

public class BankCardActivity extends BaseActivity<BankCardPresenter, BankCardModel> implements IWXAPIEventHandler, CommonTitleBar.CommonTitleBarListener, BankCardContract.View2 {
    @BindView(R.id.wechat_btn)
    Button wechatBtn;
    @BindView(R.id.alipay_btn)
    Button alipayBtn;
    @BindView(R.id.weichat_tv)
    TextView weichatTv;
    @BindView(R.id.alipay_tv)
    TextView alipayTv;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Null until showWalletInfo runs. onViewClicked ignores button presses until the presenter has
     * delivered a result.
     */
    private WithdrawalInfo withdrawalInfo;

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView).init();
    }

    /**
     * Calling onUnbindSuccess here starts a refresh every time the screen comes to the front. This
     * is how the list picks up a card added in AddBankCardActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        onUnbindSuccess();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BankCardActivity.class));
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
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        AppStateUtils.setupRefreshLayout(context, refreshLayout, new RefreshListener(), true, false);
        // The presenter receives its views before initAlipayPopup so results have somewhere to go.
        presenter.initViews(recyclerView, wechatBtn, alipayBtn, weichatTv, alipayTv);
        presenter.initAlipayPopup();
        // Creates the WeChat API object, stores it on the presenter for startWechatAuth, and
        // registers the app id with it.
        presenter.wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        presenter.wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }


    /**
     * A pull-down calls reload(true) and a pull-up calls reload(false). The presenter uses this
     * flag to tell a fresh load from appending more.
     */
    class RefreshListener extends RefreshListenerAdapter {
        // pull to refresh
        @Override
        public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
            presenter.reload(true);
        }

        // load more
        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            presenter.reload(false);
        }
    }

    /**
     * true ends the pull-to-refresh animation and false ends the load-more animation. The null
     * check covers calls that arrive after unbind has cleared the view.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshLayout != null) {
            if (refreshing) {
                refreshLayout.finishRefreshing();
            } else {
                refreshLayout.finishLoadmore();
            }
        }
    }

    /**
     * Starting a refresh programmatically runs the same onRefresh path as a pull, so the list
     * reloads with reload(true).
     */
    @Override
    public void onUnbindSuccess() {
        if (refreshLayout != null) {
            refreshLayout.startRefresh();
        }
    }

    @Override
    public void showWalletInfo(WithdrawalInfo withdrawalInfo) {
        this.withdrawalInfo = withdrawalInfo;
    }

    @Override
    public void onSetDefaultSuccess() {
        // Uses finish() directly rather than goBack.
        finish();
    }

    @OnClick({R.id.wechat_btn, R.id.alipay_btn})
    public void onViewClicked(View view) {
        if (withdrawalInfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.wechat_btn:
                // A non-empty list means an account already exists, so the press asks to unbind
                // it ("2" WeChat, "3" Alipay). An empty list starts linking instead.
                if (withdrawalInfo.getWxWithdrawal().size() > 0) {
                    presenter.showUnbindPopup("2");
                } else {
                    presenter.startWechatAuth();
                }
                break;
            case R.id.alipay_btn:
                // Alipay follows the WeChat rule. If an account exists, the press asks to unbind
                // it with "3". Otherwise it opens the popup that initAlipayPopup created in
                // initView.
                if (withdrawalInfo.getZfbWithdrawal().size() > 0) {
                    presenter.showUnbindPopup("3");
                } else {
                    presenter.alipayPopup.show();

                }
                break;
        }
    }

    @Override
    public void onTitleBarClick(View view, int action, String actionName) {
        if (action == 2) {
            goBack();
        }
        // The two checks are independent, and action 4 opens the add-card screen on top of this
        // one.
        if (action == 4) {
            AddBankCardActivity.start(this);
        }
    }

    /**
     * These WeChat callbacks only print a marker to standard output and change no state.
     */
    @Override
    public void onReq(BaseReq baseReq) {
        System.out.println("1111111111111");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        System.out.println("2222222");

    }
}
