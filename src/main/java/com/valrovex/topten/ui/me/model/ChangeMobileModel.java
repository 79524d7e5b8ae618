package com.valrovex.topten.ui.me.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.ui.me.contract.ChangeMobileContract;
import com.valrovex.topten.utils.AppStateUtils;

import rx.Observable;

public class ChangeMobileModel implements ChangeMobileContract.Model {
    @Override
    public Observable<BaseRespose> sendSmsCode(String mobile) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).getBindingPhoneCode(mobile)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> verifySmsCode(String mobile, String smsCode) {
        // Also sends the session id from AppStateUtils, read at call time, so whatever value
        // is current goes with each request.
        return ApiClient.getApiService(Environment2.getPrimaryType()).changePhone(mobile,smsCode, AppStateUtils.getSessionId())
                .compose(RxSchedulers.applySchedulers());
    }
}
