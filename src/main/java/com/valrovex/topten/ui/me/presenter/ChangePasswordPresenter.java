/*
 * Asks for an SMS code for a mobile number, then submits the new password, its repeat, the mobile
 * and the code in one request.
 */
package com.valrovex.topten.ui.me.presenter;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.ui.me.contract.ChangePasswordContract;

public class ChangePasswordPresenter extends ChangePasswordContract.ChangePasswordPresenter {
    @Override
    public void requestSmsCode(String mobile) {
        // Only the server's desc is shown and nothing is stored, so changePassword does not need
        // this request to have run first.
        rxManager.add(model.sendSmsCode(mobile).
                subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose response) {
                        super.onSuccess(response);
                        view.showMessage(response.desc);
                    }
                }));
    }

    @Override
    public void changePassword(String password, String repeatPassword, String mobile,String code) {
        // Both password fields are sent exactly as given; this method does not compare them.
        rxManager.add(model.updatePassword(password,repeatPassword,mobile,code)
                .subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose response) {
                        super.onSuccess(response);
                        // desc is shown before the success check, so the user sees the server's
                        // message in every response; onPasswordChanged follows only on success.
                        view.showMessage(response.desc);
                        if (response.success()) {
                            view.onPasswordChanged();
                        }
                    }
                }));
    }
}
