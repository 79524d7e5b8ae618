/*
 * Serves password reset. It sends either a code request or a reset request through the model and
 * shows the server's desc for each response. Only a successful reset tells the view to close.
 */
package com.valrovex.topten.ui.login.presenter;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.ui.login.contract.ForgetPasswordContract;

public class ForgetPasswordPresenterImpl extends ForgetPasswordContract.ForgetPasswordPresenter {


    @Override
    public void requestCode(String mobile) {
        rxManager.add(model.requestCode(mobile)
                .subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose baseRespose) {
                        super.onSuccess(baseRespose);
                        view.showMessage(baseRespose.desc);
                    }
                }));
    }

    @Override
    public void resetPassword(String password, String passwordConfirm, String mobile,String code) {
        // Arguments go in the order password, confirmation, mobile, code, which is the order the
        // activity supplies them.
        rxManager.add(model.resetPassword(password, passwordConfirm, mobile, code)
                .subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose baseRespose) {
                        super.onSuccess(baseRespose);
                        view.showMessage(baseRespose.desc);
                        // On failure the screen stays open with the message shown, so the user can
                        // correct the input and retry.
                        if (baseRespose.success()) {
                            view.onComplete();
                        }
                    }
                }));
    }
}
