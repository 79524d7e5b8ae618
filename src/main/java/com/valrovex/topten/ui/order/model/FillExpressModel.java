/*
 * Builds the calls for filling in return shipping: fetching the courier list and saving the chosen
 * courier, tracking code and phone via deliverRefund. Both use the API service for
 * Environment2.getPrimaryType() with RxSchedulers.applySchedulers() composed on.
 */
package com.valrovex.topten.ui.order.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.ExpressBean;
import com.valrovex.topten.ui.order.contract.FillExpressContract;

import java.util.List;

import rx.Observable;

public class FillExpressModel implements FillExpressContract.Model {
    @Override
    public Observable<BaseRespose> saveExpress(String sessionId, int orderGoodsId, int expressId, String expressCode, String phone) {
        // The values are passed to deliverRefund in the same order; nothing is checked here.
        return ApiClient.getApiService(Environment2.getPrimaryType()).deliverRefund(sessionId, orderGoodsId, expressId, expressCode, phone).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<List<ExpressBean>>> fetchExpressCompanies(String sessionId) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).getDeliveryList(sessionId).compose(RxSchedulers.applySchedulers());
    }
}
