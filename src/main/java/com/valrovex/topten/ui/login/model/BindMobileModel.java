package com.valrovex.topten.ui.login.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.InformationBean;
import com.valrovex.topten.ui.login.contract.BindMobileContract;

import rx.Observable;

/**
 * Every call goes through ApiClient and applies RxSchedulers.applySchedulers, so subscribers all
 * get the same shared scheduling.
 */
public class BindMobileModel implements BindMobileContract.Model {

    @Override
    public Observable<BaseRespose> requestCode(String phone) {
        // requestCode and bindMobile use the service built for the primary environment type.
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getThirdPartyLoginBindingsCode(phone)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<InformationBean>> bindMobile(String openId, String mobile, String code, String inviteCode, int platform, String nickname, String headImg, String deviceToken, String pushAlias) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .bindThirdPartyLogin(openId, mobile, code, inviteCode, platform, nickname, headImg, deviceToken, pushAlias)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> fetchUserInfo() {
        // fetchUserInfo uses the secondary environment type, not the primary one used by the other
        // two calls.
        return ApiClient.getApiService(Environment2.getSecondaryType())
                .getNeedRealName()
                .compose(RxSchedulers.applySchedulers());
    }
}
