/*
 * Sends one revoke-cancellation request and reports the outcome to the view, either closing the
 * flow or showing the server's reason.
 */
package com.valrovex.topten.ui.me.presenter;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.ui.me.contract.CancellationContract;
import com.valrovex.topten.utils.AppStateUtils;

public class CancellationPresenter extends CancellationContract.CancellationPresenter {
    @Override
    public void cancelRequest() {

        // The request is keyed by the stored user id, unlike the session id used by the other
        // presenters in this package.
        rxManager.add(model.revokeCancellation(AppStateUtils.getUserId())
                .subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose response) {
                        super.onSuccess(response);
                        // Only a successful response closes the screen; a refusal shows the
                        // server's message. Errors are left to ResultCallback's own onError.
                        if (response.success()) {
                            view.onCancelled();
                        } else {
                            view.showMessage(response.desc);
                        }
                    }
                }));
    }
}
