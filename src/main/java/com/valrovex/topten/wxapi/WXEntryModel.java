package com.valrovex.topten.wxapi;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.rx.RxSchedulers;
import com.valrovex.topten.api.ApiClient;
import com.valrovex.topten.api.Environment2;
import com.valrovex.topten.bean.InformationBean;
import com.valrovex.topten.bean.WXAccessTokenEntity;
import com.valrovex.topten.bean.WXUserInfo;

import rx.b_2;

public class WXEntryModel implements WXEntryContract.Model {
    @Override
    public b_2<WXAccessTokenEntity> fetchAccessToken(String appId, String secret, String code, String grantType) {
        return (ApiClient.getApiService(1001).getAccessToken(appId, secret, code, grantType)).a(RxSchedulers.applySchedulers());
    }

    @Override
    public b_2<WXUserInfo> fetchUserInfo(String access_token, String openid) {
        return (ApiClient.getApiService(1001).getUserInfo(access_token, openid)).a(RxSchedulers.applySchedulers());
    }

    @Override
    public b_2<BaseRespose<InformationBean>> fetchLoginInfo(String headImgUrl, String nickName, String unionId, String type, String openId) {
        return (ApiClient.getApiService(Environment2.getPrimaryType()).wxLogin(headImgUrl, nickName, unionId, type, openId)).a(RxSchedulers.applySchedulers());
    }
}
