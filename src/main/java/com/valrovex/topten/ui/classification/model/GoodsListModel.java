/*
 * Builds the requests behind the goods list screen: a paged goods search, one shop's goods, and a
 * region list by parent id. Each method gets the API service for Environment2.getPrimaryType(),
 * forwards its arguments unchanged, and applies RxSchedulers.applySchedulers() to the returned
 * Observable.
 */
package com.valrovex.topten.ui.classification.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.GoodsPageSearchBean;
import com.valrovex.topten.bean.RegionListBean;
import com.valrovex.topten.bean.ShopGoodsBean;
import com.valrovex.topten.ui.classification.contract.GoodsListContract;

import java.util.List;

import rx.Observable;

public class GoodsListModel implements GoodsListContract.Model {

    @Override
    public Observable<BaseRespose<GoodsPageSearchBean>> requestGoodsPageSearch(int pageNumber, int pageSize, String search, String sales, String price, String time, String oneLabelId, String twoLabelId, String threeLabelId, String brandId, String province, String city, String specialZoneType, String isArea) {
        // All fourteen arguments are passed by position, so changing the parameter order on either
        // side changes which value the service receives.
        return ApiClient.getApiService(Environment2.getPrimaryType()).searchGoods(pageNumber, pageSize, search, sales, price, time, oneLabelId, twoLabelId, threeLabelId, brandId, province, city, specialZoneType, isArea)
                .compose(RxSchedulers.applySchedulers());
    }
    @Override
    public Observable<BaseRespose<ShopGoodsBean>> requestShopGoods(int shopId, int pageNumber, int pageSize, String sales, String price, String time, String title, String oneLabelId, String twoLabelId) {
        // The shop id comes first, ahead of the paging values; the order differs from
        // requestGoodsPageSearch.
        return ApiClient.getApiService(Environment2.getPrimaryType()).getShopGoods(shopId, pageNumber, pageSize, sales, price, time, title, oneLabelId, twoLabelId)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<List<RegionListBean>>> requestRegionList(String pid) {
        // The parent id goes to the service as given, with no check for null or empty.
        return ApiClient.getApiService(Environment2.getPrimaryType()).getRegionList(pid)
                .compose(RxSchedulers.applySchedulers());
    }
}
