/*
 * Pairs a coupon detail fetch with an exchange request for the same coupon id. Both send the
 * session id to the primary-environment service and return composed Observables.
 */
package com.valrovex.topten.ui.personalinformation.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.Coupon;
import com.valrovex.topten.ui.personalinformation.contract.ExchangeDetailContract;

import rx.Observable;

public class ExchangeDetailModel implements ExchangeDetailContract.Model {
    @Override
    public Observable<BaseRespose> exchangeCouponById(String sessionId, int couponId) {
        // The third argument to exchangeShare is always the literal 1, and callers can't change it
        // through this method.
        return ApiClient.getApiService(Environment2.getPrimaryType()).exchangeShare(sessionId, couponId, 1)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<Coupon>> fetchCouponDetail(String sessionId, int couponId) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).getShareView(sessionId, couponId)
                .compose(RxSchedulers.applySchedulers());
    }
}
