/*
 * Binds DetailsGroupMerchandiseActivity's topView and titlebar to views found by id under a root
 * view. It throws IllegalStateException if either id is missing or if titlebar is not a
 * CommonTitleBar. No click routes are set, so unbind only clears the two fields, and a second
 * unbind throws.
 */
package com.valrovex.topten.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

/**
 ******************************************************************************
 * <p>
 * Description: android-View绑定_DetailsGroupMerchandiseActivity
 ******************************************************************************
 */
public class DetailsGroupMerchandiseActivity_ViewBinding implements Unbinder {
    private DetailsGroupMerchandiseActivity target;

    /**
     * Uses the window's decor view as the root, so the content layout must already be set.
     */
    @UiThread
    public DetailsGroupMerchandiseActivity_ViewBinding(DetailsGroupMerchandiseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailsGroupMerchandiseActivity_ViewBinding(DetailsGroupMerchandiseActivity target, View source) {
        this.target = target;

        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DetailsGroupMerchandiseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.titlebar = null;

    }
}
