/*
 * Updates the user profile through three calls: a form update of head, nick, sex and birthday, a
 * multipart avatar upload, and a user info fetch. Only the upload builds its request here. It
 * wraps the session id as a text/plain part and the file as a multipart/form-data part, while the
 * other two calls forward their arguments directly.
 */
package com.valrovex.topten.ui.personalinformation.model;

import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.ui.personalinformation.contract.PersonalInformationContract;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class PersonalInformationModel implements PersonalInformationContract.Model {
    @Override
    public Observable<BaseRespose> updateUserInfo(String sessionId, String head, String nick, String sex, String birthday) {
        return ApiClient.getApiService(Environment2.getPrimaryType()).updateUser(sessionId, head, nick, sex, birthday)
                .compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose> uploadAvatar(String sessionId, String avatarPath) {
        Map<String, RequestBody> bodyParams = new HashMap<>();
        // The session id travels as a named part in the map, since updateHead takes a parts map
        // next to the file body.
        bodyParams.put("sessionId", toTextBody(sessionId));
        RequestBody avatarBody = null;
        // A null or empty path leaves avatarBody null, and that null is still passed to
        // updateHead.
        if (!StringUtils.isEmpty(avatarPath)) {
            File file = new File(avatarPath);
            avatarBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        }
        return ApiClient.getApiService(Environment2.getPrimaryType()).updateHead(avatarBody, bodyParams)
                .compose(RxSchedulers.applySchedulers());
    }

    /**
     * Wraps a string as a text/plain request body for the parts map.
     */
    private RequestBody toTextBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    @Override
    public Observable<BaseRespose> fetchUserInfo() {
        // Unlike the other calls in these models, this one goes to the secondary environment and
        // sends no session id.
        return ApiClient.getApiService(Environment2.getSecondaryType()).getNeedRealName()
                .compose(RxSchedulers.applySchedulers());
    }
}
