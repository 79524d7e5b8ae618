/*
 * Supplies the splash screen's one request, fetching the basic app settings from the service for
 * Environment2.getPrimaryType() with the shared RxSchedulers transformer applied; the call matches
 * MainModel.fetchAppBasic.
 */
package com.valrovex.topten.ui.main.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.AppBasicGetBean;
import com.valrovex.topten.ui.main.contract.SplashContract;

import rx.Observable;

public class SplashModel implements SplashContract.Model {
    @Override
    public Observable<BaseRespose<AppBasicGetBean>> fetchAppBasic() {
        return ApiClient.getApiService(Environment2.getPrimaryType()).getAppBasic()
                .compose(RxSchedulers.applySchedulers());
    }
}
