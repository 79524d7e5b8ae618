/*
 * Lists shops for a search keyword taken from the launching Intent. initView shows the keyword, or
 * the store_name string, as the title. It then connects the refresh layout and passes the recycler
 * and the keyword to the presenter. The search button stores a new trimmed keyword and resets the
 * list. Pull-down calls loadShops(true) and pull-up calls loadShops(false). The presenter then
 * calls setRefreshing to stop whichever indicator is running, and autoRefresh to start a refresh.
 */
package com.valrovex.topten.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.home.contract.ShopListContract;
import com.valrovex.topten.ui.home.model.ShopListModel;
import com.valrovex.topten.ui.home.presenter.ShopListPresenter;
import com.valrovex.topten.utils.AppStateUtils;

public class ShopListActivity extends BaseActivity<ShopListPresenter, ShopListModel> implements CommonTitleBar.CommonTitleBarListener, ShopListContract.ShopListView {


    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * initView overwrites this with getStringExtra, which yields null when no "SEARCH" extra was
     * given.
     */
    private String searchKeyword = "";

    /**
     * search may be null or empty; initView then falls back to the store_name title.
     */
    public static void start(Activity activity, String search) {
        Intent intent = new Intent(activity, ShopListActivity.class);
        intent.putExtra("SEARCH", search);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_list;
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
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView).init();
    }

    @Override
    public void initView() {
        titlebar.setListener(this);

        searchKeyword = getIntent().getStringExtra("SEARCH");

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // RefreshListener is what routes the layout's refresh and load-more gestures to the
        // presenter.
        AppStateUtils.setupRefreshLayout(context, refreshLayout, new RefreshListener(), true, true);

        AppStateUtils.disableItemAnimations(recyclerView);

        // A non-empty keyword such as "tea" becomes the title; an empty one shows the store_name
        // string instead.
        titlebar.getCenterTextView().setText(!StringUtils.isEmpty(searchKeyword) ? searchKeyword : context.getString(R.string.store_name));
        // The presenter gets the keyword exactly as read from the Intent, even when the title fell
        // back.
        presenter.setupList(recyclerView, searchKeyword);

    }

    @OnClick({R.id.view_back, R.id.tv_search})
    public void onClick(View v) {
        // The keyboard is hidden for both buttons before either action runs.
        hideSoftKeyboard();
        switch (v.getId()) {
            case R.id.tv_search:
                // The text is trimmed first, so "  tea " is stored as "tea", and the keyword is
                // set before resetList runs.
                presenter.setKeyword(etSearch.getText().toString().trim());
                presenter.resetList();
                break;

            case R.id.view_back:
                goBack();
        }
    }

    /**
     * Listener for the refresh layout: onRefresh() calls loadShops(true) and onLoadMore() calls loadShops(false).
     */
    class RefreshListener extends RefreshListenerAdapter {

        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            presenter.loadShops(true);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            presenter.loadShops(false);
        }
    }

    @Override
    public void setRefreshing(boolean refresh) {
        // refreshLayout is null after unbind, so a presenter callback that arrives late does
        // nothing.
        if (refreshLayout != null) {
            // true ends a pull-down refresh and false ends a load-more, matching the flag passed
            // to loadShops.
            if (refresh) {
                refreshLayout.finishRefreshing();
            } else {
                refreshLayout.finishLoadmore();
            }
        }
    }

    @Override
    public void autoRefresh() {
        if (refreshLayout != null) {
            // This starts the refresh header; the layout's refresh callback then reaches
            // RefreshListener.onRefresh and loadShops(true).
            refreshLayout.startRefresh();
        }
    }


    @Override
    public void onTitleBarClick(View view, int position, String msg) {
        // Only position 2 is handled, and it leaves through goBack like the back view.
        switch (position) {
            case 2:
                goBack();
                break;
        }
    }

}
