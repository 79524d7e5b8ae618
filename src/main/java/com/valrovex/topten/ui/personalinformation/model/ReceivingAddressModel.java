/*
 * Manages the saved address list with a paged fetch and three mutations keyed by the session. They
 * set one address as the default, delete one, or delete them all. Every mutation returns an
 * untyped BaseRespose, so none of them hands back the updated list.
 */
package com.valrovex.topten.ui.personalinformation.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.AddressPageBean;
import com.valrovex.topten.ui.personalinformation.contract.ReceivingAddressContract;

import rx.Observable;

public class ReceivingAddressModel implements ReceivingAddressContract.Model {
    @Override
    public Observable<BaseRespose<AddressPageBean>> fetchAddressPage(String sessionId, int page, int pageSize) {
        // page and pageSize are forwarded unchanged to getAddressPage.
        return ApiClient.getApiService(Environment2.getPrimaryType()).getAddressPage(sessionId, page, pageSize)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> setDefaultAddressById(String sessionId, int addressId) {
        // Only the chosen address id is sent, and nothing here touches the flags of the other
        // addresses.
        return ApiClient.getApiService(Environment2.getPrimaryType()).updateDefaulted(sessionId, addressId)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> deleteAddressById(String sessionId, int addressId) {
        // Sends a single id, so deleting several addresses takes one call per id or
        // deleteAllAddresses.
        return ApiClient.getApiService(Environment2.getPrimaryType()).deleteAddress(sessionId, addressId)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Deletes every address of the session. Returns an untyped BaseRespose.
     */
    @Override
    public Observable<BaseRespose> deleteAllAddresses(String sessionId) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).deleteAllAddress(sessionId)
                .compose(RxSchedulers.applySchedulers());
    }
}
