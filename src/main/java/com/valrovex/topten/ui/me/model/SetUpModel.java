package com.valrovex.topten.ui.me.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.ui.me.contract.SetUpContract;

import rx.b_2;

public class SetUpModel implements SetUpContract.Model {


    @Override
    public b_2<BaseRespose> saveValue(String smsCode) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).saveValue(smsCode)
                .a(RxSchedulers.applySchedulers());
    }

    /**
     * The int smsCode fills the first updateStatus argument, the slot CancellationModel fills with
     * an order id. The status is fixed at "1".
     */
    @Override
    public b_2<BaseRespose> saveSwitch(int smsCode) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).updateStatus(smsCode,"1")
                .a(RxSchedulers.applySchedulers());
    }
}
