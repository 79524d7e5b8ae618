/*
 * Butter Knife binder for ChangeMobileActivity. It fills the phone, code, title and header fields
 * from the layout and sends clicks on the resend label and the submit button to the same onClick.
 * The two clickable views are kept so unbind can detach their listeners.
 */
package com.valrovex.topten.ui.me.activity;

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

public class ChangeMobileActivity_ViewBinding implements Unbinder {
    private ChangeMobileActivity target;

    private View viewVerifyCode;
    private View viewSubmit;

    @UiThread
    public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target) {
        // With only the activity given, lookups start at the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeMobileActivity_ViewBinding(final ChangeMobileActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when its id is missing from the layout, so layout mismatches
        // surface at bind time.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", CommonTitleBar.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
        // One lookup serves both the tvVerifyionCode field and its click handler; castView then
        // checks the view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_verifyion_code, "field 'tvVerifyionCode' and method 'onClick'");
        target.tvVerifyionCode = Utils.castView(view, R.id.tv_verifyion_code, "field 'tvVerifyionCode'", TextView.class);
        viewVerifyCode = view;
        // Debouncing ignores a repeat tap before the next frame, so one tap sends only one code
        // request and one timer start.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The submit button only gets a click handler and is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        viewSubmit = view;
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
        ChangeMobileActivity target = this.target;
        // The target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.titleBar = null;
        target.etPhone = null;
        target.etVerificationCode = null;
        // Clearing tvVerifyionCode makes the activity's countdown skip label updates from then on.
        target.tvVerifyionCode = null;

        // Listeners are removed so the views no longer reference the activity through the
        // anonymous handlers.
        viewVerifyCode.setOnClickListener(null);
        viewVerifyCode = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;


    }
}
