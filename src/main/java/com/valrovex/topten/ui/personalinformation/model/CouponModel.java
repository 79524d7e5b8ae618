package com.valrovex.topten.ui.personalinformation.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.BannerBean;
import com.valrovex.topten.ui.personalinformation.contract.CouponContract;

import rx.Observable;

public class CouponModel implements CouponContract.Model {
    /**
     * Neither call in this model takes a session id.
     */
    @Override
    public Observable<BaseRespose<BannerBean>> fetchBanner(int targetType) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).getBannerPage(targetType)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Both ids are ints, so swapping bannerId and couponId still compiles. Keep the order the API
     * method expects.
     */
    @Override
    public Observable<BaseRespose> claimBannerCoupon(int bannerId, int couponId) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).updateUserSetup(bannerId, couponId)
                .compose(RxSchedulers.applySchedulers());
    }
}
