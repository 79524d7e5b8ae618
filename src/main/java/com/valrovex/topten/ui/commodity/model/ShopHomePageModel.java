package com.valrovex.topten.ui.commodity.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.ShopDiscount;
import com.valrovex.topten.ui.commodity.contract.ShopHomePageContract;

import rx.b_2;

public class ShopHomePageModel implements ShopHomePageContract.Model {


    /**
     * userId is an int here but a String in the follow calls below, and shopId the reverse, so
     * callers must convert accordingly.
     */
    @Override
    public b_2<BaseRespose<ShopDiscount>> requestDiscounts(int userId, String shopId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getShopDiscount(userId, shopId)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * Follow and unfollow take the same arguments and differ only in the service call.
     */
    @Override
    public b_2<BaseRespose> requestCancelFollow(String userId, int shopId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .unfollowShop(userId, shopId)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b_2<BaseRespose> requestFollow(String userId, int shopId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .followShop(userId, shopId)
                .a(RxSchedulers.applySchedulers());
    }
}
