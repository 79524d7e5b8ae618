/*
 * Fills CouponActivity's five @BindView fields from the view tree and clears them in unbind. Each
 * lookup fails at once if its id is missing or the view has the wrong type. The one-argument
 * constructor uses the activity's decor view as the search root.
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

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target, View source) {
    // Kept so that unbind can find the fields to clear; it is nulled there.
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvGetCoupon = Utils.findRequiredViewAsType(source, R.id.tvGetCoupon, "field 'tvGetCoupon'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.mi_view, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    // unbind runs only once: a second call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so that the views are no longer referenced through the activity.
    target.topView = null;
    target.titlebar = null;
    target.tvGetCoupon = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
