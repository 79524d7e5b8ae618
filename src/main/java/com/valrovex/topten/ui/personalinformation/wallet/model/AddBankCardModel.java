/*
 * Sends the add-bank-card request with the token and the card's bank id, number, holder name and
 * mobile, and returns the untyped response Observable with RxSchedulers.applySchedulers() composed
 * on.
 */
package com.valrovex.topten.ui.personalinformation.wallet.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.ui.personalinformation.wallet.contract.AddBankCardContract;

import rx.Observable;

/**
 * 添加银行卡
 */
public class AddBankCardModel implements AddBankCardContract.Model {


    @Override
    public Observable<BaseRespose> requestAddBankCard(String token, String bankId, String accountNo, String accountName, String accountMobile) {
        // The service is looked up for Environment2.getPrimaryType() on every call rather than
        // held in a field.
        return ApiClient.getApiService(Environment2.getPrimaryType()).addBankcard(token,bankId,accountNo,accountName,accountMobile)
                .compose(RxSchedulers.applySchedulers());
    }
}
