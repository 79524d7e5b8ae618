/*
 * Builds the network calls for a refund application: uploading one image, submitting the refund
 * and asking for the refund amount. Each call uses the API service for
 * Environment2.getPrimaryType() and composes RxSchedulers.applySchedulers(), so subscribers get
 * the response on the threads those schedulers set.
 */
package com.valrovex.topten.ui.order.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.ui.order.contract.ApplicationForRefundContract;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class ApplicationForRefundModel implements ApplicationForRefundContract.Model {
    @Override
    public Observable<BaseRespose<String>> uploadImage(String sessionId, String imagePath) {

        // The session id travels as a text/plain multipart part keyed "sessionId".
        Map<String, RequestBody> map = new HashMap<>();
        map.put("sessionId", createTextBody(sessionId));
        RequestBody body = null;
        // With a null or empty path, body stays null and the upload is sent without a file part.
        if (!StringUtils.isEmpty(imagePath)) {
            File file = new File(imagePath);
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            body = requestFile;
        }

        // Unlike RefundModel's image branch, this always uses uploadRefundImage; there is no video
        // path.
        return ApiClient.getApiService(Environment2.getPrimaryType()).uploadRefundImage(body, map).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> submitRefundApply(String sessionId, int orderId, int goodsId, String reason, String description, int type) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).refundOrderProduct(sessionId, orderId, goodsId, reason, description, type).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<String>> fetchRefundAmount(String sessionId, String orderProductId, String type, String orderId) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).getRefundPrice(sessionId, orderProductId, type, orderId).compose(RxSchedulers.applySchedulers());
    }

    private RequestBody createTextBody(String text) {
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }
}
