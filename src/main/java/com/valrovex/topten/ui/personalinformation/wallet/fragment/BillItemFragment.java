/*
 * Shows one bill sub-list of the wallet in a RecyclerView inside a TwinklingRefreshLayout and
 * hands all data work to BillItemPresenter. initView reads the list's ID from the arguments and
 * gives the presenter the RecyclerView and that ID. Pull and load-more gestures reach the
 * presenter through RefreshCallback. The presenter reports back through the View2 methods, which
 * only start or finish the refresh layout's states.
 */
package com.valrovex.topten.ui.personalinformation.wallet.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.valrovex.common.base.BaseFragment;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.personalinformation.wallet.presenter.BillItemPresenter;
import com.valrovex.topten.ui.personalinformation.wallet.contract.BillItemContract;
import com.valrovex.topten.ui.personalinformation.wallet.model.BillItemModel;
import com.valrovex.topten.utils.AppStateUtils;

/**
 * 钱包--账单-子列表
 */
public class BillItemFragment extends BaseFragment<BillItemPresenter,BillItemModel> implements BillItemContract.View2 {


    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Taken from the "ID" argument; stays 0 when the fragment was created without arguments.
     */
    private int itemId;

    public static final int TYPE_ALL = 0;
    public static final int TYPE_INCOME = 1;
    public static final int TYPE_EXPENSE = 2;
    public static final int TYPE_OTHER = 3;

    @Override
    public void initPresenter() {
        presenter.attach(this,model);
    }

    public void lazyLoad() {
        // Starts a refresh only when the presenter exists and reports isEmpty(), so coming back to
        // a list that already holds data does not reload it.
        if (presenter != null && presenter.isEmpty()) {
            onRecordsLoaded();
        }
    }

    @Override
    protected void initView() {
        if(getArguments() != null ){
            itemId = getArguments().getInt("ID");
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        AppStateUtils.setupRefreshLayout(getContext(), refreshLayout, new RefreshCallback(), true, true);
        // The layout manager and refresh callback are set up before the presenter gets the
        // RecyclerView and the ID read above.
        presenter.initView(recyclerView,itemId);
    }

    @Override
    public void onRecordsLoaded() {
        // startRefresh puts the layout into its refreshing state, which runs
        // RefreshCallback.onRefresh. The null check covers the time after unbind, which sets this
        // field to null.
        if (refreshLayout != null) {
            refreshLayout.startRefresh();

        }
    }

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



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bill_item;
    }

    /**
     * Non-static so it can reach the fragment's presenter field. It is the only place here where
     * gestures turn into loadRecords calls.
     */
    class RefreshCallback extends RefreshListenerAdapter {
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
