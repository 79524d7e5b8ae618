/*
 * Binds SetUpActivity's three view fields and attaches debouncing click listeners to the exit and
 * cancellation buttons, both of which forward to SetUpActivity.onClick. The activity has no fields
 * for these buttons, so this class keeps them for unbind. unbind nulls the fields, removes both
 * listeners and throws on a second call.
 */
package com.valrovex.topten.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class SetUpActivity_ViewBinding implements Unbinder {
    private SetUpActivity target;
    private View viewExit;

    private View viewCancellation;

    @UiThread
    public SetUpActivity_ViewBinding(SetUpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetUpActivity_ViewBinding(final SetUpActivity target, View source) {
        this.target = target;
        View view;
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Exit is wired before cancellation. The order has no effect, because onClick tells the
        // two apart by view id.
        view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onClick'");
        viewExit = view;
        // Debouncing stops a rapid double tap from calling presenter.logout twice before the
        // listener re-arms.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancellation, "method 'onClick'");
        viewCancellation = view;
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
        SetUpActivity target = this.target;
        // Throws on a repeat call, because the button fields here are already null after the first
        // unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.titlebar = null;
        target.recyclerView = null;

        viewExit.setOnClickListener(null);
        viewExit = null;
        viewCancellation.setOnClickListener(null);
        viewCancellation = null;
    }
}
