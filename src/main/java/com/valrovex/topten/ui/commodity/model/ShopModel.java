/*
 * Handles the shop page's requests: loading the shop view and toggling the shop as a favourite.
 * Each goes through the primary API service with the shared Rx schedulers, and no state is stored.
 */
package com.valrovex.topten.ui.commodity.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.ShopViewBean;
import com.valrovex.topten.ui.commodity.contract.ShopContract;

import rx.Observable;

public class ShopModel implements ShopContract.Model {

    @Override
    public Observable<BaseRespose<ShopViewBean>> requestShopView(String shopId, String userId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getShopView(shopId, userId)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Sends cancelShopCollect (the shop favourite toggle) with the session id and the shop id.
     */
    @Override
    public Observable<BaseRespose> requestToggleCollect(String sessionId, int shopId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .cancelShopCollect(sessionId, shopId)
                .compose(RxSchedulers.applySchedulers());
    }
}
