package com.valrovex.topten.ui.me.presenter;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.ui.me.contract.CancellationContract;
import com.valrovex.topten.utils.AppStateUtils;

public class CancellationPresenter extends CancellationContract.CancellationPresenter {
    @Override
    public void cancelRequest() {

        RxUtils.add(mModel.cancelOrder(AppStateUtils.getGenerationTake())
                .b(new ResultCallback(mContext, true) {
                    @Override
                    protected void onResult(BaseRespose response) {
                        super.onResult(response);
                        // onSuccess follows every delivered response, whatever response.success()
                        // reports. Errors are left to ResultCallback's own onError.
                        mView.onSuccess();
                    }
                }));
    }
}
