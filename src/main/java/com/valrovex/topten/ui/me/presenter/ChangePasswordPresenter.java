package com.valrovex.topten.ui.me.presenter;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.ui.me.contract.ChangePasswordContract;

public class ChangePasswordPresenter extends ChangePasswordContract.ChangePasswordPresenter {
    @Override
    public void verifyOldPassword(String oldPassword) {
        // Only the server's desc is shown and nothing is stored, so changePassword does not need
        // this check to have run first.
        RxUtils.add(mModel.checkPassword(oldPassword).
                b(new ResultCallback(mContext, true) {
                    @Override
                    protected void onResult(BaseRespose response) {
                        super.onResult(response);
                        mView.showMessage(response.desc);
                    }
                }));
    }

    @Override
    public void changePassword(String oldPassword, String newPassword, String newPasswordAgain,String sessionId) {
        RxUtils.add(mModel.updatePassword(oldPassword,newPassword,newPasswordAgain,sessionId)
                .b(new ResultCallback(mContext, true) {
                    @Override
                    protected void onResult(BaseRespose response) {
                        super.onResult(response);
                        mView.showMessage(response.desc);
                        // desc is shown in both cases. Only success produces a further view
                        // callback.
                        if (response.success()) {
                            mView.onSuccess();
                        }
                    }
                }));
    }
}
