/*
 * Fetches one page of a special zone's goods from the primary API service and returns the request
 * as an Observable for the presenter to subscribe to.
 */
package com.valrovex.topten.ui.home.model;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.GoodsSpecialZoneBean;
import com.valrovex.topten.ui.home.contract.DistrictListContract;

import rx.Observable;

/**
 * One page of a special zone's goods, with the sales and price filters.
 */
public class DistrictListModel implements DistrictListContract.Model {
    /**
     * The zone id, offset, limit, token and client pass straight through in that order; nothing
     * here checks them, and the schedulers are applied before the caller subscribes.
     */
    @Override
    public Observable<BaseRespose<GoodsSpecialZoneBean>> getDistrictGoods(String specialZoneId, int offset, int limit,
                                                                       String token, String client) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getSpecialZoneGoods(specialZoneId, offset, limit, token, client)
                .compose(RxSchedulers.<BaseRespose<GoodsSpecialZoneBean>>applySchedulers());
    }
}
