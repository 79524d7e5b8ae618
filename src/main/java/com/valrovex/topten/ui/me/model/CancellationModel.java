package com.valrovex.topten.ui.me.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.ui.me.contract.CancellationContract;

import rx.b_2;

public class CancellationModel implements CancellationContract.Model {
    /**
     * Shares updateStatus with SetUpModel.saveSwitch. Only the status string differs: "2" here,
     * "1" there.
     */
    @Override
    public b_2<BaseRespose> cancelOrder(int orderId) {
       return ApiClient.getApiService(Environment2.getPrimaryType()).
               updateStatus(orderId,"2")
               .a(RxSchedulers.applySchedulers());
    }
}
