/*
 * Shows one shop's product categories in a RecyclerView and opens the goods list for a tapped
 * category. initList stores the shop id, builds the adapter, requests categories if none are held
 * and wires item clicks. The click handler reads both shopId and the adapter's data at tap time.
 */
package com.valrovex.topten.ui.commodity.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonrvadapter.MultiItemTypeAdapter;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.GoodsClasifyBean;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.ui.classification.activity.GoodsListActivity;
import com.valrovex.topten.ui.classification.adapter.ClassificationTwoAdapter;
import com.valrovex.topten.ui.commodity.contract.ShopClassificationContract;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>className：ShopClassificationPresenter<p>
 * <p>packageName：com.valrovex.topten.ui.commodity.presenter<p>
 */
public class ShopClassificationPresenter extends ShopClassificationContract.ShopClassificationPresenter {
    private ClassificationTwoAdapter adapter;
    private List<GoodsClasifyBean> categories = new ArrayList<>();
    /**
     * Sent with the category request and the goods-list launch; it stays -1 until initList runs.
     */
    private int shopId = -1;

    public void initList(RecyclerView classificationRv, int shopId) {
        this.shopId = shopId;
        adapter = new ClassificationTwoAdapter(context,R.layout.adapter_classification_two, categories);
        classificationRv.setAdapter(adapter);
        loadCategoriesIfEmpty();
        // The click handler reads adapter when tapped, so it is bound only after the adapter
        // exists.
        bindItemClick();
    }

    public void loadCategoriesIfEmpty() {
        // Tests categories, which this class passes to the adapter but never adds to itself.
        if (categories.size() <= 0) {
            loadCategories();
        }
    }

    private void bindItemClick() {
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes adapter.getData(), the list replaceAll last set. The "" and 2
                // are passed on as they stand.
                GoodsListActivity.start((Activity) context,adapter.getData().get(position).getId(),"",2,shopId);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
    }

    @Override
    public void loadCategories() {
        // Failures and empty results leave the current rows in place; this callback shows no
        // message of its own.
        rxManager.add(model.requestCategories("",shopId)
                .subscribe(new ResultCallback<List<GoodsClasifyBean>>(context, false) {
                    @Override
                    protected void onSuccess(BaseRespose<List<GoodsClasifyBean>> result) {
                        super.onSuccess(result);
                        if (result.success() && result.data != null && result.data.size() > 0) {
                            adapter.replaceAll(result.data);
                        }
                    }
                }));
    }
}
