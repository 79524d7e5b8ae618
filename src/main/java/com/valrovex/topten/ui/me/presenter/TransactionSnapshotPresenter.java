/*
 * Shows an order's products in a RecyclerView and routes item clicks to the product details screen
 * and bottom clicks to that order's snapshot screen. bindRecyclerView must run before setProducts,
 * because it creates the adapter that setProducts fills and attaches the click listener to it.
 */
package com.valrovex.topten.ui.me.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.valrovex.topten.R;
import com.valrovex.topten.bean.OrderPageUserBean;
import com.valrovex.topten.ui.commodity.activity.CommodityDetailsActivity;
import com.valrovex.topten.ui.me.activity.TransactionSnapshotItemActivity;
import com.valrovex.topten.ui.me.adapter.TransactionSnapshotAdapter;
import com.valrovex.topten.ui.me.contract.TransactionSnapshotContract;

import java.util.ArrayList;
import java.util.List;

public class TransactionSnapshotPresenter extends TransactionSnapshotContract.TransactionSnapshotPresenter {

    private TransactionSnapshotAdapter adapter;
    private List<OrderPageUserBean.ListBean.OrderProductBean> products = new ArrayList<>();

    public void bindRecyclerView(RecyclerView recyclerView) {
        adapter = new TransactionSnapshotAdapter(context, R.layout.adapter_order_commodity_item, products);
        recyclerView.setAdapter(adapter);

        bindAdapterListener();
    }

    private void bindAdapterListener() {
        adapter.setListener(new TransactionSnapshotAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(int position, int product) {
                // Both handlers cast context to Activity, so the presenter must hold an Activity;
                // the product and order ids come from the adapter, and position is not used.
                CommodityDetailsActivity.start((Activity)context, product);
            }

            @Override
            public void onBottomClick(int position, int order) {
                TransactionSnapshotItemActivity.start((Activity) context, order);
            }
        });
    }

    public void setProducts(List<OrderPageUserBean.ListBean.OrderProductBean> products) {
        adapter.replaceAll(products);
    }
}
