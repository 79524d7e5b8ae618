/*
 * Builds the withdrawal requests: a plain withdrawal with token and amount, a withdrawal that also
 * names an account type, and a read of the withdrawal page info. Each call resolves the service
 * for the current primary environment and composes RxSchedulers.applySchedulers() before
 * returning.
 */
package com.valrovex.topten.ui.personalinformation.wallet.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.ui.personalinformation.wallet.withdrawal.WithdrawalInfo;
import com.valrovex.topten.ui.personalinformation.wallet.contract.PutForwardContract;

import rx.Observable;

/**
 * 提现
 */
public class PutForwardModel implements PutForwardContract.Model {
    @Override
    public Observable<BaseRespose> requestWithdraw(String token, String amount) {
        // Goes to saveWithdrawal; unlike requestWithdrawWithAccount it carries no account type.
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .saveWithdrawal(token,amount)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> requestWithdrawWithAccount(String token, String amount, String accountType) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .saveAllWithdrawal(token,amount,accountType)
                .compose(RxSchedulers.applySchedulers());
    }


    @Override
    public Observable<BaseRespose<WithdrawalInfo>> requestWalletInfo(String token) {
        // Same endpoint as BankCardModel.requestWalletInfo, so both screens read the same
        // WithdrawalInfo shape.
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getWithdrawalPage(token)
                .compose(RxSchedulers.applySchedulers());
    }

}
