package com.valrovex.topten.ui.home.presenter;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.ToastUtils;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.ui.home.contract.EmptyContract;
import com.valrovex.topten.utils.AppStateUtils;

public class EmptyPresenter extends EmptyContract.EmptyPresenter {

    @Override
    public void submit(String message) {
        // Sends the message with the stored session id. A failed response shows its desc as a
        // toast. onError defers to super, so request errors are handled by the base callback.
        rxManager.add(model
                .postRequest(AppStateUtils.getSessionId(), message)
                .subscribe(new ResultCallback(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose response) {
                        super.onSuccess(response);

                        if (!response.success()) {
                            ToastUtils.showShort(response.desc);
                        }
                    }

                    @Override
                    protected void onError(String message) {
                        super.onError(message);
                    }
                })
        );
    }
}
