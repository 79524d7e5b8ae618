/*
 * Lists coupons of the type given by the "ID" argument in a pull-to-refresh RecyclerView, with
 * both refresh-layout flags set to true. onCreateView stores the type before delegating, and
 * initView hands the list and type to the presenter's setup. A pull-down calls loadCoupons(true)
 * and a pull-up calls loadCoupons(false). Unlike CouponCenterFragment, this fragment does not
 * subscribe to any rxManager event.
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
import com.valrovex.topten.ui.personalinformation.contract.CouponItemContract;
import com.valrovex.topten.ui.personalinformation.model.CouponItemModel;
import com.valrovex.topten.ui.personalinformation.presenter.CouponItemPresenter;
import com.valrovex.topten.utils.AppStateUtils;

public class CouponItemFragment extends BaseFragment<CouponItemPresenter, CouponItemModel> implements CouponItemContract.CouponItemView2 {
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.rvMyCoupon)
    RecyclerView rvMyCoupon;

    /**
     * Remains 0 without an arguments bundle.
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
        // Read before super.onCreateView, so couponType is set before the base class creates the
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
                true, true);
        // Gets the argument value only because onCreateView set couponType earlier.
        presenter.setup(rvMyCoupon, couponType);
    }

    /**
     * A refresh starts only when the presenter reports an empty list. Calls made before the
     * presenter exists are ignored.
     */
    public void lazyLoad() {
        if (presenter != null && presenter.isEmpty()) {
            onLoadComplete();
        }
    }
    /**
     * true finishes the pull-down refresh and false finishes load-more. Nothing happens once
     * refreshLayout has been unbound.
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
     * startRefresh leads to onRefresh below, so the list is reloaded with loadCoupons(true).
     */
    @Override
    public void onLoadComplete() {
        if (refreshLayout != null) {
            refreshLayout.startRefresh();
        }
    }
    /**
     * Inner class so it can call the enclosing fragment's presenter; the superclass is fully
     * qualified because it is not imported.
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
