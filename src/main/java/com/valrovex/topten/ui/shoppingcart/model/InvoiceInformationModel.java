/*
 * Fetches and updates an order's invoice details through the API service picked by
 * Environment2.getPrimaryType() on each call. Each returned Observable is composed with
 * RxSchedulers.applySchedulers(). Arguments pass through unchanged, and nothing is cached or
 * validated here.
 */
package com.valrovex.topten.ui.shoppingcart.model;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.ViewinvoiceBean;
import com.valrovex.topten.ui.shoppingcart.contract.InvoiceInformationContract;

import rx.Observable;

public class InvoiceInformationModel implements InvoiceInformationContract.Model {

    @Override
    public Observable<BaseRespose<ViewinvoiceBean>> getInvoiceInfo(String orders) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).getViewInvoice(orders).compose(RxSchedulers.<BaseRespose<ViewinvoiceBean>>applySchedulers());
    }

    @Override
    public Observable<BaseRespose> saveInvoice(String member_id, String order_sn, String invoice_type, String invoice_cat, String invoice_head,
                                         String invoice_person, String bank, String bank_account, String remark) {
        // All nine strings go to updateInvoice in this exact order, so any change to the parameter
        // order must be matched here; the reply is an untyped BaseRespose.
        return ApiClient.getApiService(Environment2.getPrimaryType()).updateInvoice(member_id, order_sn, invoice_type, invoice_cat, invoice_head,
                invoice_person,bank,bank_account,remark).compose(RxSchedulers.<BaseRespose>applySchedulers());
    }
}
