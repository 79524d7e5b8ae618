/*
 * Pages the user's browse history into a RecyclerView and opens commodity details when an item is
 * tapped. initRecyclerView must run before loadRecords, because the adapter it builds wraps the
 * shared goods list that the response callback fills. loadRecords moves the page counter and hands
 * off to loadMore. The loadMore callback replaces the list on refresh or appends to it otherwise,
 * records whether the server reported the last page, and steps the counter back after a failed
 * next-page request. The view gets setRefreshing after every response, whether it succeeded or
 * failed.
 */
package com.valrovex.topten.ui.personalinformation.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonrvadapter.MultiItemTypeAdapter;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.GoodsBrowseBean;
import com.valrovex.topten.bean.GoodsCommodityBean;
import com.valrovex.topten.ui.commodity.activity.CommodityDetailsActivity;
import com.valrovex.topten.ui.home.adapter.HomeRecommendAdapter;
import com.valrovex.topten.ui.personalinformation.contract.BrowseRecordContract;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

public class BrowseRecordPresenter extends BrowseRecordContract.BrowseRecordPresenter {

    /**
     * The callback reads this when the response arrives, not when the request is made, so a later
     * loadRecords call changes how an earlier response is applied.
     */
    private boolean refreshing = false;
    private boolean lastPage = false;
    /**
     * 1-based page index. Example: a refresh sets it to 1, two load-more calls raise it to 3, and
     * a failed third request takes it back to 2.
     */
    private int page = 1;
    private int pageSize = 10;

    private HomeRecommendAdapter adapter;
    private List<GoodsCommodityBean> goods = new ArrayList<>();

    public BrowseRecordPresenter() {
    }

    public void initRecyclerView(RecyclerView recyclerView){
        adapter = new HomeRecommendAdapter(context, R.layout.adapter_home_recommend, goods);
        adapter.setDisplayMode(5);
        recyclerView.setAdapter(adapter);
        // On first setup the goods list is still empty, so this tells the view its request is
        // finished before any load has run.
        checkEmpty();
        bindAdapterListeners();
    }

    private void bindAdapterListeners() {
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the adapter's own data list, and the entry is cast to
                // GoodsCommodityBean to read its goods id.
                CommodityDetailsActivity.start((Activity) context, ((GoodsCommodityBean) adapter.getData().get(position)).getGoods_id());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        adapter.setListener(new HomeRecommendAdapter.RecommendItemListener() {
            @Override
            public void onAttached() {

            }

            @Override
            public void onCountdownFinished() {
                // A finished countdown is reported with the same onRequestFinished signal that
                // checkEmpty uses for an empty list.
                view.onRequestFinished();
            }

            @Override
            public void onItemClick(int position,int boutiqueId, int goodsId) {
                CommodityDetailsActivity.start((Activity) context, goodsId);
            }
        });
    }

    private void checkEmpty() {
        if (adapter.getItemCount()<=0) {
            view.onRequestFinished();
        }
    }

    @Override
    public void loadRecords(boolean isRefreshing) {
        refreshing = isRefreshing;
        // Past the last page a load-more makes no request and only stops the spinner. A refresh
        // ignores lastPage and starts again from page 1.
        if (lastPage&&!refreshing) {
            view.setRefreshing(refreshing);
        } else {
            // Refreshing starts again from the first page, otherwise the next page is requested
            if (!refreshing) page++; else page = 1; loadMore();
        }
    }

    @Override
    public void loadMore() {
        rxManager.add(model.fetchBrowseRecords(AppStateUtils.getSessionId(), page,pageSize).subscribe(new ResultCallback<GoodsBrowseBean>(context, false) {
            @Override
            protected void onSuccess(BaseRespose<GoodsBrowseBean> baseRespose) {
                super.onSuccess(baseRespose);
                if (baseRespose.success()) {
                    // On refresh, replaceAll drops every page loaded earlier. Otherwise the new
                    // page is appended after them.
                    if (refreshing) adapter.replaceAll(baseRespose.data.getList()); else adapter.addAll(baseRespose.data.getList());
                    lastPage = baseRespose.data.isLastPage();
                } else {
                    view.showMessage(baseRespose.desc);
                    // Undoes the increment from loadRecords so the next load-more asks for the
                    // same page again. A failed refresh leaves the page at 1.
                    if (!refreshing) page--;
                }
                view.setRefreshing(refreshing);
            }

            @Override
            protected void onError(String des) {
                super.onError(des);
                if (!refreshing) page--;
                view.setRefreshing(refreshing);
            }
        }));
    }
}
