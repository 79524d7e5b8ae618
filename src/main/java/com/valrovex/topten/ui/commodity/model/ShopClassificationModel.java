/*
 * Fetches a shop's goods categories through the primary API service with the shared Rx schedulers
 * applied; it keeps no state.
 */
package com.valrovex.topten.ui.commodity.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.GoodsClasifyBean;
import com.valrovex.topten.ui.commodity.contract.ShopClassificationContract;

import java.util.List;

import rx.Observable;

public class ShopClassificationModel implements ShopClassificationContract.Model {

    @Override
    public Observable<BaseRespose<List<GoodsClasifyBean>>> requestCategories(String shopId, int goodsClassifyId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getShopClassification(shopId, goodsClassifyId)
                .compose(RxSchedulers.applySchedulers());
    }
}
