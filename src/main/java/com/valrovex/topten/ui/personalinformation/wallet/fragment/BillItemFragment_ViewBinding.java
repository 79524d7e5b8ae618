/*
 * Wires BillItemFragment's refreshLayout and recyclerView fields to the views with those ids in a
 * given root, and clears them again on unbind.
 */
package com.valrovex.topten.ui.personalinformation.wallet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.valrovex.topten.R;

public class BillItemFragment_ViewBinding implements Unbinder {
  private BillItemFragment target;

  @UiThread
  public BillItemFragment_ViewBinding(BillItemFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the view is absent or of
    // another type, so the layout must contain both ids.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillItemFragment target = this.target;
    // A second unbind throws, because target was nulled by the first. After unbind, the fragment's
    // null checks on refreshLayout are what keep its callbacks from failing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
