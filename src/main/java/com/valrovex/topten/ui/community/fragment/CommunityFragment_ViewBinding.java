/*
 * Fills CommunityFragment's three view fields from the inflated layout by id in the constructor,
 * and sets them back to null in unbind.
 */
package com.valrovex.topten.ui.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovex.topten.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CommunityFragment_ViewBinding implements Unbinder {
    private CommunityFragment target;

    @UiThread
    public CommunityFragment_ViewBinding(CommunityFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent from source; the AsType variants below also
        // check the view's class.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.mi_view, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CommunityFragment target = this.target;
        // A second unbind throws because target is cleared before the fields are nulled; fragment
        // code that touches these fields after unbind sees null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.magicIndicator = null;
        target.viewPager = null;
    }
}
