/*
 * Shows a pull-to-refresh, load-more list of interactive notices whose data and adapter are
 * handled by the presenter; the activity only supplies the RecyclerView and the refresh layout. A
 * pull calls loadNotices(true) and a load-more calls loadNotices(false). showNotices(reset) then
 * stops the animation that matches: refreshing when reset is true, load-more otherwise.
 * onLoadFinished starts a refresh in code, which runs through the same listener and reloads from
 * the start.
 */
package com.valrovex.topten.ui.systemmessage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.systemmessage.contract.InteractiveNewsContract;
import com.valrovex.topten.ui.systemmessage.model.InteractiveNewsModel;
import com.valrovex.topten.ui.systemmessage.presenter.InteractiveNewsPresenter;
import com.valrovex.topten.utils.AppStateUtils;

public class InteractiveNewsActivity extends BaseActivity<InteractiveNewsPresenter, InteractiveNewsModel> implements CommonTitleBar.CommonTitleBarListener, InteractiveNewsContract.View2 {
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, InteractiveNewsActivity.class));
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
    public int getLayoutId() {
        return R.layout.activity_interactive_news;
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        // The layout manager is set before the presenter receives the list in setupList.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Connects RefreshListener so pull and load-more gestures reach the presenter.
        AppStateUtils.setupRefreshLayout(context, refreshLayout, new RefreshListener(), true, true);
        presenter.setupList(recyclerView);
    }

    @Override
    public void showNotices(boolean reset) {
        // refreshLayout is set to null when the views are unbound, so a presenter callback after
        // that does nothing.
        if (null != refreshLayout) {
            if (reset) {
                refreshLayout.finishRefreshing();
            } else {
                refreshLayout.finishLoadmore();
            }
        }
    }

    @Override
    public void onLoadFinished() {
        if (null != refreshLayout) {
            // Starting a refresh here runs RefreshListener.onRefresh, which asks the presenter for
            // a reset load.
            refreshLayout.startRefresh();
        }
    }

    @Override
    public void onTitleBarClick(View view, int i, String s) {
        // Only index 2 from the title bar is handled, by going back.
        switch (i) {
            case 2:
                goBack();
                break;
        }
    }

    /**
     * Maps the two gestures onto loadNotices: true for a refresh from the start, false to append
     * the next batch.
     */
    class RefreshListener extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            presenter.loadNotices(true);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            presenter.loadNotices(false);
        }
    }
}
