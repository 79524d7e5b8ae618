/*
 * Pages through the user's integral records under one of three filters. setup builds an
 * IntegralItemAdapter with index 0 preselected and attaches it to the RecyclerView. loadRecords
 * chooses page 1 or the next page, and loadMore fetches it with the session id. loadMore replaces
 * or appends the page's list and uses the server's last-page flag to stop further loads. Failed
 * next-page loads move pageNo back.
 */
package com.valrovex.topten.ui.personalinformation.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonrvadapter.MultiItemTypeAdapter;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.IntegralRecordPageBean;
import com.valrovex.topten.ui.personalinformation.adapter.IntegralItemAdapter;
import com.valrovex.topten.ui.personalinformation.contract.IntegralItemContract;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分记录条目
 */
public class IntegralItemPresenter extends IntegralItemContract.IntegralItemPresenter {

    private IntegralItemAdapter adapter;
    private boolean isRefresh = false;
    private boolean hasNoMore = false;
    /**
     * Set by setup and mapped to a filter string on every request.
     */
    private int type;

    private int pageNo = 1;
    private int pageSize = 10;
    private List<IntegralRecordPageBean.ListBean> items = new ArrayList<>();

    public void setup(RecyclerView recyclerView, int type) {
        this.type = type;
        adapter = new IntegralItemAdapter(context, R.layout.adapter_integral_item, items);
        adapter.setSelectedIndex(0);
        recyclerView.setAdapter(adapter);

        initItemListener();
    }

    private void initItemListener() {
        // Clicks do nothing. The long-click handler returns false, so a long press is not reported
        // as handled.
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }
    public boolean isListEmpty() {
        return adapter.getItemCount() <= 0;
    }

    @Override
    public void loadRecords( final boolean isRefresh) {
        this.isRefresh = isRefresh;
        // A load-more after the last page sends nothing and only updates the refresh state. A
        // refresh always sends a request.
        if (hasNoMore && !this.isRefresh) {
            view.setRefreshing(this.isRefresh);
        } else {
            // For example, after pages 1 and 2 a load-more requests page 3, while a refresh goes
            // back to page 1.
            pageNo = this.isRefresh ? 1 : ++pageNo;
            loadMore();
        }
    }

    @Override
    public void loadMore() {
        // The type maps to a filter: 0 sends an empty string, 1 sends "0", and any other value
        // sends "1". For example, type 2 sends "1".
        rxManager.add(model.fetchIntegralRecords(AppStateUtils.getSessionId(), pageNo, pageSize, type == 0 ? "" : type == 1 ? "0" : "1")
                .subscribe(new ResultCallback<IntegralRecordPageBean>(context,false) {
                    @Override
                    protected void onSuccess(BaseRespose<IntegralRecordPageBean> s) {
                        super.onSuccess(s);
                        if (s.success()) {
                            if (isRefresh) {
                                adapter.replaceAll(s.data.getList());
                            } else {
                                adapter.addAll(s.data.getList());
                            }
                            // The server's last-page flag stops paging right after the final page,
                            // with no extra empty request.
                            hasNoMore = s.data.isLastPage();
                        } else {
                            // Only a next-page load moves pageNo back, so a retry repeats the same
                            // page.
                            if (!isRefresh) pageNo--;
                            view.showMessage(s.desc);
                        }
                        view.setRefreshing(isRefresh);
                    }

                    @Override
                    protected void onError(String error) {
                        super.onError(error);
                        if (!isRefresh) pageNo--;
                        view.setRefreshing(isRefresh);
                    }
                }));
    }

}
