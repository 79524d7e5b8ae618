/*
 * Loads pages of transfers, cancels a transfer and loads the transfer log. It also fetches the
 * user information whose isTranStatus flag goes to setCanTransfer. Every request is skipped when
 * AppStateUtils has no session id. loadInformation runs when the presenter is created and again
 * after each successful first page, so the flag is read again whenever the list is loaded from
 * page 1. The caller supplies page numbers, and the presenter keeps no paging state.
 */
package com.valrovex.topten.ui.personalinformation.presenter;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.LoadingDialog;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.InformationBean;
import com.valrovex.topten.bean.TransferLogBean;
import com.valrovex.topten.bean.TransferPage;
import com.valrovex.topten.ui.personalinformation.contract.TransferListContract;
import com.valrovex.topten.utils.AppStateUtils;

public class TransferListPresenter extends TransferListContract.TransferListPresenter {

    @Override
    public void onCreate() {
        // The base onCreate runs first, then the information request.
        super.onCreate();
        loadInformation();
    }

    /**
     * page is final so the callbacks can tell a first-page load from a later one.
     */
    @Override
    public void loadTransfers(String type, final int page) {
        if(!StringUtils.isEmpty(AppStateUtils.getSessionId()))
            rxManager.add(model.fetchTransferPage(AppStateUtils.getSessionId(), type, page)
                    .subscribe(new ResultCallback<TransferPage>(context) {
                        @Override
                        protected void onSuccess(BaseRespose<TransferPage> db) {
                            super.onSuccess(db);
                            if(db.success()) {
                                // Only the list is passed on, and no page number goes with it.
                                view.showTransfers(db.data.getList());
                                // a first page follows a buy, a listing or a withdrawal: the flag may have changed
                                if (page == 1) {
                                    loadInformation();
                                }
                            }else{
                                view.showMessage(db.desc);
                                // A failed response passes true to setRefreshing only for page 1.
                                // For example, a failed page 1 passes true and a failed page 3
                                // passes false.
                                view.setRefreshing(page == 1);
                            }
                        }

                        @Override
                        protected void onError(String errorMessage) {
                            super.onError(errorMessage);
                            // Unlike a failed response, an error shows the callback's errorMessage
                            // rather than desc.
                            view.showMessage(errorMessage);
                            view.setRefreshing(page == 1);
                        }
                    }));
    }

    @Override
    public void cancelTransfer(int id) {
        if(!StringUtils.isEmpty(AppStateUtils.getSessionId()))
            rxManager.add(model.cancelTransfer(AppStateUtils.getSessionId(), id)
                    .subscribe(new ResultCallback(context) {
                        @Override
                        protected void onSuccess(BaseRespose db) {
                            super.onSuccess(db);
                            // The dialog is dismissed first, and desc is then shown on both
                            // outcomes. Only success calls onRequestFinished.
                            LoadingDialog.dismiss();
                            view.showMessage(db.desc);
                            if(db.success()) {
                                view.onRequestFinished();
                            }
                        }

                        @Override
                        protected void onError(String errorMessage) {
                            super.onError(errorMessage);
                            LoadingDialog.dismiss();
                        }
                    }));
    }

    @Override
    public void loadTransferLog() {
        if(!StringUtils.isEmpty(AppStateUtils.getSessionId()))
            rxManager.add(model.fetchTransferLog(AppStateUtils.getSessionId())
                    .subscribe(new ResultCallback<TransferLogBean>(context) {
                        @Override
                        protected void onSuccess(BaseRespose<TransferLogBean> db) {
                            super.onSuccess(db);
                            // A failed response shows nothing, so only successful log data reaches
                            // the view.
                            if(db.success()){
                            view.showTransferLog(db.data);
                            }
                        }

                        @Override
                        protected void onError(String errorMessage) {
                            super.onError(errorMessage);
                        }
                    }));
    }

    @Override
    protected void loadInformation() {
        // With no session id nothing is requested.
        if(StringUtils.isEmpty(AppStateUtils.getSessionId()))
            return;

        rxManager.add(model.fetchInformation(AppStateUtils.getSessionId())
                .subscribe(new ResultCallback<InformationBean>(context, false) {
                    @Override
                    protected void onSuccess(BaseRespose<InformationBean> db) {
                        super.onSuccess(db);
                        // The isTranStatus flag from the response decides setCanTransfer. db.data
                        // is read here only after a success() check.
                        if(db.success()) {
                            view.setCanTransfer(db.data.isTranStatus());
                        }
                    }
                }));
    }
}
