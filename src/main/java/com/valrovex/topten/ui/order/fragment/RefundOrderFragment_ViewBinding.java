/*
 * Binds RefundOrderFragment's refreshLayout and recyclerView fields to views in the inflated
 * layout and clears them again on unbind.
 */
package com.valrovex.topten.ui.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.valrovex.topten.R;

public class RefundOrderFragment_ViewBinding implements Unbinder {
  private RefundOrderFragment target;

  @UiThread
  public RefundOrderFragment_ViewBinding(RefundOrderFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or has the wrong view type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundOrderFragment target = this.target;
    // Guards against a second unbind, which would otherwise find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's null checks keep refresh calls away from the released views.
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
