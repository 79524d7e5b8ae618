package com.valrovex.topten.ui.shoppingcart.settlement;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.ViewinvoiceBean;
import com.valrovex.topten.ui.shoppingcart.contract.InvoiceInformationContract;
import com.valrovex.topten.utils.AppStateUtils;

public class InvoiceInfoPresenter extends InvoiceInformationContract.InvoicePresenter {

    @Override
    public void requestInvoiceInfo() {
        // Sends only the session id. The view is filled only when the server reports success
        // with data; otherwise its fields keep what they had.
        rxManager.add(model.getInvoiceInfo(AppStateUtils.getSessionId()).subscribe(new ResultCallback<ViewinvoiceBean>(context, true) {
            @Override
            protected void onSuccess(BaseRespose<ViewinvoiceBean> baseRespose) {
                super.onSuccess(baseRespose);
                if (baseRespose.success() && baseRespose.data != null) {
                    view.submitInvoice(baseRespose.data.getName(), baseRespose.data.getDuty_paragraph(),
                            baseRespose.data.getUnit_address(), baseRespose.data.getPhone(),
                            baseRespose.data.getBank_deposit(), baseRespose.data.getBank_account(),
                            baseRespose.data.getMailbox(), baseRespose.data.getState());
                }
            }
        }));
    }

    @Override
    public void saveInvoice(String name, String taxNumber, String address, String number, String bank, String account, String email, String invoiceType) {
        rxManager.add(model.saveInvoice(AppStateUtils.getSessionId(), name, taxNumber, address, number, bank, account, email, invoiceType).subscribe(new ResultCallback(context, true) {
            @Override
            protected void onSuccess(BaseRespose baseRespose) {
                super.onSuccess(baseRespose);
                // The server's message is shown for both outcomes, but the screen reports the save
                // only after a successful save.
                view.showMessage(baseRespose.desc);
                if (baseRespose.success()) view.onInvoiceSaved();
            }
        }));
    }

}
