package com.valrovex.topten.ui.personalinformation.wallet.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.ui.personalinformation.wallet.withdrawal.WithdrawalInfo;
import com.valrovex.topten.ui.personalinformation.wallet.contract.PutForwardContract;

import rx.b_2;

/**
 * 提现
 */
public class PutForwardModel implements PutForwardContract.Model {
    /**
     * Plain withdraw sends no account type; requestWithdrawWithAccount adds accountType as a third
     * field. The amount stays a String and is not validated here.
     */
    @Override
    public b_2<BaseRespose> requestWithdraw(String token, String amount) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .withdraw(token,amount)
                .a(RxSchedulers.ioMain());
    }

    @Override
    public b_2<BaseRespose> requestWithdrawWithAccount(String token, String amount, String accountType) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .withdrawWithAccount(token,amount,accountType)
                .a(RxSchedulers.ioMain());
    }


    /**
     * Same endpoint as BankCardModel.requestWalletInfo.
     */
    @Override
    public b_2<BaseRespose<WithdrawalInfo>> requestWalletInfo(String token) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getWalletInfo(token)
                .a(RxSchedulers.ioMain());
    }

}
