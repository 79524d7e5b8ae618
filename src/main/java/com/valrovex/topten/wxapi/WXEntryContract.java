/*
 * Defines the MVP contract for WeChat login. The Model exposes three Rx calls: exchange an auth
 * code for an access token, read the WeChat user profile, and log in to the app's own backend. The
 * Presenter chains these calls in that order, and the View2 hears back only through
 * dismissLoading, onLoginSuccess and the showMessage it inherits from BaseView.
 */
package com.valrovex.topten.wxapi;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.topten.bean.InformationBean;
import com.valrovex.topten.bean.WXAccessTokenEntity;
import com.valrovex.topten.bean.WXUserInfo;

import rx.Observable;

public interface WXEntryContract {
    interface Model extends BaseModel {
        Observable<WXUserInfo> fetchUserInfo(String access_token, String openid);

        Observable<WXAccessTokenEntity> fetchAccessToken(String appId, String secret, String code, String grantType);

        /**
         * The type and openId arguments are passed through to the backend login call unchanged;
         * the presenter sends "1" as the type and the unionId again as the openId.
         */
        Observable<BaseRespose<InformationBean>> fetchLoginInfo(String headImgUrl, String nickName, String unionId, String type, String openId);
    }

    abstract class Presenter extends BasePresenter<WXEntryContract.View2, WXEntryContract.Model> {
        /**
         * 获取微信验证解析码
         */
        public abstract void fetchAccessToken(String appId, String secret, String code, String grantType);

        /**
         * 获取微信用户信息
         */
        public abstract void fetchUserInfo(String access_token, String openid);

        /**
         * Logs in to the app backend with the WeChat profile fields; it is called by fetchUserInfo
         * once the profile has arrived.
         */
        public abstract void login(String headImgUrl, String nickName, String unionId);
    }

    interface View2 extends BaseView {
        void dismissLoading();

        void onLoginSuccess();
    }
}
