/*
 * A list screen whose pull-down refresh and pull-up load-more go to TestPresenter, plus two
 * buttons that open the language-switch and button-demo activities. The base fragment supplies
 * presenter and model, and initPresenter attaches this fragment and the model to the presenter.
 * After that, RefreshListener calls presenter.requestData with true for a refresh and false for a
 * load-more. The presenter answers through requestData or stopRefreshing, and each stops the
 * matching spinner. Both callbacks check refreshLayout for null because unbind clears it.
 */
package com.valrovex.topten.ui.test.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.valrovex.common.base.BaseFragment;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.test.activity.BtnDemoActivity;
import com.valrovex.topten.ui.test.activity.SwitchLanguageActivity;
import com.valrovex.topten.ui.test.contract.OneContract;
import com.valrovex.topten.ui.test.model.OneModel;
import com.valrovex.topten.ui.test.presenter.TestPresenter;
import com.valrovex.topten.utils.AppStateUtils;

public class OneFragment extends BaseFragment<TestPresenter, OneModel> implements OneContract.OneContractView {


    @BindView(R.id.top_view)
    View topView;

    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_one;
    }

    @Override
    public void initPresenter() {
        // The presenter must be attached before any refresh gesture, since RefreshListener calls
        // presenter.requestData directly.
        presenter.attach(this, model);
    }

    @Override
    protected void initView() {
        /**
         * 注意1：recyclerView本身已经可以滚动（不通过twinkling就已经可以滚动）
         * 因此让twinkling包着recyclerView就实现了刷新和加载功能
         */
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        AppStateUtils.setupRefreshLayout(getContext(), refreshLayout, new RefreshListener(), true, true);

    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView).statusBarColor(R.color.alpha_45_black).init();

    }

    @OnClick({R.id.btn_model, R.id.btn_demo})
    public void onClick(View view) {
        // There is no default branch, so a click from any other id does nothing.
        switch (view.getId()) {
            case R.id.btn_model:
                SwitchLanguageActivity.start(getActivity());
                break;
            case R.id.btn_demo:
                BtnDemoActivity.start(getActivity());
                break;
        }
    }

    @Override
    public void requestData(boolean isDownRefresh) {
        if (refreshLayout != null) {
            if (isDownRefresh) {
                refreshLayout.finishRefreshing();
            } else {
                refreshLayout.finishLoadmore();
            }
        }

    }

    @Override
    public void stopRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.finishRefreshing();
        }
    }

    /**
     * An inner class rather than a static one, so it can reach the outer fragment's presenter
     * field.
     */
    class RefreshListener extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            presenter.requestData(true);//请求数据
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            presenter.requestData(false);
        }
    }
}
