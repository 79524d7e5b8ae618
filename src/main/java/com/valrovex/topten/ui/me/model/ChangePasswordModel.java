package com.valrovex.topten.ui.me.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.ui.me.contract.ChangePasswordContract;

import rx.Observable;

public class ChangePasswordModel implements ChangePasswordContract.Model {
    /**
     * Sends only the old password, with no session id, unlike updatePassword below.
     */
    @Override
    public Observable<BaseRespose> checkPassword(String oldPassword) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).getForgetCode(oldPassword)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> updatePassword(String sessionId, String newPassword, String smsCode, String mobile) {
        // The order must stay session, new password, SMS code, mobile. All are Strings, so a swap
        // would compile.
        return ApiClient.getApiService(Environment2.getPrimaryType()).updateForgetPassword(sessionId,newPassword,smsCode,mobile)
                .compose(RxSchedulers.applySchedulers());
    }
}
