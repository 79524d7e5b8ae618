/*
 * Runs a paged shop search list and a long-press follow toggle. setupList attaches the adapter
 * over the shops list, clears it and asks the view to auto-refresh. loadShops picks the page
 * number, and loadFirstPage fetches the keyword results and either replaces or appends them. The
 * page number, last-page flag and refresh flag are fields shared across requests, and a failed
 * load-more rolls the page back so the next one retries it. After a login check, a long press
 * records the shop id and row and calls loadNextPage, which follows or unfollows the shop and
 * updates its fan count in place.
 */
package com.valrovex.topten.ui.home.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.R;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.ShopSearchShopBean;
import com.valrovex.topten.bean.ShopViewBean;
import com.valrovex.topten.ui.commodity.activity.ShopActivity;
import com.valrovex.topten.ui.home.adapter.ShopListAdapter;
import com.valrovex.topten.ui.home.contract.ShopListContract;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopListPresenter extends ShopListContract.ShopListPresenter {
    private ShopListAdapter shopListAdapter;
    private boolean isRefresh = false;
    /**
     * Updated only from successful responses; while true, a load-more sends no request.
     */
    private boolean isLastPage = false;
    /**
     * Page of the latest request, starting at 1; a refresh resets it to 1.
     */
    private int page = 1;
    private int pageSize = 10;
    private List<ShopViewBean> shops = new ArrayList<>();
    private String keyword = "";
    /**
     * -1 until the first long press; loadNextPage returns at once while it is -1.
     */
    private int collectShopId = -1;
    /**
     * Adapter position of the long-pressed row; loadNextPage uses it to pick the shop object.
     */
    private int clickedPosition = -1;

    public void setupList(RecyclerView recyclerView, String contentKeyWord) {
        keyword = contentKeyWord;
        shopListAdapter = new ShopListAdapter(context, R.layout.adapter_shop_list, shops);
        recyclerView.setAdapter(shopListAdapter);
        // Clears the adapter before the listeners are bound and asks the view to auto-refresh.
        resetList();
        bindAdapterListeners();
    }

    private void bindAdapterListeners() {
        shopListAdapter.setClickListener(new ShopListAdapter.OnShopClickListener() {
            @Override
            public void onItemClick(int position, int shopid) {
                ShopActivity.start((Activity) context, shopid);
            }

            @Override
            public void onItemLongClick(int position, int shopid) {
                // When checkLoginOrRedirect returns false, nothing is recorded and no request is
                // sent.
                if (!AppStateUtils.checkLoginOrRedirect()) {
                    return;
                }
                collectShopId = shopid;
                clickedPosition = position;
                loadNextPage();
            }

        });
    }

    public void resetList() {
        shopListAdapter.clear();
        view.autoRefresh();
    }

    /**
     * The flag is kept in a field and captured by loadFirstPage when the request is sent, so a later
     * call does not change how an earlier response is applied.
     */
    @Override
    public void loadShops(boolean isRefresh) {
        this.isRefresh = isRefresh;
        // On the last page a load-more sends nothing and only passes false to setRefreshing.
        if (isLastPage && !this.isRefresh) {
            view.setRefreshing(this.isRefresh);
        } else {
            // ++page raises the field and assigns the result, so a load-more from page 3 requests
            // page 4; a refresh requests 1.
            page = !this.isRefresh ? ++page : 1;
            loadFirstPage();
        }
    }

    @Override
    public void loadFirstPage() {
        // The refresh copy picks replace or append, and requestedPage decides whether a failure
        // rolls the page back.
        final boolean refresh = isRefresh;
        final int requestedPage = page;
        rxManager.add(
                model
                        .searchShops(AppStateUtils.getSessionId(), keyword, page, pageSize)
                        .subscribe(
                                new ResultCallback<ShopSearchShopBean>(context, false) {
                                    @Override
                                    protected void onSuccess(BaseRespose<ShopSearchShopBean> baseRespose) {
                                        super.onSuccess(baseRespose);
                                        if (baseRespose.success()) {
                                            if (refresh) {
                                                shopListAdapter.replaceAll(baseRespose.data.getList());
                                            } else {
                                                shopListAdapter.addAll(baseRespose.data.getList());
                                            }
                                            // Only a successful response sets the flag; a failure
                                            // keeps the previous value.
                                            isLastPage = baseRespose.data.isLastPage();
                                        } else {
                                            view.showMessage(baseRespose.desc);
                                            // Only a failed load-more rolls back, and only if no
                                            // later request has moved the page. Example:
                                            // requesting page 4 and failing leaves page 3, so the
                                            // next load-more asks for 4 again. A refresh needs no
                                            // rollback because it stays on 1.
                                            if (!refresh && page == requestedPage) {
                                                page = requestedPage - 1;
                                            }
                                        }
                                        // setRefreshing runs on success, on a server error and in
                                        // onError, so the indicator always ends.
                                        view.setRefreshing(refresh);
                                    }

                                    @Override
                                    protected void onError(String errMsg) {
                                        super.onError(errMsg);
                                        // Same rollback as for a server error, for failures
                                        // delivered to onError.
                                        if (!refresh && page == requestedPage) {
                                            page = requestedPage - 1;
                                        }
                                        view.setRefreshing(refresh);
                                    }
                                }
                        )
        );
    }

    @Override
    public void loadNextPage() {
        if (collectShopId == -1) {
            return;
        }
        final ShopViewBean shop = (ShopViewBean) shopListAdapter.getData().get(clickedPosition);
        rxManager.add(
                model
                        .followShop(AppStateUtils.getSessionId(), collectShopId)
                        .subscribe(
                                new ResultCallback(context, true) {
                                    @Override
                                    protected void onSuccess(BaseRespose baseRespose) {
                                        super.onSuccess(baseRespose);
                                        if (baseRespose.success()) {
                                            // The shop is taken when the long press happened; its
                                            // row is looked up again when the response arrives.
                                            int status = shop.getShopCollect();
                                            int followSum = shop.getFans();

                                            //刷新list
                                            shop.setShopCollect(status == 1 ? 0 : 1);
                                            shop.setFans(status == 1 ? followSum - 1 : followSum + 1);

                                            // If the object is no longer found in the adapter
                                            // data, for example after a refresh replaced the list,
                                            // indexOf gives -1 and no row is redrawn.
                                            int index = shopListAdapter.getData().indexOf(shop);
                                            if (index >= 0) {
                                                shopListAdapter.notifyItemChanged(index);
                                            }
                                        }
                                    }

                                }
                        )
        );
    }


    public String getKeyword() {
        return keyword;
    }

    /**
     * Affects only requests sent afterwards; it does not reload the list by itself.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
