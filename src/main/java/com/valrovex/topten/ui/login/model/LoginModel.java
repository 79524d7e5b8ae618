/*
 * Implements the login Model by mapping each contract call onto one request on the primary
 * environment's service. Each method passes its arguments through and applies the shared scheduler
 * transformer before handing the Observable to the caller.
 */
package com.valrovex.topten.ui.login.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.InformationBean;
import com.valrovex.topten.ui.login.contract.LoginContract;

import rx.Observable;

public class LoginModel implements LoginContract.Model {
    @Override
    public Observable<BaseRespose<InformationBean>> loginWithPassword(String phone, String password) {
        // Besides phone and password, the request carries the constant string "1" as its third
        // argument.
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .login(phone, password, String.valueOf(1))
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<InformationBean>> fetchUserByToken(String token) {
        // The token is sent to the loginAppQq request unchanged.
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .loginAppQq(token)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<InformationBean>> loginWithWeChat(String head, String nick, String code, String type, String unionId) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .microLetterLogin(head, nick, code, type, unionId)
                .compose(RxSchedulers.applySchedulers());
    }
}
