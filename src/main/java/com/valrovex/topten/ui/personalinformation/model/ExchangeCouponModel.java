/*
 * Loads a paged list of exchangeable coupons, filtered by status, from getLifeShareCoupons on the
 * primary-environment service.
 */
package com.valrovex.topten.ui.personalinformation.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.Coupon;
import com.valrovex.topten.ui.personalinformation.contract.ExchangeCouponContract;

import java.util.List;

import rx.Observable;

public class ExchangeCouponModel implements ExchangeCouponContract.Model {
    @Override
    public Observable<BaseRespose<List<Coupon>>> fetchExchangeCoupons(String sessionId, int page, int pageSize, int status) {
        // Returns a bare List<Coupon> payload, the same shape as CouponCenterModel.fetchCoupons
        // but from a different service method.
        return ApiClient.getApiService(Environment2.getPrimaryType()).getLifeShareCoupons(sessionId, page, pageSize, status)
                .compose(RxSchedulers.applySchedulers());
    }
}
