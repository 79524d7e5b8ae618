/*
 * Presents the sign-in screen: a phone number and password form, optional WeChat and QQ buttons,
 * and links to password reset and registration. Clicks reach onClick(View), which validates input
 * and hands credentials or third-party sign-in to the presenter attached in initPresenter().
 * Success arrives through onComplete(), which saves the login name, posts app-wide events and
 * closes the screen. Activity results are also handed to the Tencent SDK's handler.
 */
package com.valrovex.topten.ui.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.qq.tencent.Tencent;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.bus.EventBus;
import com.valrovex.topten.R;
import com.valrovex.topten.api.UrlConfig;
import com.valrovex.topten.app.AppApplication;
import com.valrovex.topten.event.CommunityItemEvent;
import com.valrovex.topten.event.LoginEvent;
import com.valrovex.topten.ui.login.contract.LoginContract;
import com.valrovex.topten.ui.login.model.LoginModel;
import com.valrovex.topten.ui.login.presenter.LoginPresenterImpl;
import com.valrovex.topten.utils.AppStateUtils;

/**
 * description ： 登录
 */

public class LoginActivity extends BaseActivity<LoginPresenterImpl, LoginModel> implements CommonTitleBar.CommonTitleBarListener, LoginContract.LoginView {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.show_hide_wechat_qq_bean)
    LinearLayout showHideWechatQqBean;
    @BindView(R.id.fl_wechat_sign)
    FrameLayout flWechatSign;
    @BindView(R.id.fl_qq_sign)
    FrameLayout flQqSign;

    /**
     * Starts the screen with no extras; initView() pre-fills the username from the stored login
     * name instead.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // topView is given to immersionBar as its title bar view and the status bar is made
        // transparent, matching the transparent title bar set in initView().
        immersionBar.titleBar(topView)
                .statusBarColor(R.color.transparent)
                .init();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        titlebar.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        titlebar.setListener(this);

        System.out.println();

        // QQ and WeChat sign-in buttons are shown according to the cached switches
        if (UrlConfig.cachedBean.getIos().getQqLogin() == 1 && UrlConfig.cachedBean.getIos().getWechatLogin() == 1) {
            // Both switches at 1 shows the row but leaves the two buttons at whatever visibility
            // the layout gives them.
            showHideWechatQqBean.setVisibility(View.VISIBLE);
        } else if (UrlConfig.cachedBean.getIos().getQqLogin() == 0 && UrlConfig.cachedBean.getIos().getWechatLogin() == 1) {
            // QQ at 0 with WeChat at 1 keeps only the WeChat button; the next branch is the mirror
            // case.
            showHideWechatQqBean.setVisibility(View.VISIBLE);
            flQqSign.setVisibility(View.GONE);
            flWechatSign.setVisibility(View.VISIBLE);
        } else if (UrlConfig.cachedBean.getIos().getQqLogin() == 1 && UrlConfig.cachedBean.getIos().getWechatLogin() == 0) {
            showHideWechatQqBean.setVisibility(View.VISIBLE);
            flQqSign.setVisibility(View.VISIBLE);
            flWechatSign.setVisibility(View.GONE);
        } else {
            // Any other pair, including both 0 or values other than 0 and 1, hides the whole row.
            showHideWechatQqBean.setVisibility(View.GONE);
        }
        // Pre-fills the username saved by onComplete() after the last successful sign-in.
        if (!StringUtils.isEmpty(AppStateUtils.getLoginName())){
            etUsername.setText(AppStateUtils.getLoginName());
        }
    }


    @OnClick({R.id.tv_forget_password, R.id.btn_sign_in, R.id.tv_create_user, R.id.fl_wechat_sign, R.id.fl_qq_sign})
    public void onClick(View v) {
        hideSoftKeyboard();
        switch (v.getId()) {
            case R.id.tv_forget_password:
                ForgetPasswordActivity.start((Activity) context);
                break;
            case R.id.btn_sign_in:
                // Username is checked before password; the first empty one shows its toast and
                // returns without calling the presenter. Both values are trimmed, so leading or
                // trailing spaces in the password are not sent.
                if (StringUtils.isEmpty(etUsername.getText().toString().trim())) {
                    showToast(R.string.please_enter_your_cell_phone_number);
                    return;
                }
                if (StringUtils.isEmpty(etPassword.getText().toString().trim())) {
                    showToast(R.string.please_input_password);
                    return;
                }
                presenter.loginWithPassword(etUsername.getText().toString().trim(), etPassword.getText().toString().trim());
                break;
            case R.id.tv_create_user:
                RegisterActivity.start((Activity) context);
                break;
            case R.id.fl_wechat_sign:
                presenter.loginByWeChat();
                break;
            case R.id.fl_qq_sign:
                presenter.loginByQQ();
                break;

        }
    }

    @Override
    public void onTitleBarClick(View v, int action, String title) {
        // Only action 2 leads back; other title bar actions are ignored.
        if (action == 2) {
            goBack();
        }
    }

    @Override
    public void onComplete() {
        // pendingText must not be null here; the value 100 becomes 1 and any other value is kept.
        if (AppApplication.getInstance().pendingText.equals("100")) {
            AppApplication.getInstance().pendingText = "1";
        }
        // This trimmed username is what initView() shows the next time the screen opens.
        AppStateUtils.setLoginName(etUsername.getText().toString().trim());
        AppStateUtils.postSwitchViewEvent(0);
        EventBus.getInstance().post("COMMUNITY_ITEM", new CommunityItemEvent());
        AppStateUtils.postAppBasicEvent(true);
        // finish() only requests closing, so the LOGIN event below is still posted, after the
        // other events.
        finish();
        EventBus.getInstance().post("LOGIN", new LoginEvent());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is also passed to Tencent.onActivityResultData
        // with a null listener once the base class has handled it.
        Tencent.onActivityResultData(requestCode, resultCode, data, null);
    }
}
