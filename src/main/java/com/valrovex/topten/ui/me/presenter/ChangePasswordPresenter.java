package com.valrovex.topten.ui.me.presenter;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.ui.me.contract.ChangePasswordContract;

public class ChangePasswordPresenter extends ChangePasswordContract.ChangePasswordPresenter {
    @Override
    public void verifyOldPassword(String oldPassword) {
        // Only the server's desc is shown and nothing is stored, so changePassword does not need
        // this check to have run first.
        rxManager.add(model.checkPassword(oldPassword).
                subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose response) {
                        super.onSuccess(response);
                        view.showMessage(response.desc);
                    }
                }));
    }

    @Override
    public void changePassword(String oldPassword, String newPassword, String newPasswordAgain,String sessionId) {
        rxManager.add(model.updatePassword(oldPassword,newPassword,newPasswordAgain,sessionId)
                .subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose response) {
                        super.onSuccess(response);
                        view.showMessage(response.desc);
                        // desc is shown in both cases. Only success produces a further view
                        // callback.
                        if (response.success()) {
                            view.onPasswordChanged();
                        }
                    }
                }));
    }
}
