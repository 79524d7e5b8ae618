package com.valrovex.topten.ui.me.presenter;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.ui.me.contract.ChangeMobileContract;

public class ChangeMobilePresenter extends ChangeMobileContract.ChangeMobilePresenter {
    @Override
    public void requestSmsCode(String phone) {
        RxUtils.add(mModel.sendSmsCode(phone).
                b(new ResultCallback(mContext, true) {
                    @Override
                    protected void onResult(BaseRespose response) {
                        super.onResult(response);
                        // The server's desc is shown whatever the outcome, and no success flag is
                        // read.
                        mView.showMessage(response.desc);
                    }
                }));
    }

    @Override
    public void changeMobile(String phone, String code) {
        RxUtils.add(mModel.verifySmsCode(phone, code).
                b(new ResultCallback(mContext, true) {
                    @Override
                    protected void onResult(BaseRespose response) {
                        super.onResult(response);
                        // response.data is passed on unchanged without checking
                        // response.success(), so onCodeVerified receives whatever the server sent.
                        mView.onCodeVerified(response.data);
                    }
                }));
    }
}
