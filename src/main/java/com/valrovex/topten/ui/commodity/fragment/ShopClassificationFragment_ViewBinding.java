/*
 * Binds the fragment's rvRight field to the required RecyclerView found in the given root view,
 * and clears it again on unbind, which may run only once per binding.
 */
package com.valrovex.topten.ui.commodity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovex.topten.R;

public class ShopClassificationFragment_ViewBinding implements Unbinder {
  private ShopClassificationFragment target;

  @UiThread
  public ShopClassificationFragment_ViewBinding(ShopClassificationFragment target, View source) {
    this.target = target;

    target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopClassificationFragment target = this.target;
    // A second unbind finds target already null and fails here instead of clearing the field
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRight = null;
  }
}
