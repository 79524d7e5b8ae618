/*
 * Butter Knife binder for ChangePasswordActivity. It looks up the six input and header views plus
 * the submit button and resend label, and routes clicks on those last two to onClick. Each
 * clickable view is held in a field so unbind can remove its listener. unbind clears every
 * activity field it filled and can succeed only once.
 */
package com.valrovex.topten.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards, which marks the binder as spent.
     */
    private ChangePasswordActivity target;

    /**
     * These two fields exist only so unbind can reach the clickable views and detach their
     * listeners.
     */
    private View viewSubmit;
    private View viewVerifyCode;

    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        // The decor view is used as the search root when no other view is passed.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws at bind time if its id is not in the inflated layout.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
        target.etConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_new_password, "field 'etConfirmNewPassword'", EditText.class);
        // The submit button is both a bound field and a click target, so a single lookup feeds
        // both, with castView checking it is a Button.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        viewSubmit = view;
        // The debouncing listener ignores a repeat tap before the next frame, so a double tap
        // submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The resend label is bound the same way, with castView checking it is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_verifyion_code, "field 'tvVerifyionCode' and method 'onClick'");
        target.tvVerifyionCode = Utils.castView(view, R.id.tv_verifyion_code, "field 'tvVerifyionCode'", TextView.class);
        viewVerifyCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // A second unbind throws because the target was already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.titlebar = null;
        target.etPhone = null;
        target.etVerificationCode = null;
        target.etNewPassword = null;
        target.etConfirmNewPassword = null;
        // After this, the timer callbacks find tvVerifyionCode null and stop touching the label.
        target.btnSubmit = null;
        target.tvVerifyionCode = null;

        // Removing each listener stops the views from keeping the activity alive through the
        // anonymous handlers.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewVerifyCode.setOnClickListener(null);
        viewVerifyCode = null;


    }
}
