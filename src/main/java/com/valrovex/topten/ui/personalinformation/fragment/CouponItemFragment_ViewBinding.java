/*
 * Binds CouponItemFragment's refreshLayout and rvMyCoupon to views looked up by id in the inflated
 * layout, and nulls them on unbind. A missing or wrongly typed view makes the constructor throw,
 * and unbind is allowed once.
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

public class CouponItemFragment_ViewBinding implements Unbinder {
  private CouponItemFragment target;

  @UiThread
  public CouponItemFragment_ViewBinding(CouponItemFragment target, View source) {
    this.target = target;

    // Fails if the id is absent or the view is not a TwinklingRefreshLayout; the quoted text
    // identifies the field in the error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.rvMyCoupon = Utils.findRequiredViewAsType(source, R.id.rvMyCoupon, "field 'rvMyCoupon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponItemFragment target = this.target;
    // The first unbind clears target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment's refreshLayout checks turn its refresh calls into no-ops.
    target.refreshLayout = null;
    target.rvMyCoupon = null;
  }
}
