/*
 * Lists coupons of one type, read from the "ID" argument, in a pull-to-refresh RecyclerView. The
 * type is read in onCreateView before delegating to the base class, and initView passes the list
 * and type to the presenter through initRecyclerView. initView also subscribes to the
 * "COUPON_ITEM" event, and each such event starts a refresh, which calls loadCoupons(true). A
 * pull-up calls loadCoupons(false). The refresh layout is set up with flags true, false, while
 * CouponItemFragment uses true, true.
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
import com.valrovex.topten.event.CouponReceivedEvent;
import com.valrovex.topten.ui.personalinformation.contract.CouponCenterContract;
import com.valrovex.topten.ui.personalinformation.model.CouponCenterModel;
import com.valrovex.topten.ui.personalinformation.presenter.CouponCenterPresenter;
import com.valrovex.topten.utils.AppStateUtils;

import rx.functions.Action1;

public class CouponCenterFragment extends BaseFragment<CouponCenterPresenter, CouponCenterModel> implements CouponCenterContract.CouponCenterView{
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.rvMyCoupon)
    RecyclerView rvMyCoupon;

    /**
     * Defaults to 0 when no arguments bundle is present.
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
        // Read before super.onCreateView, so the value is already set when the base class builds
        // the view.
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
        // Must run after couponType is set; otherwise the presenter would receive 0.
        presenter.initRecyclerView(rvMyCoupon, couponType);
        // Registered through rxManager under the key "COUPON_ITEM". The event payload is ignored,
        // and each event just restarts the pull-down refresh so the list reloads.
        rxManager.on("COUPON_ITEM", new Action1<CouponReceivedEvent>() {
            @Override
            public void call(CouponReceivedEvent event) {
                onLoadComplete();
            }
        });
    }

    /**
     * Starts a load only when the presenter holds no coupons. A null presenter is skipped.
     */
    public void lazyLoad() {
        if (presenter != null && presenter.isEmpty()) {
            onLoadComplete();
        }
    }
    /**
     * true ends the pull-down refresh and false ends load-more. The null check skips the call once
     * the views are unbound.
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
     * startRefresh leads the layout to call onRefresh, which calls loadCoupons(true).
     */
    @Override
    public void onLoadComplete() {
        if (refreshLayout != null) {
            refreshLayout.startRefresh();
        }
    }
    /**
     * Uses the fully qualified superclass name because RefreshListenerAdapter is not imported in
     * this file.
     */
    class RefreshListener extends com.lcodecore.tkrefreshlayout.RefreshListenerAdapter {

        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            presenter.loadCoupons(true);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            presenter.loadCoupons(false);
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
