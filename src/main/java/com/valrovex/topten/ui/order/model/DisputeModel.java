/*
 * Builds the dispute calls: creating a dispute entry, uploading an image or a video for it, and
 * listing the existing entries for a refund. Each call goes to the API service for
 * Environment2.getPrimaryType() with RxSchedulers.applySchedulers() composed on. createDispute
 * uses the same issueRefund endpoint as PlatformInterveneModel.
 */
package com.valrovex.topten.ui.order.model;

import android.util.Log;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.DisputeBean;
import com.valrovex.topten.ui.order.contract.DisputeContract;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class DisputeModel implements DisputeContract.Model {
    @Override
    public Observable<BaseRespose> createDispute(String sessionId, int refundId, String content, String imageJson, int userId) {
        // imageJson is passed through unchanged; this method neither builds nor checks it.
        return ApiClient.getApiService(Environment2.getPrimaryType()).issueRefund(sessionId, refundId, content, imageJson, userId).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<String>> uploadImage(String sessionId, String image, boolean isVideo) {
        // Logs the file path and the flag at error level on every upload.
        Log.e("uploadImage", "image" + image + "isVideo---" + isVideo);
        RequestBody body = null;
        // With a null or empty path, body stays null and no file part is sent.
        if (!StringUtils.isEmpty(image)) {
            File file = new File(image);
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            body = requestFile;
        }

        Map<String, RequestBody> map = new HashMap<>();
        map.put("sessionId", createTextBody(sessionId));

        // The flag only picks the endpoint. For example, isVideo true with path "/a.mp4" goes to
        // uploadOrderVideo, and false goes to uploadOrderImage, with the same body and session
        // part.
        if (isVideo) {
            return ApiClient.getApiService(Environment2.getPrimaryType()).uploadOrderVideo(body, map).compose(RxSchedulers.applySchedulers());
        } else {
            return ApiClient.getApiService(Environment2.getPrimaryType()).uploadOrderImage(body, map).compose(RxSchedulers.applySchedulers());
        }
    }

    @Override
    public Observable<BaseRespose<List<DisputeBean>>> fetchDisputeList(String sessionId, int refundId) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).getIssueList(sessionId, refundId).compose(RxSchedulers.applySchedulers());
    }

    /**
     * Wraps a string as a text/plain request body for the multipart map.
     */
    private RequestBody createTextBody(String text) {
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }
}
