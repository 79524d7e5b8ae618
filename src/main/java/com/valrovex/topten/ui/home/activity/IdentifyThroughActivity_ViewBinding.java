/*
 * Connects the activity's three annotated fields to views found under a root view, and unbind sets
 * them back to null. The one-argument constructor uses the window's decor view as that root.
 */
package com.valrovex.topten.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class IdentifyThroughActivity_ViewBinding implements Unbinder {
  private IdentifyThroughActivity target;

  @UiThread
  public IdentifyThroughActivity_ViewBinding(IdentifyThroughActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentifyThroughActivity_ViewBinding(IdentifyThroughActivity target, View source) {
    this.target = target;

    // Butter Knife's required lookup fails with an exception naming the field if the id is missing
    // or the view has another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentifyThroughActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.topView = null;
    target.recyclerView = null;
  }
}
