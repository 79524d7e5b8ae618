/*
 * Runs a two-step mobile change. requestSmsCode asks for a code to be sent to the number, and
 * changeMobile verifies the number together with the code.
 */
package com.valrovex.topten.ui.me.presenter;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.ui.me.contract.ChangeMobileContract;

public class ChangeMobilePresenter extends ChangeMobileContract.ChangeMobilePresenter {
    @Override
    public void requestSmsCode(String phone) {
        rxManager.add(model.sendSmsCode(phone).
                subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose response) {
                        super.onSuccess(response);
                        // The server's desc is shown whether or not the send succeeded; nothing is
                        // stored, so changeMobile does not depend on this call's result.
                        view.showMessage(response.desc);
                    }
                }));
    }

    @Override
    public void changeMobile(String phone, String code) {
        rxManager.add(model.verifySmsCode(phone, code).
                subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose response) {
                        super.onSuccess(response);
                        // Only a successful answer changes the number; otherwise the server's desc is shown.
                        if (response.success()) {
                            // response.data is passed on untyped, so the view decides how to read
                            // the result.
                            view.onMobileChanged(response.data);
                        } else {
                            view.showMessage(response.desc);
                        }
                    }
                }));
    }
}
