/*
 * Makes the requests behind the validation order list: loading orders by status, listing express
 * companies, setting a courier number on an order and calling receiveAntifake for an order. Each
 * builds a call on the primary-type API service and returns it with RxSchedulers.applySchedulers
 * applied.
 */
package com.valrovex.topten.ui.me.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.ui.me.bean.ExpressCompany;
import com.valrovex.topten.ui.me.bean.PagedList;
import com.valrovex.topten.ui.me.contract.ValidationContract;

import java.util.List;

import rx.Observable;

public class ValidationModel implements ValidationContract.Model {
    @Override
    public Observable<BaseRespose<PagedList>> fetchValidationInfo(String sessionId, String status) {
        // The third argument to getAntifakeOrders is fixed at "10", so callers choose only the
        // session and the status.
        return ApiClient.getApiService(Environment2.getPrimaryType()).
                getAntifakeOrders(sessionId, status, "10").compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<List<ExpressCompany>>> fetchValidationList(String sessionId) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).getLogisticsList(sessionId)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<Object>> submitValidationData(String sessionId, String company, String orderNumber, String courierNumber) {
        // company, orderNumber and courierNumber are all Strings passed by position, so their
        // order must match the order setLogisticsNumber expects.
        return ApiClient.getApiService(Environment2.getPrimaryType()).setLogisticsNumber(sessionId, company, orderNumber, courierNumber)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<Object>> checkValidation(String sessionId, String orderNumber) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).receiveAntifake(sessionId, orderNumber)
                .compose(RxSchedulers.applySchedulers());
    }
}
