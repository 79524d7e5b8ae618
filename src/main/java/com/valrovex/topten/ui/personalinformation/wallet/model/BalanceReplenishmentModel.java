/*
 * Builds the two balance top-up requests. Both send the same token, amount and payment mode: one
 * goes to topUp for a String payload and the other to topUp2 for a WxOrderPayBean.
 */
package com.valrovex.topten.ui.personalinformation.wallet.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.WxOrderPayBean;
import com.valrovex.topten.ui.personalinformation.wallet.contract.BalanceReplenishmentContract;

import rx.Observable;

public class BalanceReplenishmentModel implements BalanceReplenishmentContract.Model {

    @Override
    public Observable<BaseRespose<String>> requestAlipayOrder(String token, String amount, String paymentMode) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .topUp(token,amount,paymentMode)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<WxOrderPayBean>> requestWxOrder(String token, String amount, String paymentMode) {
        // Differs from requestAlipayOrder only in the endpoint and in the payload type,
        // WxOrderPayBean instead of String.
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .topUp2(token,amount,paymentMode)
                .compose(RxSchedulers.applySchedulers());
    }

}
