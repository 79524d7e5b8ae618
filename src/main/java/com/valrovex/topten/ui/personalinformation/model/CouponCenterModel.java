/*
 * Gives the coupon center two primary-environment calls: a paged coupon list filtered by status,
 * and a claim by coupon id. Each is returned as a composed Observable.
 */
package com.valrovex.topten.ui.personalinformation.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.Coupon;
import com.valrovex.topten.ui.personalinformation.contract.CouponCenterContract;

import java.util.List;

import rx.Observable;

public class CouponCenterModel implements CouponCenterContract.Model {
    @Override
    public Observable<BaseRespose<List<Coupon>>> fetchCoupons(String sessionId, int page, int pageSize, int status) {
        // The payload is a bare List<Coupon> instead of a page bean, so the list itself carries no
        // page metadata.
        return ApiClient.getApiService(Environment2.getPrimaryType()).getShareCouponsByUse(sessionId, page, pageSize, status)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> claimCoupon(String sessionId, int couponId) {
        // Claiming calls addDiscount with the coupon id, and the untyped response exposes only the
        // envelope.
        return ApiClient.getApiService(Environment2.getPrimaryType()).addDiscount(sessionId, couponId)
                .compose(RxSchedulers.applySchedulers());
    }
}
