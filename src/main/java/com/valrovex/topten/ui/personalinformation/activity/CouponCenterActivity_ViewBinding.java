/*
 * Fills CouponCenterActivity's @BindView fields, including the banner, by id, and nulls them in
 * unbind. A missing id or a wrong view type makes the binding fail at construction. The
 * one-argument constructor uses the activity's decor view as the search root.
 */
package com.valrovex.topten.ui.personalinformation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CouponCenterActivity_ViewBinding implements Unbinder {
  private CouponCenterActivity target;

  @UiThread
  public CouponCenterActivity_ViewBinding(CouponCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponCenterActivity_ViewBinding(CouponCenterActivity target, View source) {
    // Stored so that unbind knows which activity to clear; it is reset to null there.
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.mi_view, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponCenterActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each bound view so that later uses after unbind fail fast.
    target.topView = null;
    target.titlebar = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.banner = null;
  }
}
