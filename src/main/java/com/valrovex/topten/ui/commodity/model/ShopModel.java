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
     * Parameter types are the reverse of requestShopView: shopId is a String and userId an int, in
     * cancelShopCollect's order (the shop favourite toggle).
     */
    @Override
    public Observable<BaseRespose> requestFollowState(String shopId, int userId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .cancelShopCollect(shopId, userId)
                .compose(RxSchedulers.applySchedulers());
    }
}
