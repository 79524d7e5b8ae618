/*
 * Shows browse records in a two-column grid inside a pull-to-refresh layout, where pull-down and
 * pull-up both ask the presenter for records. The presenter is attached with this view and the
 * model and is handed the RecyclerView in initView. It reports back through setRefreshing, which
 * stops the matching animation, and onRequestFinished, which starts a new refresh. Tapping title
 * bar position 2 closes the screen.
 */
package com.valrovex.topten.ui.personalinformation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.personalinformation.contract.BrowseRecordContract;
import com.valrovex.topten.ui.personalinformation.model.BrowseRecordModel;
import com.valrovex.topten.ui.personalinformation.presenter.BrowseRecordPresenter;
import com.valrovex.topten.utils.AppStateUtils;

/**
 * 浏览记录
 *
 */
public class BrowseRecordActivity extends BaseActivity<BrowseRecordPresenter, BrowseRecordModel>
        implements CommonTitleBar.CommonTitleBarListener, BrowseRecordContract.BrowseRecordView {

    /**
     * Takes only the launching activity, because this screen reads no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BrowseRecordActivity.class));
    }

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Registers topView as the title bar view with the base class's immersionBar before init
     * applies the settings.
     */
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
        return R.layout.activity_browse_record;
    }

    @Override
    public void initPresenter() {
        presenter.attach(this,model);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        // Two spans per row, so each record takes one of two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(context,2));
        // Both true flags go to AppStateUtils unchanged, and RefreshListener sends both gestures
        // to the presenter.
        AppStateUtils.setupRefreshLayout(context,refreshLayout,new RefreshListener(),true,true);
        // Runs after the layout manager is set, so whatever the presenter installs goes into the
        // grid that is already configured.
        presenter.initRecyclerView(recyclerView);
    }

    /**
     * true ends a pull-to-refresh and false ends a load-more. The null check covers calls that
     * arrive after unbind has cleared refreshLayout.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        if(refreshLayout != null){
            if(refreshing){
                refreshLayout.finishRefreshing();
            }else {
                refreshLayout.finishLoadmore();
            }
        }
    }

    /**
     * Starts the layout's refresh, which makes it invoke RefreshListener.onRefresh and so calls
     * loadRecords(true) again.
     */
    @Override
    public void onRequestFinished() {
        if(refreshLayout != null){
            refreshLayout.startRefresh();
        }
    }

    @Override
    public void onTitleBarClick(View view, int position, String title) {
        if(position == 2){
            goBack();
        }
    }

    /**
     * Maps the gestures to the presenter flag: pull-down passes true and pull-up passes false.
     */
    class RefreshListener extends RefreshListenerAdapter{
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            presenter.loadRecords(true);
        }
        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            presenter.loadRecords(false);
        }

    }

}
