/*
 * Serves the shop home page's discount requests: one loads the shop's discount view and two claim
 * a discount. Each goes through the primary API service with the shared Rx schedulers. No state is
 * kept, so the calls are independent.
 */
package com.valrovex.topten.ui.commodity.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.ShopDiscount;
import com.valrovex.topten.ui.commodity.contract.ShopHomePageContract;

import rx.Observable;

public class ShopHomePageModel implements ShopHomePageContract.Model {


    /**
     * shopId is an int here and sessionId a String, in getShopDiscountView's order.
     */
    @Override
    public Observable<BaseRespose<ShopDiscount>> requestDiscounts(int shopId, String sessionId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getShopDiscountView(shopId, sessionId)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Both claim a discount through the same addDiscount call.
     */
    @Override
    public Observable<BaseRespose> requestReceiveDiscount(String sessionId, int id) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .addDiscount(sessionId, id)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Its body matches requestReceiveDiscount, so any change to how a discount is claimed has to
     * be made in both methods.
     */
    @Override
    public Observable<BaseRespose> requestReceiveCoupon(String sessionId, int id) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .addDiscount(sessionId, id)
                .compose(RxSchedulers.applySchedulers());
    }
}
