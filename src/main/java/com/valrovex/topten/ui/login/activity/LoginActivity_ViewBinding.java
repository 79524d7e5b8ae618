/*
 * Binds a LoginActivity's views to its fields and sends clicks from five views (WeChat, QQ,
 * forgot-password, sign-in and create-account) to the activity's onClick(View). The constructor
 * assigns fields and installs a debouncing listener on each clickable view, keeping that view so
 * unbind() can detach it. unbind() clears the seven fields and the five listeners and throws if
 * called again.
 */
package com.valrovex.topten.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * These five fields keep the clickable views; WeChat and QQ are also stored as typed fields on
     * the activity, the other three only here.
     */
    private View wechatSignView;

    private View qqSignView;

    private View forgetPasswordView;

    private View signInView;

    private View createUserView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Searches ids under the window's decor view, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.showHideWechatQqBean = Utils.findRequiredViewAsType(source, R.id.show_hide_wechat_qq_bean, "field 'showHideWechatQqBean'", LinearLayout.class);
        // The WeChat and QQ views are found once, cast to FrameLayout for the activity's fields
        // and given listeners; a view of another type fails the cast with an error naming the
        // field.
        view = Utils.findRequiredView(source, R.id.fl_wechat_sign, "field 'flWechatSign' and method 'onClick'");
        target.flWechatSign = Utils.castView(view, R.id.fl_wechat_sign, "field 'flWechatSign'", FrameLayout.class);
        wechatSignView = view;
        // All five listeners call the same onClick(View); the activity tells them apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_qq_sign, "field 'flQqSign' and method 'onClick'");
        target.flQqSign = Utils.castView(view, R.id.fl_qq_sign, "field 'flQqSign'", FrameLayout.class);
        qqSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        // The forgot-password, sign-in and create-account views are not stored on the activity,
        // only kept here for unbind().
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
        forgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sign_in, "method 'onClick'");
        signInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_create_user, "method 'onClick'");
        createUserView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second call throws because the first already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.showHideWechatQqBean = null;
        target.flWechatSign = null;
        target.flQqSign = null;
        target.topView = null;
        target.titlebar = null;
        target.etUsername = null;
        target.etPassword = null;

        // Removing the listeners drops their captured reference to the activity.
        wechatSignView.setOnClickListener(null);
        wechatSignView = null;
        qqSignView.setOnClickListener(null);
        qqSignView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
        signInView.setOnClickListener(null);
        signInView = null;
        createUserView.setOnClickListener(null);
        createUserView = null;
    }
}
