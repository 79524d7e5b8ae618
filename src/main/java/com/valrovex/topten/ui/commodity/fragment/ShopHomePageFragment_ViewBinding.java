/*
 * Binds the fragment's refreshLayout and recyclerView to required views in its root view, and sets
 * both to null on unbind. After that, the fragment's null checks on refreshLayout skip their work.
 */
package com.valrovex.topten.ui.commodity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.valrovex.topten.R;

public class ShopHomePageFragment_ViewBinding implements Unbinder {
  private ShopHomePageFragment target;

  @UiThread
  public ShopHomePageFragment_ViewBinding(ShopHomePageFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes this throw when the binding is created.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHomePageFragment target = this.target;
    // Calling unbind a second time throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
