/*
 * Binds ExchangeCouponFragment's refreshLayout and rvMyCoupon to views found by id, and clears
 * them on unbind. The constructor throws if either view is missing or of the wrong type, and
 * unbind may run only once per binding.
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

public class ExchangeCouponFragment_ViewBinding implements Unbinder {
  private ExchangeCouponFragment target;

  @UiThread
  public ExchangeCouponFragment_ViewBinding(ExchangeCouponFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not found or the cast fails; the quoted field
    // name goes into that message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.rvMyCoupon = Utils.findRequiredViewAsType(source, R.id.rvMyCoupon, "field 'rvMyCoupon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeCouponFragment target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment null-checks refreshLayout, so clearing it turns later refresh calls into
    // no-ops.
    target.refreshLayout = null;
    target.rvMyCoupon = null;
  }
}
