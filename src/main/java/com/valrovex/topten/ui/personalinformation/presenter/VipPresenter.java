/*
 * Loads the VIP info and saves two user settings, an invitation code and a share title, each as
 * one model request handed to rxManager. refreshVip and saveInvitationCode dismiss LoadingDialog
 * on both success and error. In all three methods a failed response shows its desc. The two save
 * methods send nothing when there is no session id, while refreshVip always sends with whatever
 * AppStateUtils returns. The two saves report success through different view methods:
 * onRequestFinished for the code and onActionFinished for the title.
 */
package com.valrovex.topten.ui.personalinformation.presenter;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.LoadingDialog;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.Vip;
import com.valrovex.topten.ui.personalinformation.contract.VipContract;
import com.valrovex.topten.utils.AppStateUtils;

public class VipPresenter extends VipContract.VipPresenter {

    @Override
    public void refreshVip() {
        // There is no session-id check here, so the request goes out even when the id is empty.
        rxManager.add(model.fetchVipInfo(AppStateUtils.getSessionId())
                .subscribe(new ResultCallback<Vip>(context) {
                    @Override
                    protected void onSuccess(BaseRespose<Vip> db) {
                        super.onSuccess(db);
                        // The dialog is dismissed before the branch, so it closes on both
                        // outcomes.
                        LoadingDialog.dismiss();
                        if(db.success()) {
                            // The Vip data goes to the view only on success, and a failure shows
                            // desc instead.
                            view.showVipInfo(db.data);
                        }else{
                            view.showMessage(db.desc);
                        }
                    }

                    @Override
                    protected void onError(String errorMessage) {
                        super.onError(errorMessage);
                        // The error path also closes the dialog, with no message shown from here.
                        LoadingDialog.dismiss();
                    }
                }));
    }

    @Override
    public void saveInvitationCode(String invitationCode) {
        // Sends setInvitationCode with invitationCode. Success calls onRequestFinished, and failure shows
        // db.desc.
        if(!StringUtils.isEmpty(AppStateUtils.getSessionId()))
            rxManager.add(model.setInvitationCode(AppStateUtils.getSessionId(),invitationCode)
                    .subscribe(new ResultCallback(context) {
                        @Override
                        protected void onSuccess(BaseRespose db) {
                            super.onSuccess(db);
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
                            LoadingDialog.dismiss();
                        }
                    }));
    }

    @Override
    public void saveShareTitle(String shareTitle) {
        // Sends setShareTitle with shareTitle. Unlike the two methods above, this one never dismisses
        // LoadingDialog on either path.
        if(!StringUtils.isEmpty(AppStateUtils.getSessionId()))
            rxManager.add(model.setShareTitle(AppStateUtils.getSessionId(),shareTitle)
                 .subscribe(new ResultCallback(context) {
                    @Override
                    protected void onSuccess(BaseRespose db) {
                        super.onSuccess(db);
                        if(db.success()) {
                            view.onActionFinished();
                        }else{
                            view.showMessage(db.desc);
                        }
                    }

                    @Override
                    protected void onError(String errorMessage) {
                        // Runs only the base error handling, with no view call.
                        super.onError(errorMessage);
                    }
                }));
    }
}
