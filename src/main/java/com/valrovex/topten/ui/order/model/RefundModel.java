/*
 * Builds the calls for requesting a refund: uploading an image or video, submitting the request,
 * and fetching refund details. Each call goes to the API service for Environment2.getPrimaryType()
 * with RxSchedulers.applySchedulers() composed on. fetchRefundDetail calls the same
 * getRefundDetail endpoint as RefundDetailsModel.
 */
package com.valrovex.topten.ui.order.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.RefundDetailBean;
import com.valrovex.topten.ui.order.contract.RefundContract;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class RefundModel implements RefundContract.Model {
    @Override
    public Observable<BaseRespose<String>> uploadImageRequest(String sessionId, String image, boolean isVideo) {
        // The session id is sent as a text/plain part keyed "sessionId".
        Map<String, RequestBody> map = new HashMap<>();
        map.put("sessionId", createTextBody(sessionId));
        RequestBody body = null;
        // With a null or empty path, body stays null and no file part is sent.
        if (!StringUtils.isEmpty(image)) {
            File file = new File(image);
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            body = requestFile;
        }

        // Videos go to uploadOrderVideo, but images go to uploadRefundImage rather than the
        // uploadOrderImage used by DisputeModel.
        if (isVideo) {
            return ApiClient.getApiService(Environment2.getPrimaryType()).uploadOrderVideo(body, map).compose(RxSchedulers.applySchedulers());
        } else {
            return ApiClient.getApiService(Environment2.getPrimaryType()).uploadRefundImage(body, map).compose(RxSchedulers.applySchedulers());
        }
    }

    @Override
    public Observable<BaseRespose> submitRefundRequest(String sessionId, int goodsId, int storeId, String amount, int refundBalance, int refundBonus, String reason, String description, String photo) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).refundOrder(sessionId, goodsId, storeId, amount, refundBalance, refundBonus, reason, description, photo).compose(RxSchedulers.applySchedulers());
    }

    private RequestBody createTextBody(String text) {
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }

    @Override
    public Observable<BaseRespose<RefundDetailBean>> fetchRefundDetail(String sessionId, int orderId) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).getRefundDetail(sessionId, orderId).compose(RxSchedulers.applySchedulers());

    }
}
