/*
 * Holds two calls that send no session id: a banner lookup by target type and a step-count upload
 * keyed by user id. Both go to the primary-environment service.
 */
package com.valrovex.topten.ui.personalinformation.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.BannerBean;
import com.valrovex.topten.ui.personalinformation.contract.CouponContract;

import rx.Observable;

public class CouponModel implements CouponContract.Model {
    @Override
    public Observable<BaseRespose<BannerBean>> fetchBanner(int targetType) {
        // targetType goes straight to getBannerPage; the server decides which values it accepts.
        return ApiClient.getApiService(Environment2.getPrimaryType()).getBannerPage(targetType)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Both are ints, so swapping userId and steps still compiles. Keep the order the API
     * method expects.
     */
    @Override
    public Observable<BaseRespose> uploadSteps(int userId, int steps) {
        // The response is untyped, so the caller can read the outcome only from the envelope.
        return ApiClient.getApiService(Environment2.getPrimaryType()).updateUserSetup(userId, steps)
                .compose(RxSchedulers.applySchedulers());
    }
}
