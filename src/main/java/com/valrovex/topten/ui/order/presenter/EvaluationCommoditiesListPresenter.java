/*
 * Fills the list of items to review for an order and handles refresh and load-more. init binds the
 * adapter and shows the loading state when the list is empty. setRefreshing then fills the adapter
 * after a 500 ms delay, replacing the items on refresh and appending them on load-more. Tapping an
 * item opens the commodity detail screen, and tapping its bottom part opens the review screen for
 * that position.
 */
package com.valrovex.topten.ui.order.presenter;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;

import com.valrovex.topten.R;
import com.valrovex.topten.ui.commodity.activity.CommodityDetailsActivity;
import com.valrovex.topten.ui.order.activity.EvaluationCommoditiesActivity;
import com.valrovex.topten.ui.order.adapter.EvaluationCommoditiesListAdapter;
import com.valrovex.topten.ui.order.contract.EvaluationCommoditiesListContract;

import java.util.ArrayList;
import java.util.List;

public class EvaluationCommoditiesListPresenter extends EvaluationCommoditiesListContract.EvaluationCommoditiesListPresenter {

    private EvaluationCommoditiesListAdapter adapter;
    private List<String> items = new ArrayList<>();
    /**
     * loading mirrors the last setRefreshing argument. pageIndex returns to 1 on refresh and rises
     * by one on each load-more.
     */
    private boolean loading = false;
    private boolean noMoreData = false;
    private int pageIndex = 1;
    private int pageSize = 10;
    private int orderId;

    public EvaluationCommoditiesListPresenter() {
    }

    public void init(RecyclerView mRecyclerView, int oid) {
        orderId = oid;

        adapter = new EvaluationCommoditiesListAdapter(context, R.layout.adapter_evaluation_commodities_list, items);
        mRecyclerView.setAdapter(adapter);

        checkEmpty();
        setListener();
    }

    private void setListener() {
        adapter.setListener(new EvaluationCommoditiesListAdapter.ItemListener() {
            @Override
            public void onItemClick(int postion) {
                // Opens the detail screen with id 0 whatever position was tapped.
                CommodityDetailsActivity.start((Activity) context, 0);
            }

            @Override
            public void onBottomClick(int postion) {
                // The position, not an item id, is passed to the review screen.
                EvaluationCommoditiesActivity.start((Activity) context, postion);
            }
        });
    }


    private void checkEmpty() {
        // Only an empty adapter triggers showLoading, so a list that already has items keeps them
        // on screen.
        if (adapter.getItemCount() <= 0) {
            view.showLoading();
        }
    }


    @Override
    public void setRefreshing(boolean isRefresh) {
        loading = isRefresh;
        // When no more data is flagged, a load-more only updates the refresh indicator.
        if (noMoreData && !loading) {
            view.showRefreshing(loading);
        } else {
            if (!loading) {
                pageIndex++;
            }
            // placeholder items are posted after a short delay
            if (loading) {
                pageIndex = 1;
                // new Handler() binds to the calling thread's looper, so this must be called on a
                // thread that has one, such as the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        List<String> temps = new ArrayList<>();
                        // Each batch is pageSize strings, "0" to "9". A refresh replaces the list
                        // with one batch and a load-more adds another, so two load-mores after a
                        // refresh give 30 items.
                        for (int i = 0; i < pageSize; i++) {
                            temps.add(i + "");
                        }
                        adapter.replaceAll(temps);
                    }
                }, 500);
            } else {
                new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                List<String> temps = new ArrayList<>();
                for (int i = 0; i < pageSize; i++) {
                    temps.add(i + "");
                }
                adapter.addAll(temps);
                }
            }, 500);
            }
            // The indicator is updated at once, before the delayed batch arrives.
            view.showRefreshing(loading);
        }
    }
}
