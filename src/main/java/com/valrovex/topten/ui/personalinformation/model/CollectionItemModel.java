/*
 * Backs the favourites lists with four primary-environment API calls. Two paged fetches return
 * collected goods and collected shops. Two removals are keyed by shop id or by goods id. Every
 * call returns the service's Observable after composing RxSchedulers.applySchedulers.
 */
package com.valrovex.topten.ui.personalinformation.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.GoodsPageCollectListBean;
import com.valrovex.topten.bean.ShopPageCollectBean;
import com.valrovex.topten.ui.personalinformation.contract.CollectionItemContract;

import rx.Observable;

public class CollectionItemModel implements CollectionItemContract.Model {
    @Override
    public Observable<BaseRespose<GoodsPageCollectListBean>> fetchGoodsCollect(String sessionId, int page, int pageSize) {
        // page and pageSize are forwarded as given, with no range check here, so any bounds rule
        // lives in the caller or the server.
        return ApiClient.getApiService(Environment2.getPrimaryType()).getPageCollectGoods(sessionId, page, pageSize)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<ShopPageCollectBean>> fetchShopCollect(String sessionId, int page, int pageSize) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).getShopPageCollect(sessionId, page, pageSize)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Shop ids are ints here, while goods ids in deleteGoodsCollect are strings. Keep the types in
     * line with the API service signature.
     */
    @Override
    public Observable<BaseRespose> deleteShopCollect(String sessionId, int shopId) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).cancelShopCollect(sessionId, shopId)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> deleteGoodsCollect(String sessionId, String goodsId) {
        // Removing a goods favourite goes through the service's isCollectGoods method with the
        // String goodsId. The untyped response carries only the envelope.
        return ApiClient.getApiService(Environment2.getPrimaryType()).isCollectGoods(sessionId, goodsId)
                .compose(RxSchedulers.applySchedulers());
    }
}
