/*
 * Shows a user's order list in a RecyclerView inside a TwinklingRefreshLayout and hands the list
 * itself to MyOrderItemPresenter. initView reads the "ID" argument, gives the RecyclerView and
 * that id to the presenter, and subscribes to "ORDER_ITEM" events. Pull-down and pull-up gestures
 * reach the presenter through RefreshListener as setRefreshing(true) or setRefreshing(false). The
 * presenter then calls showRefreshing with the same flag to end that gesture. onLoadMore, the
 * event handler and refreshIfNeeded all restart loading by calling startRefresh on the layout.
 */
package com.valrovex.topten.ui.order.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.valrovex.common.base.BaseFragment;
import com.valrovex.topten.R;
import com.valrovex.topten.model.OrderItemEvent;
import com.valrovex.topten.ui.order.contract.MyOrderItemContract;
import com.valrovex.topten.ui.order.model.MyOrderItemModel;
import com.valrovex.topten.ui.order.presenter.MyOrderItemPresenter;
import com.valrovex.topten.utils.AppStateUtils;

import rx.functions.Action1;

/**
 * 描述：我的订单item
 */
public class MyOrderItemFragment extends BaseFragment<MyOrderItemPresenter, MyOrderItemModel> implements MyOrderItemContract.MyOrderItemView {
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Stays 0 when the fragment has no arguments bundle.
     */
    private int orderId;

    @Override
    public void initPresenter() {
        // model is inherited from BaseFragment; the orderId read in initView is not passed
        // here.
        presenter.attach(this, model);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_order_item;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // Must run before bindAdapter below, which receives this id.
            orderId = getArguments().getInt("ID");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        AppStateUtils.setupRefreshLayout(getContext(), refreshLayout, new RefreshListener(), true, true);
        // The presenter receives the RecyclerView once the layout manager is set, so it can attach
        // its adapter.
        presenter.bindAdapter(recyclerView, orderId);
        subscribeOrderEvents();
    }

    private void subscribeOrderEvents() {
        // 收到ORDER_ITEM事件后刷新列表
        rxManager.on("ORDER_ITEM", new Action1<OrderItemEvent>() {
            @Override
            public void call(OrderItemEvent event) {
                onOrderEvent(event);
            }

            public void onOrderEvent(OrderItemEvent event) {
                onLoadMore();
            }
        });
    }

    /**
     * A caller can use this to reload only when the presenter reports no items; a null presenter
     * is skipped, so an early call does nothing.
     */
    public void refreshIfNeeded() {
        if (presenter != null && presenter.isEmpty()) {
            onLoadMore();
        }
    }

    /**
     * true ends a pull-down refresh and false ends a pull-up load, matching the flag
     * RefreshListener passed to setRefreshing. The null check covers calls after the views are
     * unbound.
     */
    @Override
    public void showRefreshing(boolean refreshing) {
        if (refreshLayout != null) {
            if (refreshing) {
                refreshLayout.finishRefreshing();
            } else {
                refreshLayout.finishLoadmore();
            }
        }
    }

    @Override
    public void onLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.startRefresh();
        }
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Maps pull-down to setRefreshing(true) and pull-up to setRefreshing(false).
     */
    class RefreshListener extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            presenter.setRefreshing(true);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            presenter.setRefreshing(false);
        }
    }
}
