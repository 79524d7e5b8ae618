package com.valrovex.topten.ui.login.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.ui.login.contract.ForgetPasswordContract;

import rx.Observable;

public class ForgetPasswordModel implements ForgetPasswordContract.Model {

    @Override
    public Observable<BaseRespose> requestCode(String phone) {
        // The contract's requestCode maps to the service's getForgetCode.
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getForgetCode(phone)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> resetPassword(String password, String repeatPassword, String mobile, String code) {
        // password and repeatPassword are sent as given; this model does not check that they match.
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .updateForgetPassword(password, repeatPassword, mobile, code)
                .compose(RxSchedulers.applySchedulers());
    }
}
