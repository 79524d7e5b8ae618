/*
 * Product picker screen: it shows a list that the presenter fills through the adapter it sets up
 * on the RecyclerView, with pull-to-refresh and load-more. Opening the screen starts a refresh at
 * once. The refresh listener calls presenter.setAutoRenew(true) on refresh and false on load-more,
 * and showAutoRenew ends the refresh or load-more for the matching flag. The confirm button opens
 * AddValidationActivity with the presenter's selected product, or shows a toast when none is
 * selected.
 */
package com.valrovex.topten.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.umeng.socialize.UMShareAPI;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.ToastUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.me.presenter.ChooseProductPresenter;
import com.valrovex.topten.ui.me.contract.ChooseProductContract;
import com.valrovex.topten.ui.me.model.ChooseProductModel;
import com.valrovex.topten.utils.AppStateUtils;

public class ChooseProductActivity extends BaseActivity<ChooseProductPresenter, ChooseProductModel> implements CommonTitleBar.CommonTitleBarListener, ChooseProductContract.ChooseProductView {


    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    /**
     * Only calls the base class; setup is done in the initView hook.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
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
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The refresh layout gets the RefreshListener below, so pull and load-more gestures go to
        // the presenter.
        AppStateUtils.setupRefreshLayout(context, refreshLayout, new RefreshListener(), true, true);
        AppStateUtils.disableItemAnimations(recyclerView);
        // The adapter is set up before showProducts, so the first refresh has a list to fill.
        presenter.initAdapter(recyclerView);
        // The first load is triggered by starting the refresh layout, not by a direct presenter
        // call.
        showProducts();
    }

    @Override
    public int getLayoutId() {
        return R.layout.choose_product;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to the Umeng share API so that its share and login flows
        // started from this screen receive their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onTitleBarClick(View v, int action, String extra) {
        if (action == 2) {
            goBack();
        }
    }

    /**
     * Pull-to-refresh passes true and load-more passes false to the same presenter call.
     */
    class RefreshListener extends RefreshListenerAdapter {


        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            presenter.setAutoRenew(true);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            presenter.setAutoRenew(false);
        }
    }

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, ChooseProductActivity.class));
    }

    @OnClick(R.id.sure_btn)
    public void onViewClicked() {
        // A null selection means nothing has been chosen yet, so the user gets a toast instead of
        // moving on.
        if (presenter.getSelectedProduct() != null) {
            // The context is cast to Activity, so this relies on context being this activity.
            AddValidationActivity.start((Activity) context, presenter.getSelectedProduct());
        } else {
            ToastUtils.showShort("请选择订单");
        }
    }

    @Override
    public void showProducts() {
        // Returns quietly once the views are unbound, since a late call would otherwise hit a null
        // layout.
        if (refreshLayout == null) return;

        refreshLayout.startRefresh();
    }

    @Override
    public void showAutoRenew(boolean isAutoRenew) {
        if (refreshLayout == null) return;
        // true ends a pull-to-refresh and false ends a load-more, matching the flag passed by
        // RefreshListener.
        if (isAutoRenew) {
            refreshLayout.finishRefreshing();

        } else {
            refreshLayout.finishLoadmore();

        }
    }
}
