/*
 * Fetches the details of one refund through getRefundDetail, on the API service for
 * Environment2.getPrimaryType() with RxSchedulers.applySchedulers() composed on.
 */
package com.valrovex.topten.ui.order.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.RefundDetailBean;
import com.valrovex.topten.ui.order.contract.RefundDetailContract;

import rx.Observable;

public class RefundDetailsModel implements RefundDetailContract.Model {

    @Override
    public Observable<BaseRespose<RefundDetailBean>> fetchRefundDetail(String sessionId, int orderId) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).getRefundDetail(sessionId, orderId).compose(RxSchedulers.applySchedulers());

    }
}
