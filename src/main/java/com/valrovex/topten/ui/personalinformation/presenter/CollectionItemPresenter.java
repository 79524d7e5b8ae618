/*
 * Drives one tab of the collections screen: collected goods when the type is 0 and collected shops
 * for any other type. Each kind is paged into its own adapter, and entries the user un-collects
 * are removed. initRecyclerView builds both adapters but attaches only one, and tabType then
 * decides which fetch loadItems runs and which adapter isEmpty checks. Each refresh increments
 * refreshCount. Each fetch captures that counter and the refresh flag when it is sent, so a
 * response arriving after a newer refresh changes neither the list nor the page. Cancel clicks
 * store a position and an id in fields that the delete callbacks read later.
 */
package com.valrovex.topten.ui.personalinformation.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.GoodsCommodityBean;
import com.valrovex.topten.bean.GoodsPageCollectListBean;
import com.valrovex.topten.bean.ShopPageCollectBean;
import com.valrovex.topten.ui.commodity.activity.CommodityDetailsActivity;
import com.valrovex.topten.ui.commodity.activity.ShopActivity;
import com.valrovex.topten.ui.personalinformation.adapter.CollectionCommodityAdapter;
import com.valrovex.topten.ui.personalinformation.adapter.CollectionShopAdapter;
import com.valrovex.topten.ui.personalinformation.contract.CollectionItemContract;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

public class CollectionItemPresenter extends CollectionItemContract.CollectionItemPresenter {

    private boolean refreshing = false;
    private boolean lastPage = false;
    private int page = 1;
    private int pageSize = 10;
    /**
     * Refresh generation counter. Example: a refresh makes it 1 and a load-more sent afterwards
     * captures 1. Another refresh makes it 2. When the load-more response then arrives, 1 differs
     * from 2, so the response is ignored and the page is not decremented.
     */
    private int refreshCount = 0;
    private int tabType = 0;
    /**
     * Holds -1 until a cancel click. Both tabs share these two fields, and the delete callback
     * reads them when the response arrives, not when the click happens.
     */
    private int selectedPosition = -1;
    private int selectedId = -1;

    private CollectionCommodityAdapter commodityAdapter;
    private List<GoodsCommodityBean> commodities = new ArrayList<>();
    private CollectionShopAdapter shopAdapter;
    private List<ShopPageCollectBean.ListBean> shops = new ArrayList<>();

    public void initRecyclerView(RecyclerView recyclerView, int type) {
        this.tabType = type;
        commodityAdapter = new CollectionCommodityAdapter(context, R.layout.adapter_collection_commodity, commodities);
        shopAdapter = new CollectionShopAdapter(context, R.layout.adapter_collection_shop, shops);
        // Any type other than 0 shows shops, matching the checks in isEmpty and loadItems.
        if (type==0) recyclerView.setAdapter(commodityAdapter); else recyclerView.setAdapter(shopAdapter);
        // Listeners are bound on both adapters even though only one of them is attached.
        bindAdapterListeners();
    }

    private void bindAdapterListeners() {
        commodityAdapter.setOnCommodityActionListener(new CollectionCommodityAdapter.OnCommodityActionListener() {

            @Override
            public void onGoodsClick(int position, int goodsId) {
                CommodityDetailsActivity.start((Activity) context, goodsId);
            }

            @Override
            public void onCancelClick(int position, int id) {
                selectedPosition = position;
                selectedId = id;
                cancelGoodsCollect();
            }
        });
        shopAdapter.setOnShopActionListener(new CollectionShopAdapter.OnShopActionListener() {
            @Override
            public void onShopClick(int position, int shopId) {
                ShopActivity.start((Activity) context,shopId);
            }

            @Override
            public void onCancelClick(int position, int id) {
                selectedPosition = position;
                selectedId = id;
                cancelShopCollect();
            }
        });
    }

    public boolean isEmpty(){
        if (tabType==0) return commodityAdapter.getItemCount()<=0 ? true : false;
        else return shopAdapter.getItemCount()<=0 ? true : false;
    }

    @Override
    public void loadItems(boolean isRefreshing) {
        refreshing = isRefreshing;
        if (lastPage&&!refreshing) {
            view.setRefreshing(refreshing);
        } else {
            // A refresh restarts at page 1 and opens a new generation, which makes any response
            // still in flight stale.
            if (!refreshing) page++;else {page = 1; refreshCount++;}
            if (tabType == 0) {
                loadGoodsCollect();
            } else {
                loadShopCollect();
            }
        }
    }

    @Override
    public void loadGoodsCollect() {
        final boolean isRefresh = refreshing;
        final int generation = refreshCount;
        rxManager.add(model.fetchGoodsCollect(AppStateUtils.getSessionId(), page, pageSize).subscribe(new ResultCallback<GoodsPageCollectListBean>(context, false) {
            @Override
            protected void onSuccess(BaseRespose<GoodsPageCollectListBean> baseRespose) {
                super.onSuccess(baseRespose);
                // When current is false the response belongs to an older generation. Only
                // setRefreshing is still called for it.
                boolean current = generation == refreshCount;
                if (current && baseRespose.success()) {
                    // The flag is captured when the request is made, and a response superseded by
                    // a later refresh is dropped.
                    if (isRefresh) commodityAdapter.replaceAll(baseRespose.data.getList()); else commodityAdapter.addAll(baseRespose.data.getList());
                    lastPage = baseRespose.data.isLastPage();
                } else if (current) {
                    // Steps back so the failed page is requested again on the next load-more.
                    if (!isRefresh) page--;
                    view.showMessage(baseRespose.desc);
                }
                // This runs for stale responses too, using the flag captured when the request was
                // sent.
                view.setRefreshing(isRefresh);
            }

            @Override
            protected void onError(String des) {
                super.onError(des);
                // A stale failure leaves page alone because the newer refresh has already reset
                // it.
                if (!isRefresh && generation == refreshCount) page--;
                view.setRefreshing(isRefresh);
            }
        }));
    }

    @Override
    public void loadShopCollect() {
        final boolean isRefresh = refreshing;
        final int generation = refreshCount;
        rxManager.add(model.fetchShopCollect(AppStateUtils.getSessionId(),page, pageSize).subscribe(new ResultCallback<ShopPageCollectBean>(context, false) {
            @Override
            protected void onSuccess(BaseRespose<ShopPageCollectBean> baseRespose) {
                super.onSuccess(baseRespose);
                boolean current = generation == refreshCount;
                if (current && baseRespose.success()) {
                    // Mirrors the goods branch: on refresh the list is replaced, otherwise the
                    // page is appended, and lastPage comes from the server.
                    if (isRefresh) shopAdapter.replaceAll(baseRespose.data.getList()); else shopAdapter.addAll(baseRespose.data.getList());
                    lastPage = baseRespose.data.isLastPage();
                } else if (current) {
                    if (!isRefresh) page--;
                    view.showMessage(baseRespose.desc);
                }
                view.setRefreshing(isRefresh);
            }

            @Override
            protected void onError(String des) {
                super.onError(des);
                if (!isRefresh && generation == refreshCount) page--;
                view.setRefreshing(isRefresh);
            }
        }));
    }

    @Override
    public void cancelGoodsCollect() {
        // The goods delete call takes the id as a string, so it is concatenated onto "", while the
        // shop delete call takes an int.
        rxManager.add(model.deleteGoodsCollect(AppStateUtils.getSessionId(), "" + selectedId).subscribe(new ResultCallback(context, true) {
            @Override
            protected void onSuccess(BaseRespose baseRespose) {
                super.onSuccess(baseRespose);
                view.showMessage(baseRespose.desc);
                // The row to remove is looked up at the position stored at click time, read when
                // the response arrives.
                if (baseRespose.success()) {commodityAdapter.remove(commodityAdapter.getData().get(selectedPosition));}
            }
        }));
    }

    @Override
    public void cancelShopCollect() {
        rxManager.add(model.deleteShopCollect(AppStateUtils.getSessionId(), selectedId).subscribe(new ResultCallback(context, true) {
            @Override
            protected void onSuccess(BaseRespose baseRespose) {
                super.onSuccess(baseRespose);
                view.showMessage(baseRespose.desc);
                // Same lookup as the goods case, using the shop adapter's data at the stored
                // position.
                if (baseRespose.success()) {shopAdapter.remove(shopAdapter.getData().get(selectedPosition));}
            }
        }));
    }
}
