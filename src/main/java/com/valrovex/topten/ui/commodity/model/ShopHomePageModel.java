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
     * userId is an int here but a String in the follow calls below, and shopId the reverse, so
     * callers must convert accordingly.
     */
    @Override
    public Observable<BaseRespose<ShopDiscount>> requestDiscounts(int userId, String shopId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getShopDiscountView(userId, shopId)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Follow and unfollow take the same arguments and differ only in the service call.
     */
    @Override
    public Observable<BaseRespose> requestCancelFollow(String userId, int shopId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .addDiscount(userId, shopId)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> requestFollow(String userId, int shopId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .addDiscount(userId, shopId)
                .compose(RxSchedulers.applySchedulers());
    }
}
