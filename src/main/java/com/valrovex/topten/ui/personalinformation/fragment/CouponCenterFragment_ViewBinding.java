/*
 * Binds refreshLayout and rvMyCoupon on CouponCenterFragment to views found by id in the inflated
 * layout, and clears them on unbind. Construction throws if a view is missing or has the wrong
 * type, and unbind can succeed only once.
 */
package com.valrovex.topten.ui.personalinformation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.valrovex.topten.R;

public class CouponCenterFragment_ViewBinding implements Unbinder {
  private CouponCenterFragment target;

  @UiThread
  public CouponCenterFragment_ViewBinding(CouponCenterFragment target, View source) {
    this.target = target;

    // Throws if R.id.refreshLayout is absent from source or is not a TwinklingRefreshLayout; the
    // quoted text names the field in that message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.rvMyCoupon = Utils.findRequiredViewAsType(source, R.id.rvMyCoupon, "field 'rvMyCoupon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponCenterFragment target = this.target;
    // target is set to null on the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields makes the fragment's refreshLayout null checks skip work after unbind.
    target.refreshLayout = null;
    target.rvMyCoupon = null;
  }
}
