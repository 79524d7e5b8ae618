/*
 * Wraps the API calls for buying a transferred VIP. fetchTransferVip loads a transfer's details,
 * and three order calls then take the same session, transfer id and pay type. They differ only in
 * the service method they call and the payload type they parse. Every call goes to the
 * primary-environment service and is composed with RxSchedulers.applySchedulers before it is
 * returned.
 */
package com.valrovex.topten.ui.personalinformation.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.TransferVip;
import com.valrovex.topten.bean.WxOrderPayBean;
import com.valrovex.topten.ui.personalinformation.contract.BuyVipContract;

import rx.Observable;

public class BuyVipModel implements BuyVipContract.Model {
    @Override
    public Observable<BaseRespose<TransferVip>> fetchTransferVip(String sessionId, int id) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).getTransferDetail(sessionId, id)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<String>> createAlipayOrder(String sessionId, int transferId, int payType) {
        // Forwards to transferOrderResult. payType passes through unchanged, so this method
        // doesn't decide what it means.
        return ApiClient.getApiService(Environment2.getPrimaryType()).transferOrderResult(sessionId, transferId, payType)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Takes the same parameters as createAlipayOrder, but the response body is parsed as a
     * WxOrderPayBean instead of a String.
     */
    @Override
    public Observable<BaseRespose<WxOrderPayBean>> createWxOrder(String sessionId, int transferId, int payType) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).transferOrder(sessionId, transferId, payType)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> payWithBalance(String sessionId, int transferId, int payType) {
        // Calls transferOrderRequest. The response is an untyped BaseRespose, so the caller gets
        // only the envelope and no typed payload.
        return ApiClient.getApiService(Environment2.getPrimaryType()).transferOrderRequest(sessionId, transferId, payType)
                .compose(RxSchedulers.applySchedulers());
    }
}
