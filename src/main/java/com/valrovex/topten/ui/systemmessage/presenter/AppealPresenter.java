/*
 * Sends a user's appeal and uploads images for it through the model, reporting each outcome back
 * to the view. Each request's subscription is added to rxManager. submitAppeal closes the loading
 * dialog whether a reply or an error comes back. uploadImage reports every outcome through
 * showUploadResult and hands isShowLoading back unchanged.
 */
package com.valrovex.topten.ui.systemmessage.presenter;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.LoadingDialog;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.JsonImageBean;
import com.valrovex.topten.ui.systemmessage.contract.AppealContract;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

public class AppealPresenter extends AppealContract.Presenter {

    private List<JsonImageBean> images = new ArrayList<>();
    @Override
    public void submitAppeal(int type, String title, String contentJson, String contact) {
        // With no session id, nothing is sent and the view gets no callback.
        if (!StringUtils.isEmpty(AppStateUtils.getSessionId())) {
            // The session id is read a second time here, after the emptiness check, and is sent
            // with type, title, contentJson and contact exactly as received.
            rxManager.add(model.submitAppeal(AppStateUtils.getSessionId(), type, title, contentJson, contact)
                    .subscribe(new ResultCallback(context) {
                        @Override
                        protected void onSuccess(BaseRespose response) {
                            super.onSuccess(response);
                            // The dialog is dismissed before the reply is inspected, so it closes
                            // on an accepted or a rejected reply alike.
                            LoadingDialog.dismiss();
                            // A rejected reply shows the server's desc text and skips
                            // onAppealFinished, so the view stays on the form.
                            if (response.success()) {
                                view.onAppealFinished();
                            } else {
                                view.showMessage(response.desc);
                            }
                        }

                        @Override
                        protected void onError(String errorMessage) {
                            super.onError(errorMessage);
                            // On error only the dialog is closed; no view method is called here
                            // beyond what the base callback does.
                            LoadingDialog.dismiss();
                        }
                    }));
        }
    }

    @Override
    public void uploadImage(String subpath, boolean isShowLoading) {
        // isShowLoading goes to the model and is captured by the callback, so the matching value
        // reaches showUploadResult in every outcome.
        rxManager.add(model.uploadImage(AppStateUtils.getSessionId(), subpath, isShowLoading)
                .subscribe(new ResultCallback<String>(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose<String> response) {
                        super.onSuccess(response);
                        // A failed reply or empty data reaches the view as a failure, like onError.
                        if (response.success() && ! StringUtils.isEmpty(response.data)) {
                            // On success the returned data string is passed to the view as the
                            // upload result.
                            view.showUploadResult(response.data, true, isShowLoading);
                        } else {
                            view.showUploadResult("", false, isShowLoading);
                        }
                    }

                    @Override
                    protected void onError(String errorMessage) {
                        super.onError(errorMessage);
                        view.showUploadResult("", false, isShowLoading);
                    }
                }));
    }


}
