/*
 * Backs the transfer list screen with four primary-environment calls. They fetch a page of
 * transfers filtered by status, cancel one transfer by id, load the transfer log and load the
 * user's information. Only the list fetch is paged; the log and information calls take just the
 * session id.
 */
package com.valrovex.topten.ui.personalinformation.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.InformationBean;
import com.valrovex.topten.bean.TransferLogBean;
import com.valrovex.topten.bean.TransferPage;
import com.valrovex.topten.ui.personalinformation.contract.TransferListContract;

import rx.Observable;

public class TransferListModel implements TransferListContract.Model {
    @Override
    public Observable<BaseRespose<TransferPage>> fetchTransferPage(String sessionId, String status, int page) {
        // Takes no pageSize, unlike the other paged fetches in these models, so the caller can't
        // set the page size.
        return ApiClient.getApiService(Environment2.getPrimaryType()).getTransferList(sessionId, status, page)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> cancelTransfer(String sessionId, int transferId) {
        // Cancelling calls deleteTransfer, and the untyped response carries no updated list.
        return ApiClient.getApiService(Environment2.getPrimaryType()).deleteTransfer(sessionId, transferId)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<TransferLogBean>> fetchTransferLog(String sessionId) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).getTransferLog(sessionId)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<InformationBean>> fetchInformation(String sessionId) {
        // Reads the user information through getUserInformation and parses it as an
        // InformationBean.
        return ApiClient.getApiService(Environment2.getPrimaryType()).getUserInformation(sessionId)
                .compose(RxSchedulers.applySchedulers());
    }
}
