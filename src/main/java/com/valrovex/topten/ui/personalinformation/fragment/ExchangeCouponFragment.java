/*
 * Lists exchangeable coupons of the type given by the "ID" argument in a pull-to-refresh
 * RecyclerView set up with flags true, false. onCreateView stores the type before delegating, and
 * initView passes the list and type to the presenter's setup. initView then subscribes to
 * "EXCHANGE_COUPON_ITEM", and each event starts a refresh, which calls loadPage(true). A pull-up
 * calls loadPage(false). lazyLoad asks isListEmpty to decide whether the first refresh is needed.
 */
package com.valrovex.topten.ui.personalinformation.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.valrovex.common.base.BaseFragment;
import com.valrovex.topten.R;
import com.valrovex.topten.model.ExchangeCouponEvent;
import com.valrovex.topten.ui.personalinformation.contract.ExchangeCouponContract;
import com.valrovex.topten.ui.personalinformation.model.ExchangeCouponModel;
import com.valrovex.topten.ui.personalinformation.presenter.ExchangeCouponPresenter;
import com.valrovex.topten.utils.AppStateUtils;

import rx.functions.Action1;

public class ExchangeCouponFragment extends BaseFragment<ExchangeCouponPresenter, ExchangeCouponModel> implements ExchangeCouponContract.ExchangeCouponView{
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.rvMyCoupon)
    RecyclerView rvMyCoupon;

    /**
     * Defaults to 0 when the fragment is created without arguments.
     */
    private int couponType;
    private String keyword;

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before super.onCreateView, so the value exists before the base class builds the
        // view.
        if (getArguments() != null) {
            couponType = getArguments().getInt("ID");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon_item;
    }

    @Override
    protected void initView() {
        rvMyCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        AppStateUtils.setupRefreshLayout(getContext(), refreshLayout, new RefreshListener(),
                true, false);
        // Relies on couponType having been set in onCreateView.
        presenter.setup(rvMyCoupon, couponType);
        // Each ExchangeCouponEvent posted under "EXCHANGE_COUPON_ITEM" ignores its payload and
        // restarts the pull-down refresh, so the list reloads.
        rxManager.on("EXCHANGE_COUPON_ITEM", new Action1<ExchangeCouponEvent>() {
            @Override
            public void call(ExchangeCouponEvent event) {
                onLoadComplete();
            }
        });
    }

    /**
     * Loads only when the presenter's list is empty. A null presenter is skipped.
     */
    public void lazyLoad() {
        if (presenter != null && presenter.isListEmpty()) {
            onLoadComplete();
        }
    }
    /**
     * true finishes the refresh animation and false finishes load-more. The call is skipped once
     * views are unbound.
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
     * Triggers onRefresh through the layout, which calls loadPage(true).
     */
    @Override
    public void onLoadComplete() {
        if (refreshLayout != null) {
            refreshLayout.startRefresh();
        }
    }
    /**
     * Inner class with access to the enclosing presenter; the superclass is named in full because
     * it is not imported.
     */
    class RefreshListener extends com.lcodecore.tkrefreshlayout.RefreshListenerAdapter {

        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            presenter.loadPage(true);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            presenter.loadPage(false);
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
