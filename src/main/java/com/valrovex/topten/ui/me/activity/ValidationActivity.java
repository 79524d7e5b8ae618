/*
 * Hosts a list screen with pull-to-refresh and load-more. initView sets a vertical
 * LinearLayoutManager, configures the refresh layout, hands the RecyclerView to the presenter and
 * calls sendCode with "1". RefreshListener turns the refresh gesture into
 * setAgreementChecked(true) and load-more into setAgreementChecked(false). showAgreementChecked
 * ends the refresh animation when passed true and the load-more animation when passed false. The
 * sure_btn button opens ChooseProductActivity, and activity results are forwarded to UMShareAPI.
 */
package com.valrovex.topten.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.umeng.socialize.UMShareAPI;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.me.contract.ValidationContract;
import com.valrovex.topten.ui.me.model.ValidationModel;
import com.valrovex.topten.ui.me.presenter.ValidationPresenter;
import com.valrovex.topten.utils.AppStateUtils;

public class ValidationActivity extends BaseActivity<ValidationPresenter, ValidationModel> implements CommonTitleBar.CommonTitleBarListener, ValidationContract.ValidationView {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ValidationActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView).init();
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Registers RefreshListener, so both refresh and load-more gestures reach the presenter.
        AppStateUtils.setupRefreshLayout(context, refreshLayout, new RefreshListener(), true, true);
        AppStateUtils.disableItemAnimations(recyclerView);
        presenter.bindRecyclerView(recyclerView);
        presenter.sendCode("1");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the Umeng share SDK after the normal handling, so flows it started from
        // this screen receive their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onTitleBarClick(View v, int action, String extra) {
        if (action == 2) {
            goBack();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.validation;
    }


    @OnClick(R.id.sure_btn)
    public void onViewClicked() {
        ChooseProductActivity.launch((Activity) context);
    }

    @Override
    public void showAgreementChecked(boolean check) {
        // The view binding sets refreshLayout to null on unbind, so a callback arriving after that
        // does nothing.
        if (refreshLayout != null) {
            // true ends a pull-to-refresh and false ends a load-more, the same values
            // RefreshListener passes to the presenter.
            if (check) {
                refreshLayout.finishRefreshing();
            } else {
                refreshLayout.finishLoadmore();
            }
        }
    }

    /**
     * Inner, non-static class, so its callbacks reach the activity's presenter field directly.
     */
    class RefreshListener extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            presenter.setAgreementChecked(true);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            presenter.setAgreementChecked(false);
        }

    }

}
