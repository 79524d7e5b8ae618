package com.valrovex.topten.ui.commodity.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.ShopViewBean;
import com.valrovex.topten.ui.commodity.contract.ShopContract;

import rx.b_2;

public class ShopModel implements ShopContract.Model {

    @Override
    public b_2<BaseRespose<ShopViewBean>> requestShopView(String shopId, String userId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getShopView(shopId, userId)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * Parameter types are the reverse of requestShopView: shopId is a String and userId an int, in
     * getFollowState's order.
     */
    @Override
    public b_2<BaseRespose> requestFollowState(String shopId, int userId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getFollowState(shopId, userId)
                .a(RxSchedulers.applySchedulers());
    }
}
