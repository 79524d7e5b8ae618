/*
 * Calls getNeedRealName for the profile screen. It uses the API service for Environment2's
 * secondary type, while the other models here use the primary type, and it applies
 * RxSchedulers.applySchedulers.
 */
package com.valrovex.topten.ui.me.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.ui.me.contract.MeContract;

import rx.Observable;

public class MeModel implements MeContract.Model {

    @Override
    public Observable<BaseRespose> fetchUserInfo() {
        return ApiClient.getApiService(Environment2.getSecondaryType()).getNeedRealName()
                .compose(RxSchedulers.applySchedulers());
    }
}
