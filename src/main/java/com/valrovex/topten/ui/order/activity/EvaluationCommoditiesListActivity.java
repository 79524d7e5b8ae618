/*
 * Shows a refreshable list of commodities to evaluate and passes refresh gestures to
 * EvaluationCommoditiesListPresenter. initView reads the position given to start, sets up a
 * vertical list and the refresh layout, then hands both the list and the position to the
 * presenter. Pull-down and load-more gestures both call presenter.setRefreshing, with true or
 * false. showRefreshing uses the same flag to stop the matching animation.
 */
package com.valrovex.topten.ui.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.order.contract.EvaluationCommoditiesListContract;
import com.valrovex.topten.ui.order.model.EvaluationCommoditiesListModel;
import com.valrovex.topten.ui.order.presenter.EvaluationCommoditiesListPresenter;
import com.valrovex.topten.utils.AppStateUtils;

public class EvaluationCommoditiesListActivity extends BaseActivity<EvaluationCommoditiesListPresenter, EvaluationCommoditiesListModel>
        implements CommonTitleBar.CommonTitleBarListener, EvaluationCommoditiesListContract.EvaluationCommoditiesListView {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;

    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Starts at 0 and keeps that value when the intent has no extra, because initView passes this
     * field as the default.
     */
    private int position;

    public static void start(Activity activity, int position) {
        Intent intent = new Intent(activity, EvaluationCommoditiesListActivity.class);
        intent.putExtra("", position);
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
        position = getIntent().getIntExtra("", position);
        titlebar.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The refresh layout is configured before presenter.init runs, so the list can be filled
        // in while refresh is already enabled.
        AppStateUtils.setupRefreshLayout(context, refreshLayout, new RefreshHandler(), true, true);
        presenter.init(recyclerView, position);
    }


    @Override
    public void onTitleBarClick(View view, int action, String content) {
        // Only title bar action 2 closes the screen.
        if (action == 2) {
            goBack();
        }
    }

    @Override
    public void showRefreshing(boolean refresh) {
        if (refreshLayout != null) {
            if (refresh) {
                refreshLayout.finishRefreshing();
            } else {
                refreshLayout.finishLoadmore();
            }
        }
    }

    @Override
    public void showLoading() {
        // Starts a refresh from code, which also ends in the refresh handler's onRefresh.
        if (refreshLayout != null) {
            refreshLayout.startRefresh();
        }
    }

    /**
     * Maps the two refresh gestures onto one presenter call: true means reload from the top and
     * false means load the next page.
     */
    class RefreshHandler extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            presenter.setRefreshing(true);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            presenter.setRefreshing(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluation_commodities_list;
    }
}
