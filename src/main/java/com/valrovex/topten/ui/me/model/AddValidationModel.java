/*
 * Sends the network requests behind creating a validation order: submitting the form, loading the
 * addresses for a shop, getting the fee for a shop and city, and uploading an image. Each method
 * builds a call on the API service for Environment2's primary type, applies
 * RxSchedulers.applySchedulers and returns the Observable for the caller to subscribe to and
 * handle.
 */
package com.valrovex.topten.ui.me.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.ui.me.bean.AddressInfo;
import com.valrovex.topten.ui.me.bean.FeeInfo;
import com.valrovex.topten.ui.me.contract.AddValidationContract;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class AddValidationModel implements AddValidationContract.Model {



    /**
     * Passes all fourteen strings to addCoreValidationOrder by position, in the same order. Since
     * every parameter is a String, swapping two of them would still compile and send the wrong
     * fields.
     */
    @Override
    public Observable<BaseRespose<Object>> submitValidationForm(String sessionId, String company, String orderNumber,
                                                         String validationType, String courierService,
                                                         String consignee, String contactNumber,
                                                         String address, String city, String postcode, String returnAddress,
                                                         String identityImages, String declareForm, String status) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).addCoreValidationOrder(sessionId,
                company, orderNumber, validationType, courierService, consignee, contactNumber,
                address, city, postcode, returnAddress, identityImages, declareForm, status)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<AddressInfo>> fetchAddresses(String sessionId, String shopId) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).getAntifakeAddress(sessionId, shopId)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<FeeInfo>> fetchFee(String sessionId, String shopId, String cityId) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).verifyFee(sessionId, shopId, cityId)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Wraps the file at imgUrl as a multipart/form-data body. The path is only wrapped here, and
     * OkHttp reads the file later, when it writes the request body.
     */
    @Override
    public Observable<BaseRespose<String>> uploadImage(String sessionId, String imgUrl) {
        RequestBody requestBody = null;
        // When imgUrl is empty, requestBody stays null and uploadOrderImage receives null for the file
        // part.
        if (!StringUtils.isEmpty(imgUrl)) {
            File file = new File(imgUrl);
            requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        }
        // The session id goes into the map as a text/plain RequestBody under the key "sessionId"
        // and is sent beside the file body.
        Map<String, RequestBody> stringMap = new HashMap<>();
        stringMap.put("sessionId", toTextBody(sessionId));
        return ApiClient.getApiService(Environment2.getPrimaryType()).uploadOrderImage(requestBody, stringMap)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Turns plain text into a text/plain request body. Here it serves only the session id field of
     * the upload.
     */
    private RequestBody toTextBody(String text) {
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }
}
