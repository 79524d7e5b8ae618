/*
 * Shows the user's distribution records below a header view. setup wraps a MyDistributionAdapter
 * in a HeaderAndFooterWrapper carrying the header and attaches the wrapper. loadRecords chooses a
 * page, and loadMore fetches it with the session id, pushes the totals and url to the view, and
 * replaces or appends the records. The server's last-page flag stops further loads, and failed
 * next-page loads move pageNo back.
 */
package com.valrovex.topten.ui.personalinformation.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonrvadapter.wrapper.HeaderAndFooterWrapper;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.DistributionRecordPageBean;
import com.valrovex.topten.ui.personalinformation.adapter.MyDistributionAdapter;
import com.valrovex.topten.ui.personalinformation.contract.MyDistributionContract;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

public class MyDistributionPresenter extends MyDistributionContract.MyDistributionPresenter {

    /**
     * The RecyclerView is given this wrapper, not the adapter, so list positions there are shifted
     * by the one header.
     */
    private HeaderAndFooterWrapper headerWrapper;
    private MyDistributionAdapter adapter;
    private boolean isRefresh = false;
    private boolean hasNoMore = false;

    private int pageNo = 1;
    private int pageSize = 10;
    private List<DistributionRecordPageBean.PageBean.ListBean> items = new ArrayList<>();

    public void setup(RecyclerView recyclerView, View header) {
        adapter = new MyDistributionAdapter(context, R.layout.adapter_my_distribution, items);
        headerWrapper = new HeaderAndFooterWrapper(adapter);
        headerWrapper.addHeaderView(header);
        recyclerView.setAdapter(headerWrapper);
        // Notifying right after attaching lays out the header before any records arrive.
        headerWrapper.notifyDataSetChanged();

        showLoadingView();
        initListeners();
    }

    private void showLoadingView() {
        view.onRequestFinished();
    }

    @Override
    public void loadRecords(boolean refresh) {
        // checks the mode of the previous load before it is replaced
        if (isRefresh && refresh) {
            // After a refresh, a further refresh clears the list before its request goes out.
            adapter.clear();
        }

        // The mode stored here is the one the response callbacks read when deciding between
        // replace and append.
        this.isRefresh = refresh;
        if (hasNoMore && !isRefresh) {
            view.setRefreshing(this.isRefresh);
        } else {
            // A refresh restarts at page 1. Otherwise pageNo is incremented first, for example
            // from 1 to 2.
            pageNo = this.isRefresh ? 1 : ++pageNo;
            loadMore();
        }
    }

    @Override
    public void loadMore() {
        rxManager.add(model.fetchDistributionRecords(AppStateUtils.getSessionId(), pageNo,pageSize)
                .subscribe(new ResultCallback<DistributionRecordPageBean>(context,false) {
                    @Override
                    protected void onSuccess(BaseRespose<DistributionRecordPageBean> s) {
                        super.onSuccess(s);
                        // The header values are updated from every successful page, including
                        // later pages, not only the first.
                        if (s.success()) {
                            //填充总分销奖励和总积分头部数据
                            view.showDistribution(s.data.getIntegral(),s.data.getCommission(),s.data.getUrl());
                            if (isRefresh) {
                                adapter.replaceAll(s.data.getPage().getList());
                            } else {
                                adapter.addAll(s.data.getPage().getList());
                            }
                            // Once the server marks the last page, later load-more calls send
                            // nothing.
                            hasNoMore = s.data.getPage().isLastPage();
                        } else {
                            if (!isRefresh) {
                                // Only a next-page load moves pageNo back, so a retry asks for the
                                // same page again.
                                pageNo--;
                            }
                            view.showMessage(s.desc);
                        }
                        view.setRefreshing(isRefresh);
                    }

                    @Override
                    protected void onError(String error) {
                        super.onError(error);
                        if (!isRefresh) {
                            pageNo--;
                        }
                        view.setRefreshing(isRefresh);
                    }
                }));
    }

    private void initListeners() {

    }

}
