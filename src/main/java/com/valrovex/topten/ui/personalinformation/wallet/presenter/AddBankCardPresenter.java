/*
 * Sends a new bank card's holder name, id card, number and phone with the session id. The server's
 * message is shown whatever the outcome, and onAddSuccess is called on the view only when the
 * response reports success.
 */
package com.valrovex.topten.ui.personalinformation.wallet.presenter;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.ui.personalinformation.wallet.contract.AddBankCardContract;
import com.valrovex.topten.utils.AppStateUtils;

public class AddBankCardPresenter extends AddBankCardContract.Presenter {

    @Override
    public void addBankCard(String name, String idCard, String number, String phone) {
        rxManager.add(model.requestAddBankCard(AppStateUtils.getSessionId(), name, idCard, number, phone).subscribe(new ResultCallback(context, true) {
            @Override
            protected void onSuccess(BaseRespose respose) {
                super.onSuccess(respose);
                view.showMessage(respose.desc);
                if (respose.success()) {
                    view.onAddSuccess();
                }
            }
        }));
    }
}
