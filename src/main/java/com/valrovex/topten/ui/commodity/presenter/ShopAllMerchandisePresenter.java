/*
 * Lists one shop's goods in a RecyclerView with a sort tab, paging them from the server. initList
 * stores the shop id, sort and shop type, builds the adapter over goods and wires item taps to the
 * product detail screen. loadGoods moves the page counter and calls loadNextPage. loadNextPage
 * turns the current type into three request flags and picks one of two model calls by shopType.
 * Both callbacks append or replace rows, record lastPage and undo a failed forward step. type,
 * page, loadMore and lastPage are shared between these calls and the callbacks.
 */
package com.valrovex.topten.ui.commodity.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.GoodsCommodityBean;
import com.valrovex.topten.bean.ShopGoodsBean;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.ui.commodity.activity.CommodityDetailsActivity;
import com.valrovex.topten.ui.commodity.contract.ShopAllMerchandiseContract;
import com.valrovex.topten.ui.home.adapter.HomeRecommendAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>className：ShopAllMerchandisePresenter<p>
 * <p>packageName：com.valrovex.topten.ui.commodity.presenter<p>
 */
public class ShopAllMerchandisePresenter extends ShopAllMerchandiseContract.ShopAllMerchandisePresenter {
    private HomeRecommendAdapter adapter;
    private boolean loadMore = false;
    private boolean lastPage = false;
    /**
     * One-based page: loadGoods(false) raises it, loadGoods(true) resets it to 1, and a failed
     * forward step lowers it again.
     */
    private int page = 1;
    private int pageSize = 10;
    private List<GoodsCommodityBean> goods = new ArrayList<>();
    /**
     * Tab index that loadNextPage maps to request flags; 0 sets none of them.
     */
    private int type = 0;
    private int shopId;
    private int sortType;
    private int shopType;

    public void initList(RecyclerView rv, int shopId, int sortType, int shopType) {
        this.sortType = sortType;
        this.shopId = shopId;
        this.shopType = shopType;
        adapter = new HomeRecommendAdapter(context, R.layout.adapter_home_recommend, goods);
        adapter.setDisplayMode(0);
        rv.setAdapter(adapter);
        showEmptyState();
        bindListeners();
    }

    private void showEmptyState() {
        // Runs right after the adapter is built over goods, so it finishes the load-more state
        // when the adapter reports no rows.
        if (adapter.getItemCount() <= 0) {
            view.finishLoadMore();
        }
    }

    private void bindListeners() {
        adapter.setListener(new HomeRecommendAdapter.RecommendItemListener() {
            @Override
            public void onCountdownFinished() {
                view.finishLoadMore();
            }

            @Override
            public void onItemClick(int i, int commodityId, int dis) {
                // Assumes context is an Activity; the cast fails otherwise.
                CommodityDetailsActivity.start((Activity) context, commodityId);
            }

            // A row attach requests nothing here; paging runs only through loadGoods.
            @Override
            public void onAttached() {

            }
        });
    }

    public void filterByType(int type) {
        // Clears the rows as well as changing the tab, unlike selectType, which only records the
        // type and updates the tab.
        adapter.clear();
        this.type = type;
        view.finishLoadMore();
        view.updateSortTab(type);
    }

    public void selectType(int type) {
        this.type = type;
        view.updateSortTab(type);
    }

    /**
     * Same paging rule as the review list. True resets to page 1 and later replaces the rows,
     * false advances one page and appends, and false after the last page only stops the refresh
     * indicator.
     */
    @Override
    public void loadGoods(boolean appended) {
        this.loadMore = appended;
        if (lastPage && !loadMore) {
            view.setRefreshing(loadMore);
            return;
        }
        if (!loadMore) {
            page++;
        } else {
            page = 1;
        }
        loadNextPage();
    }

    @Override
    public void loadNextPage() {
        String is_recommend = "";
        String is_hot = "";
        String flash_sale = "";
        // Example: type 2 sends is_hot "1" with the other two flags as initialised; a type outside
        // 0 to 4 leaves all three as initialised.
        switch (type) {
            case 0:
                break;
            case 1:
                is_hot = "0";
                break;
            case 2:
                is_hot = "1";
                break;
            case 3:
                is_recommend = "0";
                break;
            case 4:
                flash_sale = "0";
                break;
        }
        // Only this branch sends sortType, as a string; the other call passes fixed values in its
        // place.
        if (shopType == 2) {
            rxManager.add(model.requestGoods(shopId, page, pageSize, is_recommend, is_hot, flash_sale, "", sortType + "")
                    .subscribe(new ResultCallback<ShopGoodsBean>(context, false) {
                        @Override
                        protected void onSuccess(BaseRespose<ShopGoodsBean> result) {
                            super.onSuccess(result);
                            if (result.success()) {
                                if (loadMore) {
                                    adapter.replaceAll(result.data.getList());
                                } else {
                                    adapter.addAll(result.data.getList());
                                }
                                lastPage = result.data.isLastPage();
                            } else {
                                // Undoes the forward step so a retry asks for the same page again.
                                if (!loadMore) page--;
                                view.showMessage(result.desc);
                            }
                            // setRefreshing ends every outcome, so the indicator never stays on.
                            view.setRefreshing(loadMore);
                        }


                        @Override
                        protected void onError(String error) {
                            super.onError(error);
                            if (!loadMore) page--;
                            view.setRefreshing(loadMore);
                        }

                    }));
        } else {
            // The callback body matches the branch above line for line.
            rxManager.add(model.requestGoodsFiltered(shopId, page, pageSize, is_recommend, is_hot, flash_sale, "", "", "")
                    .subscribe(new ResultCallback<ShopGoodsBean>(context, false) {
                        @Override
                        protected void onSuccess(BaseRespose<ShopGoodsBean> result) {
                            super.onSuccess(result);
                            if (result.success()) {
                                if (loadMore) {
                                    adapter.replaceAll(result.data.getList());
                                } else {
                                    adapter.addAll(result.data.getList());
                                }
                                lastPage = result.data.isLastPage();
                            } else {
                                if (!loadMore) page--;
                                view.showMessage(result.desc);
                            }
                            view.setRefreshing(loadMore);
                        }


                        @Override
                        protected void onError(String error) {
                            super.onError(error);
                            if (!loadMore) page--;
                            view.setRefreshing(loadMore);
                        }

                    }));
        }
    }


    /**
     * Lets callers read the tab last set by filterByType or selectType.
     */
    public int getType() {
        return type;
    }
}
