/*
 * Handles login by password and by third-party authorization through UMShareAPI for QQ and WEIXIN.
 * A third-party flow first receives the platform's profile map, stores the avatar, nickname and an
 * id in fields, then queries the server. A known user is saved and the view completes; otherwise
 * BindMobileActivity opens with the stored values. Because these fields are shared, a later
 * authorization overwrites them. context is cast to Activity, so it must be one.
 */
package com.valrovex.topten.ui.login.presenter;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonutils.ToastUtils;
import com.valrovex.topten.app.ResultCallback;
import com.valrovex.topten.bean.InformationBean;
import com.valrovex.topten.ui.login.activity.BindMobileActivity;
import com.valrovex.topten.ui.login.contract.LoginContract;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.Map;

public class LoginPresenterImpl extends LoginContract.LoginPresenter {

    /**
     * Filled by the platform callbacks and read again when the server reports no linked user. They
     * hold the values from the most recent authorization.
     */
    private String qqToken = "", avatarUrl = "", nickname = "";
    private String weChatUnionId = "";

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Created on the first password login and reused after that.
     */
    private com.bigkoo.svprogresshud.SVProgressHUD progressHud;

    @Override
    public void loginWithPassword(String name, String password) {
        if (progressHud == null) {
            progressHud = new com.bigkoo.svprogresshud.SVProgressHUD(context);
        }
        // The HUD appears before the request. onSuccess dismisses it, and onError switches it to
        // an error state.
        progressHud.showWithStatus("登录中");
        rxManager.add(model.loginWithPassword(name, password)
                .subscribe(new ResultCallback<InformationBean>(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose<InformationBean> baseRespose) {
                        super.onSuccess(baseRespose);
                        progressHud.dismiss();
                        view.showMessage(baseRespose.desc);
                        // Only a successful response saves the user; desc is shown either way.
                        if (baseRespose.success()) {
                            AppStateUtils.saveUserInformation(baseRespose.data);
                            view.onComplete();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // Switches the HUD to an error status instead of dismissing it, and does
                        // not call super.
                        progressHud.showErrorWithStatus("登录失败");
                    }
                }));
    }

    @Override
    public void fetchUserByToken(String accessToken) {
        rxManager.add(model.fetchUserByToken(accessToken)
                .subscribe(new ResultCallback<InformationBean>(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose<InformationBean> baseRespose) {
                        super.onSuccess(baseRespose);
                        view.showMessage(baseRespose.desc);
                        if (baseRespose.success()) {
                            // A successful response with null data means no account is linked to
                            // the QQ token. The bind screen then opens with type 1, the QQ token
                            // and an empty WeChat id.
                            if (baseRespose.data != null) {
                                AppStateUtils.saveUserInformation(baseRespose.data);
                                view.onComplete();
                            } else {
                                BindMobileActivity.start((Activity) context, avatarUrl, nickname, 1, qqToken, "");
                            }
                        } else {
                            view.showMessage(baseRespose.desc);
                        }
                    }
                }));
    }

    @Override
    public void loginWithWeChat(String head, String nick, String weChatUnionId) {
        // The fixed values "" and "1" are passed to the model as they are.
        rxManager.add(model.loginWithWeChat(head, nick, "", "1", weChatUnionId)
                .subscribe(new ResultCallback<InformationBean>(context, true) {
                    @Override
                    protected void onSuccess(BaseRespose<InformationBean> baseRespose) {
                        super.onSuccess(baseRespose);
                        view.showMessage(baseRespose.desc);
                        if (baseRespose.success()) {
                            // The login counts as complete only if data is present and its session
                            // id is non-empty. Otherwise the bind screen opens with type 2, an
                            // empty QQ id and the stored union id.
                            if (baseRespose.data != null && !StringUtils.isEmpty(baseRespose.data.getSessionId())) {
                                AppStateUtils.saveUserInformation(baseRespose.data);
                                view.onComplete();
                            } else {
                                // Reads the field, not the parameter. loginByWeChat sets both to
                                // the same value.
                                BindMobileActivity.start((Activity) context, avatarUrl, nickname, 2, "",
                                        LoginPresenterImpl.this.weChatUnionId);
                            }
                        } else {
                            view.showMessage(baseRespose.desc);
                        }
                    }
                }));
    }

    public void loginByWeChat() {
        // getPlatformInfo reports through this listener. onStart shows a wait toast, onComplete
        // continues the login, and onError and onCancel only show a toast.
        UMShareAPI.get(context).getPlatformInfo((Activity) context, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                ToastUtils.showShort("请稍后");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Values are read from the platform's map by key, and a missing key stores null in
                // the field.
                avatarUrl = map.get("iconurl");
                nickname = map.get("name");
                weChatUnionId = map.get("unionid");
                loginWithWeChat(avatarUrl, nickname, weChatUnionId);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                ToastUtils.showShort("授权失败");

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ToastUtils.showShort("授权取消");

            }
        });
    }

    public void loginByQQ() {
        UMShareAPI.get(context).getPlatformInfo((Activity) context, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                ToastUtils.showShort("请稍后");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                avatarUrl = map.get("iconurl");
                nickname = map.get("name");
                // The access token is the QQ identifier sent to the server. If no user is linked,
                // it is passed on to the bind screen as qqId.
                qqToken = map.get("access_token");
                fetchUserByToken(qqToken);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                ToastUtils.showShort("授权失败");

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ToastUtils.showShort("授权取消");

            }
        });

    }
}
