package com.valrovex.topten.ui.me.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.ui.me.contract.ChangePasswordContract;

import rx.Observable;

public class ChangePasswordModel implements ChangePasswordContract.Model {
    /**
     * Sends only the mobile number, with no session id, unlike updatePassword below.
     */
    @Override
    public Observable<BaseRespose> sendSmsCode(String mobile) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).getForgetCode(mobile)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> updatePassword(String password, String repeatPassword, String mobile, String code) {
        // The order must stay password, repeated password, mobile, code. All are Strings, so a swap
        // would compile.
        return ApiClient.getApiService(Environment2.getPrimaryType()).updateForgetPassword(password,repeatPassword,mobile,code)
                .compose(RxSchedulers.applySchedulers());
    }
}
