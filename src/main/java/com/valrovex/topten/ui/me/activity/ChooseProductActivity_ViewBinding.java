/*
 * Butter Knife binder for ChooseProductActivity. It fills the title bar, header, list and
 * refresh-layout fields, and wires the confirm button to onViewClicked. unbind clears those fields
 * and the button's listener, and can succeed only once.
 */
package com.valrovex.topten.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class ChooseProductActivity_ViewBinding implements Unbinder {
    private ChooseProductActivity target;

    private View viewSure;

    @UiThread
    public ChooseProductActivity_ViewBinding(ChooseProductActivity target) {
        // With no explicit root, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseProductActivity_ViewBinding(final ChooseProductActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes the required lookup throw at bind time.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        // The confirm button is only a click target and is not stored as an activity field.
        view = Utils.findRequiredView(source, R.id.sure_btn, "method 'onViewClicked'");
        viewSure = view;
        // The debouncing listener skips a repeat tap before the next frame, so a double tap opens
        // the next screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseProductActivity target = this.target;
        // The target was nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.topView = null;
        target.recyclerView = null;
        // With refreshLayout cleared, showProducts and showAutoRenew return early instead of
        // touching the layout.
        target.refreshLayout = null;

        // Detaching the listener drops the button's reference to the activity.
        viewSure.setOnClickListener(null);
        viewSure = null;


    }
}
