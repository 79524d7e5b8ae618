/*
 * Implements the WeChat login model as thin wrappers around ApiClient services. Each method builds
 * the request and composes it with RxSchedulers.applySchedulers() before returning the Observable.
 * The requests only run when the presenter subscribes.
 */
package com.valrovex.topten.wxapi;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.InformationBean;
import com.valrovex.topten.bean.WXAccessTokenEntity;
import com.valrovex.topten.bean.WXUserInfo;

import rx.Observable;

public class WXEntryModel implements WXEntryContract.Model {
    @Override
    public Observable<WXAccessTokenEntity> fetchAccessToken(String appId, String secret, String code, String grantType) {
        // The token and profile requests both use the API service selected by 1001, while the
        // backend login call below uses the service selected by Environment2.getPrimaryType().
        return (ApiClient.getApiService(1001).getWxAccessToken(appId, secret, code, grantType)).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<WXUserInfo> fetchUserInfo(String access_token, String openid) {
        return (ApiClient.getApiService(1001).getWxUserInfo(access_token, openid)).compose(RxSchedulers.applySchedulers());
    }

    @Override
    public Observable<BaseRespose<InformationBean>> fetchLoginInfo(String headImgUrl, String nickName, String unionId, String type, String openId) {
        // All five arguments go to microLetterLogin in the same order they are received.
        return (ApiClient.getApiService(Environment2.getPrimaryType()).microLetterLogin(headImgUrl, nickName, unionId, type, openId)).compose(RxSchedulers.applySchedulers());
    }
}
