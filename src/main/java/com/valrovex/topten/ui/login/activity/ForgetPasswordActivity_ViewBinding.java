/*
 * Wires a ForgetPasswordActivity's views to its fields and routes clicks on the verification-code
 * text and the confirm button to its onClick(View). The constructor looks each view up by id under
 * a root view; unbind() clears those fields and detaches both listeners, and may run only once per
 * binding.
 */
package com.valrovex.topten.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    private ForgetPasswordActivity target;

    private View verifyionCodeView;

    private View confirmView;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // Uses the activity window's decor view as the root, so every id is searched in the whole
        // window content; the activity's layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field if the id is absent from the
        // layout, so a missing view shows up at bind time rather than later as a null field.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
        target.etNewPassword2 = Utils.findRequiredViewAsType(source, R.id.et_new_password2, "field 'etNewPassword2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_verifyion_code, "field 'tvVerifyionCode' and method 'onClick'");
        target.tvVerifyionCode = Utils.castView(view, R.id.tv_verifyion_code, "field 'tvVerifyionCode'", TextView.class);
        verifyionCodeView = view;
        // The debouncing listener passes on one click and ignores further clicks until the main
        // thread has handled it, so a fast double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        confirmView = view;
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
        ForgetPasswordActivity target = this.target;
        // Clearing target first makes a second unbind() throw instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.titlebar = null;
        target.etPhone = null;
        target.etVerificationCode = null;
        target.etNewPassword = null;
        target.etNewPassword2 = null;
        target.tvVerifyionCode = null;

        // The listeners capture the activity, so removing them stops the views from referring to
        // it.
        verifyionCodeView.setOnClickListener(null);
        verifyionCodeView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
