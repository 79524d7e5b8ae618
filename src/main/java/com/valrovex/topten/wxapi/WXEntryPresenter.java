/*
 * Drives WeChat login as a chain of three requests: it exchanges the auth code for an access
 * token, fetches the user's profile with that token, and then logs in to the app's backend with
 * the profile. The fields keep the token request arguments so that it can be retried, and they
 * keep the profile values so that a later step can use them. Every subscription goes into
 * rxManager. Each failure or dead end ends by calling dismissLoading on the view, so the loading
 * state set by the caller is always closed.
 */
package com.valrovex.topten.wxapi;

import android.app.Activity;
import android.os.Handler;

import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.baserx.RxSubscriber;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.InformationBean;
import com.valrovex.topten.bean.WXAccessTokenEntity;
import com.valrovex.topten.bean.WXUserInfo;
import com.valrovex.topten.ui.login.activity.BindMobileActivity;
import com.valrovex.topten.utils.AppStateUtils;

public class WXEntryPresenter extends WXEntryContract.Presenter {
    /**
     * These fields are written by the request methods and read by later steps of the chain: the
     * token request arguments are reused by the retry, and the profile fields are reused when a
     * phone number must be bound.
     */
    private String appId;
    private String authCode;
    private String code;
    private String grantType;
    private String headImgUrl;
    private String nickName;
    private String openId = "";
    /**
     * Counts the token retries. It is reset to 0 by login() and after the retry limit is reached,
     * but not by fetchAccessToken itself, so delayed retries add up across calls.
     */
    private int retryCount = 0;
    private String secret;
    private String unionId;

    @Override
    public void fetchAccessToken(String appId, String secret, String code, String grantType) {
        // The arguments are stored so that handleAccessToken can repeat this exact request after a
        // delay.
        this.appId = appId;
        this.secret = secret;
        this.code = code;
        this.authCode = code;
        this.grantType = grantType;
        rxManager.add(model.fetchAccessToken(appId, secret, code, grantType).subscribe(new RxSubscriber<WXAccessTokenEntity>(context, false) {
            @Override
            protected void onSuccess(WXAccessTokenEntity entity) {
                if (entity != null) {
                    handleAccessToken(entity);
                    return;
                }
                // A null entity is reported as an authorization failure ("授权失败"); this does not
                // trigger a retry.
                WXEntryPresenter.this.view.showMessage("授权失败");
                WXEntryPresenter.this.view.dismissLoading();
            }

            @Override
            protected void onError(String message) {
                WXEntryPresenter.this.view.showMessage(message);
                WXEntryPresenter.this.view.dismissLoading();
            }
        }));
    }

    /**
     * @param access_token 接口调用凭证
     * @param openid       普通用户的标识，对当前开发者帐号唯一
     */
    @Override
    public void fetchUserInfo(String access_token, String openid) {
        rxManager.add(model.fetchUserInfo(access_token, openid).subscribe(new RxSubscriber<WXUserInfo>(context, false) {
            @Override
            protected void onSuccess(WXUserInfo userInfo) {
                // Storing the profile in the fields matters, because login's bind-phone branch
                // reads headImgUrl and nickName from these fields and not from its own parameters.
                if (userInfo != null) {
                    WXEntryPresenter.this.headImgUrl = userInfo.getHeadimgurl();
                    WXEntryPresenter.this.nickName = userInfo.getNickname();
                    WXEntryPresenter.this.unionId = userInfo.getUnionid();
                    WXEntryPresenter.this.login(WXEntryPresenter.this.headImgUrl, WXEntryPresenter.this.nickName, WXEntryPresenter.this.unionId);
                    return;
                }
                // A null profile only closes the loading state, without showing any message.
                WXEntryPresenter.this.view.dismissLoading();
            }

            @Override
            protected void onError(String message) {
                WXEntryPresenter.this.view.showMessage(message);
                WXEntryPresenter.this.view.dismissLoading();
            }
        }));
    }

    @Override
    public void login(String headImgUrl, String nickName, String unionId) {
        this.retryCount = 0;
        // The unionId is used both as the union id and as the openId sent to the backend, and it
        // is kept in openId for the bind-phone screen.
        this.openId = unionId;
        rxManager.add(model.fetchLoginInfo(headImgUrl, nickName, unionId, "1", unionId).subscribe(new ResultCallback<InformationBean>(context, true) {
            @Override
            protected void onSuccess(BaseRespose<InformationBean> response) {
                super.onSuccess(response);
                // desc is shown on every successful response, so in the failure branch below the
                // same text is shown a second time.
                WXEntryPresenter.this.view.showMessage(response.desc);
                if (response.success()) {
                    // A response that succeeds but has no session id means the WeChat account is
                    // not yet linked, so the flow moves on to phone binding instead of finishing
                    // the login.
                    if ((response.data != null) && (!StringUtils.isEmpty(response.data.getSessionId()))) {
                        AppStateUtils.saveUserInformation(response.data);
                        WXEntryPresenter.this.view.onLoginSuccess();
                        return;
                    }
                    // Casts context to Activity, so this presenter must be attached to an
                    // Activity. The avatar and nickname come from the fields stored by
                    // fetchUserInfo.
                    BindMobileActivity.start((Activity) WXEntryPresenter.this.context, WXEntryPresenter.this.headImgUrl, WXEntryPresenter.this.nickName, 2, "", WXEntryPresenter.this.openId);
                    WXEntryPresenter.this.view.dismissLoading();
                    return;
                }
                WXEntryPresenter.this.view.showMessage(response.desc);
                WXEntryPresenter.this.view.dismissLoading();
            }

            @Override
            protected void onError(String message) {
                super.onError(message);
                WXEntryPresenter.this.view.dismissLoading();
            }
        }));
    }

    private void handleAccessToken(WXAccessTokenEntity wxAccessTokenEntity) {
        // A non-empty access token moves the chain on to fetching the profile, passing along the
        // openid returned with the token.
        if (!StringUtils.isEmpty(wxAccessTokenEntity.getAccess_token())) {
            fetchUserInfo(wxAccessTokenEntity.getAccess_token(), wxAccessTokenEntity.getOpenid());
        } else {
            // No token yet: request it again after 300 ms until the retry limit is reached
            if (retryCount <= 10) {
                retryCount++;
                // Handler() binds to the Looper of the thread that runs this callback, so the
                // retry runs on that same thread 300 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fetchAccessToken(appId, secret, code, grantType);
                    }
                }, 300L);
            } else {
                retryCount = 0;
                this.view.showMessage(wxAccessTokenEntity.getErrmsg());
                this.view.dismissLoading();
            }
        }
    }
}
