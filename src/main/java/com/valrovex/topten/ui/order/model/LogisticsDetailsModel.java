/*
 * Fetches shipment tracking for one id through queryKuaidi, on the API service for
 * Environment2.getPrimaryType() with RxSchedulers.applySchedulers() composed on.
 */
package com.valrovex.topten.ui.order.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.KuaidiQueryBean;
import com.valrovex.topten.ui.order.contract.LogisticsDetailsContract;

import rx.Observable;

public class LogisticsDetailsModel implements LogisticsDetailsContract.Model {
    @Override
    public Observable<BaseRespose<KuaidiQueryBean>> fetchLogistics(String sessionId, int id) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).queryKuaidi(sessionId, id).compose(RxSchedulers.applySchedulers());
    }
}
