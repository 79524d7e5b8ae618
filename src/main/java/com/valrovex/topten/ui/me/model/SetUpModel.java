package com.valrovex.topten.ui.me.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.ui.me.contract.SetUpContract;

import rx.Observable;

public class SetUpModel implements SetUpContract.Model {


    @Override
    public Observable<BaseRespose> logout(String sessionId) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).exit(sessionId)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Asks cancelUserInfo to cancel the account of userId. CancellationModel sends the same user id
     * with "2" to revoke it. The status here is fixed at "1".
     */
    @Override
    public Observable<BaseRespose> cancelAccount(int userId) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).cancelUserInfo(userId,"1")
                .compose(RxSchedulers.applySchedulers());
    }
}
