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
    public Observable<BaseRespose<GoodsPageSearchBean>> a(int categoryId, int current, String order, String color, String style, String size, String setting_id, String product, String img, String project, String typeName, String typeId, String kol, String ascOrDesc_price) {
        // Most filters are Strings passed by position, so a swapped argument still compiles but
        // sends the wrong filter.
        return ApiClient.getApiService(Environment2.getPrimaryType()).searchGoods(categoryId, current, order, color, style, size, setting_id, product, img, project, typeName, typeId, kol, ascOrDesc_price)
                .compose(RxSchedulers.applySchedulers());
    }
    @Override
    public Observable<BaseRespose<ShopGoodsBean>> a(int current, int size, int order, String color, String style, String ascOrDesc_price, String product, String typeName, String typeId) {
        // The argument order differs from the page search above: ascOrDesc_price comes before
        // product here. Keep each call matched to its own service signature.
        return ApiClient.getApiService(Environment2.getPrimaryType()).getShopGoods(current, size, order, color, style, ascOrDesc_price, product, typeName, typeId)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<List<RegionListBean>>> a(String pid) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).getRegionList(pid)
                .compose(RxSchedulers.applySchedulers());
    }
}
