/*
 * Serves the coupon tabs. Two paged fetches filtered by status return different bean types,
 * DiscountPageUserBean and CouponPage. A third call exchanges a typed code. All three send the
 * session id and status to the primary-environment API service through
 * RxSchedulers.applySchedulers.
 */
package com.valrovex.topten.ui.personalinformation.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.CouponPage;
import com.valrovex.topten.bean.DiscountPageUserBean;
import com.valrovex.topten.ui.personalinformation.contract.CouponItemContract;

import rx.Observable;

public class CouponItemModel implements CouponItemContract.Model {
    @Override
    public Observable<BaseRespose<DiscountPageUserBean>> fetchDiscountCoupons(String sessionId, int page, int pageSize, int status) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).getDiscountPageUser(sessionId, page, pageSize, status)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> exchangeCouponCode(String sessionId, String couponCode, int status) {
        // Sends the code as a String to giveDiscount along with status, with no trimming or
        // validation here.
        return ApiClient.getApiService(Environment2.getPrimaryType()).giveDiscount(sessionId, couponCode, status)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<CouponPage>> fetchCouponPage(String sessionId, int page, int pageSize, int status) {
        // Takes the same four arguments as fetchDiscountCoupons but calls getUserDiscount and
        // parses into CouponPage. Pick between the two methods by the bean the screen expects.
        return ApiClient.getApiService(Environment2.getPrimaryType()).getUserDiscount(sessionId, page, pageSize, status)
                .compose(RxSchedulers.applySchedulers());
    }
}
