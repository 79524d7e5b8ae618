/*
 * Declares the invoice screen's MVP contract: a view told when an invoice is saved and able to
 * submit the form, a model returning RxJava Observables that fetch and save invoice data for an
 * order, and an abstract presenter joining the two through BasePresenter. The presenter's methods
 * take no order id, while both model calls need one.
 */
package com.valrovex.topten.ui.shoppingcart.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.ViewinvoiceBean;

import rx.Observable;

public interface InvoiceInformationContract {
    interface InvoiceView extends BaseView {
        void onInvoiceSaved();

        /**
         * Unlike the presenter's saveInvoice, this takes the taxpayer number as an int and no
         * invoice type.
         */
        void submitInvoice(String title, String content, String email, String phone,
                           String userName, String address, String bankDeposit, int taxpayerIdentificat);
    }

    interface Model extends BaseModel {
        Observable<BaseRespose<ViewinvoiceBean>> getInvoiceInfo(String orderId);

        Observable<BaseRespose> saveInvoice(String orderId, String title, String content, String invoiceType,
                                            String email,
                                            String phone, String userName, String address, String bankDeposit);
    }

    abstract class InvoicePresenter extends BasePresenter<InvoiceView, Model> {
        public abstract void requestInvoiceInfo();

        public abstract void saveInvoice(String title, String content, String invoiceType, String email,
                                         String phone, String userName, String address, String bankDeposit);
    }
}
