/*
 * Loads a shop's goods through two requests that share the same sort and filter arguments. Each
 * one gets the primary API service, forwards the arguments unchanged and applies the shared Rx
 * schedulers. No state is kept between calls.
 */
package com.valrovex.topten.ui.commodity.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.ShopGoodsBean;
import com.valrovex.topten.ui.commodity.contract.ShopAllMerchandiseContract;

import rx.Observable;

public class ShopAllMerchandiseModel implements ShopAllMerchandiseContract.Model {

    /**
     * Only this variant sends brandId, and it calls getShopGoods instead of getShopActivityGoods.
     */
    @Override
    public Observable<BaseRespose<ShopGoodsBean>> requestGoodsFiltered(int shopId, int priceSort, int positionSort, String name, String priceScope, String couponId, String shopSortId, String goodsSortId, String brandId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getShopGoods(shopId, priceSort, positionSort, name, priceScope, couponId, shopSortId, goodsSortId, brandId)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<ShopGoodsBean>> requestGoods(int shopId, int priceSort, int positionSort, String name, String priceScope, String couponId, String shopSortId, String goodsSortId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getShopActivityGoods(shopId, priceSort, positionSort, name, priceScope, couponId, shopSortId, goodsSortId)
                .compose(RxSchedulers.applySchedulers());
    }
}
