/*
 * Connects the views of the points layout to the @BindView fields of IntegralActivity and releases
 * them, following the ButterKnife Unbinder contract. The one-argument constructor searches the
 * window decor view, the other any given root. Every lookup is required and fails at once with the
 * field named if the id is missing or has the wrong type. unbind may run once and nulls all five
 * fields.
 */
package com.valrovex.topten.ui.personalinformation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IntegralActivity_ViewBinding implements Unbinder {

    /**
     * Non-null only between binding and unbind; a null here makes unbind throw.
     */
    private IntegralActivity target;

    @UiThread
    public IntegralActivity_ViewBinding(IntegralActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralActivity_ViewBinding(IntegralActivity target, View source) {
        this.target = target;
        // topView is taken as a plain View; the other four are checked against their declared
        // classes.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.mi_view, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        IntegralActivity target = this.target;
        // Rejects a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releasing the fields keeps the activity from holding views after unbind.
        target.topView = null;
        target.titlebar = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.tvIntegral = null;
    }
}
