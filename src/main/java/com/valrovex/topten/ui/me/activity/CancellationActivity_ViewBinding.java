/*
 * Butter Knife binder for CancellationActivity. It fills the activity's view fields from the
 * layout and routes submit-button clicks to onClick. unbind clears those fields and the listener
 * again, and can succeed only once per binder.
 */
package com.valrovex.topten.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.RCImageView;
import com.valrovex.topten.R;

public class CancellationActivity_ViewBinding implements Unbinder {
    private CancellationActivity target;

    private View viewSubmit;

    @UiThread
    public CancellationActivity_ViewBinding(CancellationActivity target) {
        // When no root view is given, the window's decor view is searched, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CancellationActivity_ViewBinding(final CancellationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, so a missing view fails at
        // bind time rather than later.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", CommonTitleBar.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RCImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        viewSubmit = view;
        // The debouncing listener drops a second click that arrives before the next frame, so a
        // double tap sends one cancel request.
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
        CancellationActivity target = this.target;
        // The target is nulled on the first call, so calling unbind a second time throws instead
        // of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.titleBar = null;
        target.ivImage = null;

        // Removing the listener stops the button from keeping a reference to the activity through
        // the anonymous click handler.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;


    }
}
