/*
 * Shows a pull-to-refresh list of records for the id read from the "ID" argument, with both
 * refresh-layout flags set to true. initView reads the id, sets a vertical layout manager, wires
 * the RefreshListener, and calls the presenter's setup with the list and id. A pull-down calls
 * loadRecords(true) and a pull-up calls loadRecords(false). lazyLoad starts the first refresh only
 * when isListEmpty returns true.
 */
package com.valrovex.topten.ui.personalinformation.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.valrovex.common.base.BaseFragment;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.personalinformation.contract.IntegralItemContract;
import com.valrovex.topten.ui.personalinformation.model.IntegralItemModel;
import com.valrovex.topten.ui.personalinformation.presenter.IntegralItemPresenter;
import com.valrovex.topten.utils.AppStateUtils;

public class IntegralItemFragment extends BaseFragment<IntegralItemPresenter, IntegralItemModel>
        implements IntegralItemContract.IntegralItemView {
    public static final int TAB_ALL = 0;
    public static final int TAB_SECOND = 1;
    public static final int TAB_THIRD = 2;

    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Stays 0 if no arguments bundle is present.
     */
    private int itemId;

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_item;
    }

    @Override
    protected void initView() {
        // Unlike the coupon fragments, the argument is read here in initView rather than in
        // onCreateView.
        if (getArguments() != null) {
            itemId = getArguments().getInt("ID");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        AppStateUtils.setupRefreshLayout(getContext(), refreshLayout, new RefreshListener(),
                true, true);
        // Placed after itemId is read, so setup receives the argument value.
        presenter.setup(recyclerView, itemId);
    }

    /**
     * Starts a refresh only for an empty list. Calls made before the presenter exists do nothing.
     */
    public void lazyLoad() {
        if (presenter != null && presenter.isListEmpty()) {
            onLoadComplete();
        }
    }

    /**
     * true ends the pull-down refresh and false ends load-more. Nothing happens after
     * refreshLayout is unbound.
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
     * startRefresh makes the layout call onRefresh, which in turn calls loadRecords(true).
     */
    @Override
    public void onLoadComplete() {
        if (refreshLayout != null) {
            refreshLayout.startRefresh();
        }
    }

    /**
     * Non-static inner class, so it can reach the fragment's presenter.
     */
    class RefreshListener extends RefreshListenerAdapter {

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
