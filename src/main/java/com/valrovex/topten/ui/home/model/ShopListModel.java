/*
 * Wraps two shop requests on the primary API service as Observables; each forwards its arguments
 * unchanged, and the presenter subscribes.
 */
package com.valrovex.topten.ui.home.model;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.ShopSearchShopBean;
import com.valrovex.topten.ui.home.contract.ShopListContract;

import rx.Observable;

/**
 * Shop search by title, and following or unfollowing a shop.
 */
public class ShopListModel implements ShopListContract.Model {
    /**
     * filter, key, pageCount and pageIndex reach searchShop in that order; any paging arithmetic
     * is left to the caller.
     */
    @Override
    public Observable<BaseRespose<ShopSearchShopBean>> searchShops(String filter, String key, int pageCount, int pageIndex) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .searchShop(filter, key, pageCount, pageIndex)
                .compose(RxSchedulers.<BaseRespose<ShopSearchShopBean>>applySchedulers());
    }

    /**
     * Sends the token and shop id to cancelShopCollect and returns a raw BaseRespose with no typed
     * payload.
     */
    @Override
    public Observable<BaseRespose> followShop(String token, int shopId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .cancelShopCollect(token, shopId)
                .compose(RxSchedulers.<BaseRespose>applySchedulers());
    }
}
