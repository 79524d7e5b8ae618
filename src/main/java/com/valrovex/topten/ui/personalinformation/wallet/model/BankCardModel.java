/*
 * Wraps the wallet's bank-card and withdrawal-account requests: listing cards, reading withdrawal
 * info, binding and unbinding an account, deleting a card and making one the default. Each method
 * picks an endpoint, passes its arguments through and returns the response Observable. No state is
 * kept between calls.
 */
package com.valrovex.topten.ui.personalinformation.wallet.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.BankcardPageBean;
import com.valrovex.topten.ui.personalinformation.wallet.withdrawal.WithdrawalInfo;
import com.valrovex.topten.ui.personalinformation.wallet.contract.BankCardContract;

import java.util.List;

import rx.Observable;

/**
 * 银行卡
 */
public class BankCardModel implements BankCardContract.Model {


    /**
     * Each method looks up the service for Environment2.getPrimaryType() at call time and applies
     * RxSchedulers.applySchedulers().
     */
    @Override
    public Observable<BaseRespose<List<BankcardPageBean>>> requestBankCards(String token) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getBankcardPage(token)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<WithdrawalInfo>> requestWalletInfo(String token) {
        // Same getWithdrawalPage endpoint that PutForwardModel.requestWalletInfo calls, with a
        // WithdrawalInfo payload.
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .getWithdrawalPage(token)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<Object>> requestBindBankCard(String token, String bankId, String accountNo, String bankName, String ownerMobile, String verifyCode) {
        // The last argument is a fixed constant only when bankId equals "2" and is empty
        // otherwise. "2".equals(bankId) is null-safe, so a null bankId also sends "". Example:
        // bankId "2" sends the constant, while bankId "1" sends "".
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .addWithdrawalInfo(token,bankId,accountNo,bankName,ownerMobile,verifyCode,"2".equals(bankId)?"13800000000":"")
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<Object>> unbindAccount(String token, String type, String wxId, String zfbId) {
        // type, wxId and zfbId go through exactly as given; nothing here chooses between them.
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .deleteWithdrawal(token,type,wxId,zfbId)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * deleteCard and setDefaultCard return an untyped BaseRespose, so callers get no payload type.
     */
    @Override
    public Observable<BaseRespose> deleteCard(String token, int id) {
        // The card id is sent as a plain int, the same form setDefaultCard takes.
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .deleteBankcard(token,id)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> setDefaultCard(String token, int id) {
        return ApiClient.getApiService(Environment2.getPrimaryType())
                .setBankcardDefault(token,id)
                .compose(RxSchedulers.applySchedulers());
    }
}
