/*
 * Shows a product's reviews in a refreshable list with four filter tabs. The product id arrives as
 * the "ID" intent extra set by start and is passed to the presenter, which owns the list and the
 * loading. This activity only relays tab clicks and pull or load-more gestures to the presenter.
 * It renders what the presenter reports back through showReviews, selectTab, setRefreshing and
 * startRefresh.
 */
package com.valrovex.topten.ui.commodity.activity;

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
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.commodity.contract.CommodityReviewContract;
import com.valrovex.topten.ui.commodity.model.CommodityReviewModel;
import com.valrovex.topten.ui.commodity.presenter.CommodityReviewPresenter;
import com.valrovex.topten.utils.AppStateUtils;

/**
 ******************************************************************************
 * <p>
 * Description: 商品评价
 ******************************************************************************
 */
public class CommodityReviewActivity extends BaseActivity<CommodityReviewPresenter, CommodityReviewModel> implements
        CommonTitleBar.CommonTitleBarListener, CommodityReviewContract.CommodityReviewView {

    @BindView(R.id.top_view)
    View topView;

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;

    @BindView(R.id.tv_praise)
    TextView tvPraise;

    @BindView(R.id.tv_chinese_commentary)
    TextView tvChineseCommentary;

    @BindView(R.id.tv_negative_comment)
    TextView tvNegativeComment;

    @BindView(R.id.tv_buying_show)
    TextView tvBuyingShow;

    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Stays -1 when the launching intent carries no "ID" extra.
     */
    private int requestId = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_review;
    }

    /**
     * Callers must use this method, or put an int "ID" extra, for initView to find the product id.
     */
    public static void start(Activity context, int id){
        Intent intent = new Intent(context, CommodityReviewActivity.class);
        intent.putExtra("ID", id);
        context.startActivity(intent);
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
        // Falls back to the current value, -1, when no extra is present.
        requestId = getIntent().getIntExtra("ID", requestId);
        titlebar.setListener(this);
        // The RecyclerView gets its layout manager here, before it is handed to the presenter.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Pull and load-more gestures go to ReviewRefreshListener below.
        AppStateUtils.setupRefreshLayout(context, refreshLayout, new ReviewRefreshListener(), true, true);
        presenter.initList(recyclerView, requestId);
    }

    /**
     * Maps both gestures onto one presenter call: the flag is true for pull-to-refresh and false
     * for load-more.
     */
    class ReviewRefreshListener extends RefreshListenerAdapter {
        // pull to refresh
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            presenter.loadReviews(true);
        }

        // load more
        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            presenter.loadReviews(false);
        }
    }


    /**
     * Tab indices 0–3 here match the positions selectTab uses to mark the selected tab.
     */
    @OnClick({R.id.view_praise, R.id.view_chinese_commentary, R.id.view_negative_comment, R.id.view_buying_show})
    public void onClick(View view) {
        // Only the ids listed in @OnClick can reach here, so there is no default branch.
        switch (view.getId()) {
            case R.id.view_praise:
                presenter.filterByType(0);
                break;
            case R.id.view_chinese_commentary:
                presenter.filterByType(1);
                break;
            case R.id.view_negative_comment:
                presenter.filterByType(2);
                break;
            case R.id.view_buying_show:
                presenter.filterByType(3);
                break;
        }
    }

    @Override
    public void showReviews(int praiseNumber, int chineseNumber, int negativeNumber, int showNumber) {
        // Counts are clamped to zero for display: a count of -1 shows as "(0)", while 12 shows as
        // "(12)".
        tvPraise.setText(String.format("好评(%s)", praiseNumber <= 0 ? 0 : praiseNumber));
        tvChineseCommentary.setText(String.format("中评(%s)", chineseNumber <= 0 ? 0 : chineseNumber));
        tvNegativeComment.setText(String.format("差评(%s)", negativeNumber <= 0 ? 0 : negativeNumber));
        tvBuyingShow.setText(String.format("买家秀(%s)", showNumber <= 0 ? 0 : showNumber));
    }

    @Override
    public void selectTab(int position) {
        // Clearing all four first keeps at most one tab selected. A position outside 0–3 leaves
        // none selected.
        tvPraise.setSelected(false);
        tvChineseCommentary.setSelected(false);
        tvNegativeComment.setSelected(false);
        tvBuyingShow.setSelected(false);
        switch (position) {
            case 0:
                tvPraise.setSelected(true);
                break;
            case 1:
                tvChineseCommentary.setSelected(true);
                break;
            case 2:
                tvNegativeComment.setSelected(true);
                break;
            case 3:
                tvBuyingShow.setSelected(true);
                break;
        }
    }

    /**
     * The flag says which gesture finished: true ends a pull-to-refresh and false ends a
     * load-more.
     */
    @Override
    public void setRefreshing(boolean isRefreshing) {
        // refreshLayout is null once the view binding is released, so late calls are ignored here.
        if (refreshLayout != null) {
            if (isRefreshing) {
                refreshLayout.finishRefreshing();
            } else {
                refreshLayout.finishLoadmore();
            }
        }
    }

    @Override
    public void startRefresh() {
        if (refreshLayout != null) {
            refreshLayout.startRefresh();
        }
    }

    @Override
    public void onTitleBarClick(View view, int action, String title) {
        // Only action 2 closes the screen; any other title bar action is ignored.
        if (action == 2) {
            goBack();
        }
    }
}
