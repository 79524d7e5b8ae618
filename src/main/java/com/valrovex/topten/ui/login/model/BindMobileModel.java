/*
 * Implements the bind-mobile Model by forwarding each call to one service method and applying the
 * shared scheduler transformer to the resulting Observable. requestCode and bindMobile use the
 * primary environment's service, and fetchUserInfo uses the secondary one.
 */
package com.valrovex.topten.ui.login.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.InformationBean;
import com.valrovex.topten.ui.login.contract.BindMobileContract;

import rx.Observable;

public class BindMobileModel implements BindMobileContract.Model {

    @Override
    public Observable<BaseRespose> requestCode(String phone) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getThirdPartyLoginBindingsCode(phone)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<InformationBean>> bindMobile(String mobile, String code, String head, String nick, int type, String accessToken, String unionId, String name, String idCard) {
        // Arguments are passed on in the order received; no field is checked or trimmed here.
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .bindThirdPartyLogin(mobile, code, head, nick, type, accessToken, unionId, name, idCard)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> fetchUserInfo() {
        // Uses getNeedRealName on the secondary service, the same request that
        // RegisterModel.fetchUserInfo makes.
        return ApiClient.getApiService(Environment2.getSecondaryType())
                .getNeedRealName()
                .compose(RxSchedulers.applySchedulers());
    }
}
