/*
 * Shows a filterable, paged list of messages with eight tabs across the top, plus pull-to-refresh
 * and load-more on the list. A tab tap sets messageType and unreadOnly, recolors the tabs and
 * starts a refresh. The refresh layout's RefreshListener then asks the presenter to load using
 * those two fields. The presenter reports back through showMessages, onDeleted or onCleared. Rows
 * are set up by presenter.setupList and fetched by presenter.loadMessages; this class keeps only
 * the filter state and the refresh indicator.
 */
package com.valrovex.topten.ui.systemmessage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.valrovex.common.bus.EventBus;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.model.MessageNumEvent;
import com.valrovex.topten.model.SystemMessageEvent;
import com.valrovex.topten.ui.systemmessage.contract.SystemMessageContract;
import com.valrovex.topten.ui.systemmessage.model.SystemMessageModel;
import com.valrovex.topten.ui.systemmessage.presenter.SystemMessagePresenter;
import com.valrovex.topten.utils.AppStateUtils;

import rx.functions.Action1;

public class SystemMessageActivity extends BaseActivity<SystemMessagePresenter, SystemMessageModel> implements CommonTitleBar.CommonTitleBarListener, SystemMessageContract.View2 {

    /**
     * Launches this screen from any activity with a plain intent that carries no extras.
     */
    public static void start(Activity from) {
        Intent intent = new Intent(from, SystemMessageActivity.class);
        from.startActivity(intent);
    }

    private static final String TAG = "SystemMessageActivity";
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvAll)
    TextView tvAll;
    @BindView(R.id.tvUnRead)
    TextView tvUnRead;
    @BindView(R.id.tvSystem)
    TextView tvSystem;
    @BindView(R.id.tvOrder)
    TextView tvOrder;
    @BindView(R.id.tvMe)
    TextView tvMe;
    @BindView(R.id.tvCouponMsg)
    TextView tvCouponMsg;
    @BindView(R.id.tvPunishMsg)
    TextView tvPunishMsg;
    @BindView(R.id.tvAppealMsg)
    TextView tvAppealMsg;

    /**
     * The Coupon, Punish and Appeal tabs set 3, 4 and 5. The value is read only when a load
     * starts, not when it is assigned.
     */
    private int messageType = -1; // -1-全部, 0-系统通知, 1-订单消息, 2-我的消息
    /**
     * This is 1 only while the Unread tab is selected and 0 for every other tab, so Unread always
     * pairs with messageType -1.
     */
    private int unreadOnly = 0;

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Registers topView as the title-bar area with the immersion bar before init applies the
        // status-bar styling prepared by super.
        immersionBar.titleBar(topView).init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen from another activity reloads the first page with the current
        // filters.
        refreshLayout.startRefresh();
    }

    @Override
    public void initPresenter() {
        // Hands this activity, as the view callback, and the model to the presenter.
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The listener is the inner RefreshListener, so every pull or startRefresh on this layout
        // ends in presenter.loadMessages with the current filters.
        AppStateUtils.setupRefreshLayout(context, refreshLayout, new RefreshListener(), true, true);
        // Called after the layout manager is set, so the presenter receives a list that can
        // already lay out rows.
        presenter.setupList(recyclerView);

        // Every SystemMessageEvent on the "SYSTEM_MSG" channel goes through onLoadFinished, so it
        // reloads with the current tab's filters.
        rxManager.on("SYSTEM_MSG", new Action1<SystemMessageEvent>() {
            @Override
            public void call(SystemMessageEvent systemMsgEvent) {
                onLoadFinished();
            }
        });
    }

    @OnClick({R.id.llAll, R.id.llAppeal, R.id.llCouponMsg, R.id.llMe, R.id.llOrder, R.id.llPunish, R.id.llSystem, R.id.llUnRead})
    public void onClick(View view) {
        // Each branch sets both filter fields, highlights the tapped tab and restarts the refresh.
        // For example, tapping llPunish gives messageType 4 and unreadOnly 0, colors tvPunishMsg
        // text_z1, and reloads through onRefresh with (true, 4, 0). All and Unread differ only in
        // unreadOnly.
        switch (view.getId()) {
            case R.id.llSystem:
                messageType = 0;
                unreadOnly = 0;
                updateTabColors(tvSystem, tvCouponMsg, tvAll, tvAppealMsg, tvUnRead, tvPunishMsg, tvOrder, tvMe);
                onLoadFinished();
                break;
            case R.id.llOrder:
                messageType = 1;
                unreadOnly = 0;
                updateTabColors(tvOrder, tvCouponMsg, tvAll, tvAppealMsg, tvUnRead, tvPunishMsg, tvSystem, tvMe);
                onLoadFinished();
                break;
            case R.id.llMe:
                messageType = 2;
                unreadOnly = 0;
                updateTabColors(tvMe, tvSystem, tvOrder, tvCouponMsg, tvAll, tvAppealMsg, tvUnRead, tvPunishMsg);
                onLoadFinished();
                break;
            case R.id.llCouponMsg:
                messageType = 3;
                unreadOnly = 0;
                updateTabColors(tvCouponMsg, tvAll, tvAppealMsg, tvUnRead, tvPunishMsg, tvOrder, tvSystem, tvMe);
                onLoadFinished();
                break;
            case R.id.llPunish:
                messageType = 4;
                unreadOnly = 0;
                updateTabColors(tvPunishMsg, tvAll, tvAppealMsg, tvUnRead, tvCouponMsg, tvOrder, tvSystem, tvMe);
                onLoadFinished();
                break;
            case R.id.llAppeal:
                messageType = 5;
                unreadOnly = 0;
                updateTabColors(tvAppealMsg, tvAll, tvCouponMsg, tvUnRead, tvPunishMsg, tvOrder, tvSystem, tvMe);
                onLoadFinished();
                break;
            case R.id.llAll:
                messageType = -1;
                unreadOnly = 0;
                updateTabColors(tvAll, tvUnRead, tvAppealMsg, tvCouponMsg, tvPunishMsg, tvOrder, tvSystem, tvMe);
                onLoadFinished();
                break;
            case R.id.llUnRead:
                messageType = -1;
                // This is the only branch that sets unreadOnly to 1, so leaving this tab for any
                // other clears the unread filter.
                unreadOnly = 1;
                updateTabColors(tvUnRead, tvAll, tvAppealMsg, tvCouponMsg, tvPunishMsg, tvOrder, tvSystem, tvMe);
                onLoadFinished();
                break;
        }
    }

    /**
     * Colors the first argument text_z1 as the selected tab and the other seven text_z3. Only
     * argument position matters, not the parameter names; callers pass all eight tab labels with
     * the tapped one first.
     */
    private void updateTabColors(TextView tvSystem, TextView tvCouponMsg, TextView tvAll, TextView tvAppealMsg, TextView tvUnRead, TextView tvPunishMsg, TextView tvOrder, TextView tvMe) {
        tvSystem.setTextColor(getResources().getColor(R.color.text_z1));
        tvCouponMsg.setTextColor(getResources().getColor(R.color.text_z3));
        tvAll.setTextColor(getResources().getColor(R.color.text_z3));
        tvAppealMsg.setTextColor(getResources().getColor(R.color.text_z3));
        tvUnRead.setTextColor(getResources().getColor(R.color.text_z3));
        tvPunishMsg.setTextColor(getResources().getColor(R.color.text_z3));
        tvOrder.setTextColor(getResources().getColor(R.color.text_z3));
        tvMe.setTextColor(getResources().getColor(R.color.text_z3));
    }

    @Override
    public void showMessages(boolean isRefresh) {
        // refreshLayout is null after the view binding is cleared, so a load that completes after
        // that does nothing here.
        if (refreshLayout != null) {
            // true ends the pull-to-refresh indicator and false ends the load-more footer,
            // matching the flag the RefreshListener passed to loadMessages.
            if (isRefresh) {
                refreshLayout.finishRefreshing();
            } else {
                refreshLayout.finishLoadmore();
            }
        }
    }

    @Override
    public void onLoadFinished() {
        // Starts a refresh rather than finishing one, which reruns the first-page load with the
        // current filters. Tab taps and SYSTEM_MSG events rely on it for that.
        if (refreshLayout != null) {
            refreshLayout.startRefresh();
        }
    }

    @Override
    public void onDeleted() {
        // After a delete, the list reloads from the first page with the current filters.
        if (refreshLayout != null) {
            refreshLayout.startRefresh();
        }
    }

    /**
     * Sets the stored coupon count to 0 and posts an empty MessageNumEvent on "MSG_NUM".
     */
    @Override
    public void onCleared() {
        AppStateUtils.setStoredNumber(0);
        EventBus.getInstance().post("MSG_NUM", new MessageNumEvent());
    }

    @Override
    public void onTitleBarClick(View view, int position, String data) {
        // Only position 2 is handled, which closes the screen; clicks on other title bar positions
        // are ignored.
        switch (position) {
            case 2:
                goBack();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_message;
    }

    /**
     * Reads messageType and unreadOnly at call time, not at creation, so a tab change made before
     * startRefresh applies to that refresh and to later load-more pages.
     */
    class RefreshListener extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            // true asks for a fresh first page; showMessages(true) later closes this indicator.
            presenter.loadMessages(true, messageType, unreadOnly);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            // false appends the next page under the same filters; showMessages(false) later closes
            // the footer.
            presenter.loadMessages(false, messageType, unreadOnly);
        }
    }
}
