package com.valrovex.topten.ui.me.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.ui.me.contract.SetUpContract;

import rx.Observable;

public class SetUpModel implements SetUpContract.Model {


    @Override
    public Observable<BaseRespose> saveValue(String smsCode) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).exit(smsCode)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * The int smsCode fills the first cancelUserInfo argument, the slot CancellationModel fills with
     * an order id. The status is fixed at "1".
     */
    @Override
    public Observable<BaseRespose> saveSwitch(int smsCode) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).cancelUserInfo(smsCode,"1")
                .compose(RxSchedulers.applySchedulers());
    }
}
