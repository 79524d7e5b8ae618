/*
 * Builds the network calls behind the appeal screen. Each method gets the API service for
 * Environment2's primary type, calls one endpoint and applies RxSchedulers.applySchedulers before
 * returning the Observable, so nothing is sent until it is subscribed.
 */
package com.valrovex.topten.ui.systemmessage.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.ui.systemmessage.contract.AppealContract;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * 申诉Model
 */
public class AppealModel implements AppealContract.Model {

    /**
     * The parameters are named reason, phone and image here but hold the contract's title, content
     * and photoUrl. They go to addAppeal in that same order.
     */
    @Override
    public Observable<BaseRespose> submitAppeal(String sessionId, int messageType, String reason, String phone, String image) {

        return ApiClient.getApiService(Environment2.getPrimaryType())
                .addAppeal(sessionId, messageType, reason, phone, image)
                .compose(RxSchedulers.applySchedulers());

    }

    /**
     * The file is sent as a multipart/form-data body. isMulti picks uploadOrderVideo over uploadOrderImage.
     */
    @Override
    public Observable<BaseRespose<String>> uploadImage(String sessionId, String path, boolean isMulti) {

        Observable<BaseRespose<String>> observable;
        RequestBody imageBody = null;
        // With a null or empty path, no file body is built and null is passed to the upload call.
        // Otherwise the File is wrapped as is, and RequestBody reads it when the request is
        // written.
        if (!StringUtils.isEmpty(path)) {
            File file = new File(path);
            imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        }
        // Besides the file, the session id goes in as a text/plain part under the key "sessionId"
        // in this map.
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("sessionId", createSessionBody(sessionId));

        if (isMulti) {

            observable = ApiClient.getApiService(Environment2.getPrimaryType())
                    .uploadOrderVideo(imageBody,map)
                    .compose(RxSchedulers.applySchedulers());
        } else {
            observable = ApiClient.getApiService(Environment2.getPrimaryType())
                    .uploadOrderImage(imageBody,map)
                    .compose(RxSchedulers.applySchedulers());
        }

        return observable;
    }

    private RequestBody createSessionBody(String sessionId) {
        return RequestBody.create(MediaType.parse("text/plain"), sessionId);
    }
}
