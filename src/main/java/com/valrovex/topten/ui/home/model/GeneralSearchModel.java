/*
 * Gives the search screen two requests without parameters, hot words and recommended shops. Each
 * one looks up the primary API service at call time and is composed with RxSchedulers before it is
 * returned. Nothing subscribes here; the presenter does, and neither request depends on the other.
 */
package com.valrovex.topten.ui.home.model;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.HotGetBean;
import com.valrovex.topten.bean.ShopRecommendShopBean;
import com.valrovex.topten.ui.home.contract.GeneralSearchContract;

import java.util.List;

import rx.Observable;

/**
 * Hot search words and recommended shops for the search screen's tags.
 */
public class GeneralSearchModel implements GeneralSearchContract.Model {
    @Override
    public Observable<BaseRespose<List<HotGetBean>>> getHotSearchList() {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getHotList()
                .compose(RxSchedulers.<BaseRespose<List<HotGetBean>>>applySchedulers());
    }

    @Override
    public Observable<BaseRespose<List<ShopRecommendShopBean>>> getRecommendShopList() {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getRecommendShop()
                .compose(RxSchedulers.<BaseRespose<List<ShopRecommendShopBean>>>applySchedulers());
    }
}
