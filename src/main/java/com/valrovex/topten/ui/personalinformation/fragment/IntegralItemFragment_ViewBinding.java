/*
 * Binds IntegralItemFragment's refreshLayout and recyclerView to views looked up by id in the
 * inflated layout, and nulls them on unbind. Construction fails on a missing or wrongly typed
 * view, and unbind succeeds only once.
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

public class IntegralItemFragment_ViewBinding implements Unbinder {
  private IntegralItemFragment target;

  @UiThread
  public IntegralItemFragment_ViewBinding(IntegralItemFragment target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TwinklingRefreshLayout; the quoted name
    // labels the field in the error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralItemFragment target = this.target;
    // target is cleared by the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's refreshLayout checks skip work after its views are
    // gone.
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
