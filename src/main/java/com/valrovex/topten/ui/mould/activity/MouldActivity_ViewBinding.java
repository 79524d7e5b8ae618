/*
 * Binds MouldActivity's title bar, constraint layout and image view from the layout into its
 * fields, and routes taps on the image to onClick. unbind clears those fields and removes the
 * listener. initView and onClick read these fields, so the fields are null until binding runs and
 * null again after unbind.
 */
package com.valrovex.topten.ui.mould.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class MouldActivity_ViewBinding implements Unbinder {
    private MouldActivity target;

    private View viewIvImageOne;

    @UiThread
    public MouldActivity_ViewBinding(MouldActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MouldActivity_ViewBinding(final MouldActivity target, View source) {
        this.target = target;

        View view;
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.clView = Utils.findRequiredViewAsType(source, R.id.cl_view, "field 'clView'", ConstraintLayout.class);
        // iv_image_one is both a field and a click source. It is found once as a plain View, cast
        // to ImageView for the field, and kept as a View for the listener.
        view = Utils.findRequiredView(source, R.id.iv_image_one, "field 'ivImageOne' and method 'onClick'");
        target.ivImageOne = Utils.castView(view, R.id.iv_image_one, "field 'ivImageOne'", ImageView.class);
        viewIvImageOne = view;
        // The debouncing listener suppresses clicks that come in quick succession, so one double
        // tap does not save the image twice.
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
        MouldActivity target = this.target;
        // A second call throws because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.clView = null;
        target.ivImageOne = null;

        viewIvImageOne.setOnClickListener(null);
        viewIvImageOne = null;
    }
}
