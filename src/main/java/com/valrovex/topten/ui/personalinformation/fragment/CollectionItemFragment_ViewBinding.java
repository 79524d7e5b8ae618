/*
 * Binds the fragment's refreshLayout and recyclerView fields to views in the inflated layout by
 * resource id, and sets them back to null on unbind. Construction fails if either view is missing
 * or has the wrong type, and unbind works only once per binding.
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

public class CollectionItemFragment_ViewBinding implements Unbinder {
  private CollectionItemFragment target;

  @UiThread
  public CollectionItemFragment_ViewBinding(CollectionItemFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in source or the view cannot be cast; the
    // quoted field name is used in that error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionItemFragment target = this.target;
    // target is nulled below, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the fields null, the fragment's refreshLayout checks skip work once its views are gone.
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
