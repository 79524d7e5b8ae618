/*
 * Builds the calls behind writing a product evaluation: uploading one image, then saving the
 * evaluation. Both go to the API service for Environment2.getPrimaryType() with
 * RxSchedulers.applySchedulers() composed on. The image upload uses the same uploadOrderImage
 * endpoint as the dispute and intervene models.
 */
package com.valrovex.topten.ui.order.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.ui.order.contract.EvaluationCommoditiesContract;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class EvaluationCommoditiesModel implements EvaluationCommoditiesContract.Model {

    @Override
    public Observable<BaseRespose<String>> uploadImage(String sessionId, String image) {
        // The session id is sent as a text/plain part keyed "sessionId".
        Map<String, RequestBody> map = new HashMap<>();
        map.put("sessionId", createTextBody(sessionId));
        RequestBody body = null;
        // With an empty or null path, body stays null and no file part is sent.
        if (!StringUtils.isEmpty(image)) {
            File file = new File(image);
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            body = requestFile;
        }

        return ApiClient.getApiService(Environment2.getPrimaryType()).uploadOrderImage(body, map).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> saveEvaluation(String sessionId, int orderId, int orderGoodsId, String phote, String content) {
        // phote is passed to commentOrder as the photo value without any change.
        return ApiClient.getApiService(Environment2.getPrimaryType()).commentOrder(sessionId, orderId, orderGoodsId, phote, content).compose(RxSchedulers.applySchedulers());
    }

    private RequestBody createTextBody(String text) {
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }
}
