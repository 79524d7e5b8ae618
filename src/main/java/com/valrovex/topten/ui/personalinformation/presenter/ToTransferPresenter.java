/*
 * Sends one transfer request through the model and reports the outcome to the view. LoadingDialog
 * is dismissed on success, failure and error alike. Success calls onRequestFinished and a failed
 * response shows its desc. An error gets no view call here beyond the base ResultCallback
 * handling.
 */
package com.valrovex.topten.ui.personalinformation.presenter;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.LoadingDialog;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.ui.personalinformation.contract.ToTransferContract;
import com.valrovex.topten.utils.AppStateUtils;

public class ToTransferPresenter extends ToTransferContract.ToTransferPresenter {

    @Override
    public void transfer(String montage, String account, double amount) {
        // Skipped entirely when there is no session id. montage, account and amount are
        // passed on unchanged.
        if(!StringUtils.isEmpty(AppStateUtils.getSessionId()))
            rxManager.add(model.transferVip(AppStateUtils.getSessionId(), montage, account,amount)
                    .subscribe(new ResultCallback(context) {
                        @Override
                        protected void onSuccess(BaseRespose db) {
                            super.onSuccess(db);
                            // The dialog is dismissed before the success check, so it closes
                            // whatever the response says.
                            LoadingDialog.dismiss();
                            if(db.success()) {
                                view.onRequestFinished();
                            }else{
                                view.showMessage(db.desc);
                            }
                        }

                        @Override
                        protected void onError(String errorMessage) {
                            super.onError(errorMessage);
                            // The error path also closes the dialog, and no message is shown from
                            // here.
                            LoadingDialog.dismiss();
                        }
                    }));
    }
}
