/*
 * Sends a transfer request to transferSystem with the session id, name, remark and amount.
 */
package com.valrovex.topten.ui.personalinformation.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.ui.personalinformation.contract.ToTransferContract;

import rx.Observable;

public class ToTransferModel implements ToTransferContract.Model {
    @Override
    public Observable<BaseRespose> transferVip(String sessionId, String name, String remark, double amount) {
        // amount is a double forwarded unchanged, and no rounding happens here.
        return ApiClient.getApiService(Environment2.getPrimaryType()).transferSystem(sessionId, name, remark, amount)
                .compose(RxSchedulers.applySchedulers());
    }
}
