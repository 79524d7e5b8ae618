/*
 * Issues the request that revokes a pending account cancellation. It builds the call on the
 * primary-type API service and applies RxSchedulers.applySchedulers.
 */
package com.valrovex.topten.ui.me.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.ui.me.contract.CancellationContract;

import rx.Observable;

public class CancellationModel implements CancellationContract.Model {
    /**
     * Shares cancelUserInfo with SetUpModel.cancelAccount. Only the status string differs: "2" here,
     * "1" there.
     */
    @Override
    public Observable<BaseRespose> revokeCancellation(int userId) {
       // Returns the composed Observable without subscribing. The caller must subscribe to run it
       // and must handle the BaseRespose it yields.
       return ApiClient.getApiService(Environment2.getPrimaryType()).
               cancelUserInfo(userId,"2")
               .compose(RxSchedulers.applySchedulers());
    }
}
