/*
 * Sends address create and update requests to the primary-environment API service. Both methods
 * forward every field unchanged to the matching service method and return an untyped BaseRespose
 * Observable. The two argument lists use different orders, so check each one against its service
 * method when editing.
 */
package com.valrovex.topten.ui.personalinformation.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.ui.personalinformation.contract.EditAddressContract;

import rx.Observable;

public class EditAddressModel implements EditAddressContract.Model {
    @Override
    public Observable<BaseRespose> addAddress(String sessionId, String phone, String account, String province, String city, String district, String address, int isDefault) {
        // The order differs from updateAddress: phone and account come before the location fields
        // here, while the contact fields come after them there.
        return ApiClient.getApiService(Environment2.getPrimaryType()).saveAddress(sessionId, phone, account, province, city, district, address, isDefault)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * The address id comes second; province and city travel as two fields, as in addAddress.
     */
    @Override
    public Observable<BaseRespose> updateAddress(String sessionId, int addressId, String province, String city, String district, String detailaddress, String reconsignee, String reconsigneemobile, int isdefault) {
        // isdefault is an int flag forwarded as is; this class does no boolean-to-int mapping.
        return ApiClient.getApiService(Environment2.getPrimaryType()).updateAddress(sessionId, addressId, province, city, district, detailaddress, reconsignee, reconsigneemobile, isdefault)
                .compose(RxSchedulers.applySchedulers());
    }
}
