/*
 * Assigns InteractiveNewsActivity's four annotated view fields from views found by id under a root
 * view, and clears them on unbind. The one-argument constructor looks them up under the window's
 * decor view. Each lookup is required and names the field in its error message. A second unbind
 * throws IllegalStateException.
 */
package com.valrovex.topten.ui.systemmessage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class InteractiveNewsActivity_ViewBinding implements Unbinder {
  private InteractiveNewsActivity target;

  @UiThread
  public InteractiveNewsActivity_ViewBinding(InteractiveNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InteractiveNewsActivity_ViewBinding(InteractiveNewsActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InteractiveNewsActivity target = this.target;
    // target is set to null before the fields are cleared, so a repeat call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titlebar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
