package com.valrovex.topten.ui.me.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.ui.me.contract.ChangeMobileContract;
import com.valrovex.topten.utils.AppStateUtils;

import rx.b_2;

public class ChangeMobileModel implements ChangeMobileContract.Model {
    @Override
    public b_2<BaseRespose> sendSmsCode(String mobile) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).sendSmsCode(mobile)
                .a(RxSchedulers.applySchedulers());
    }

    @Override
    public b_2<BaseRespose> verifySmsCode(String mobile, String smsCode) {
        // Also sends the invitation code from AppStateUtils, read at call time, so whatever value
        // is current goes with each request.
        return ApiClient.getApiService(Environment2.getPrimaryType()).changeMobile(mobile,smsCode, AppStateUtils.getInvitationCode())
                .a(RxSchedulers.applySchedulers());
    }
}
