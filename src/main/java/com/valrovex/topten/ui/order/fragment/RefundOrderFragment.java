/*
 * Shows the refund list with the same layout and refresh flow as MyOrderItemFragment, but through
 * MyOrderItemPresenter2. initView reads the "ID" argument, calls bindRefundList with the
 * RecyclerView and that id, and subscribes to "ORDER_ITEM" events. Pull-down and pull-up gestures
 * reach the presenter as setRefreshing(true) or setRefreshing(false), and showRefreshing ends the
 * matching gesture. Unlike the order list, hideLoading posts an order-item event.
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
import com.valrovex.topten.ui.order.presenter.MyOrderItemPresenter2;
import com.valrovex.topten.utils.AppStateUtils;

import rx.functions.Action1;

/**
 * 描述：退款
 */
public class RefundOrderFragment extends BaseFragment<MyOrderItemPresenter2, MyOrderItemModel> implements MyOrderItemContract.MyOrderItemView {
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
        // model is inherited from BaseFragment, not the orderId read in initView.
        presenter.attach(this,model);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_order_item;
    }

    @Override
    protected void initView() {
        if(getArguments() != null){
            orderId = getArguments().getInt("ID");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        AppStateUtils.setupRefreshLayout(getContext(), refreshLayout, new RefreshListener(),true, true);
        // The presenter receives the RecyclerView once its layout manager is set, so the refund
        // adapter can attach to it.
        presenter.bindRefundList(recyclerView, orderId);
        subscribeOrderEvents();
    }

    private void subscribeOrderEvents() {
        // 收到ORDER_ITEM事件后刷新列表
        rxManager.on("ORDER_ITEM", new Action1<OrderItemEvent>() {
            @Override
            public void call(OrderItemEvent event) {
                onOrderEvent(event);
            }

            public void onOrderEvent( OrderItemEvent event) {onLoadMore();}
        });
    }

    /**
     * Reloads only when the presenter reports an empty list; a null presenter is skipped.
     */
    public void refreshIfNeeded() {
        if (presenter != null && presenter.isEmpty()) {
            onLoadMore();
        }
    }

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

    /**
     * Pull-down sends setRefreshing(true) and pull-up sends setRefreshing(false) to the presenter.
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

    /**
     * Changes no view; it broadcasts an order-item event through AppStateUtils instead.
     */
    @Override
    public void hideLoading() {
        AppStateUtils.postOrderItemEvent();
    }
    
}
