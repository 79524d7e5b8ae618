/*
 * Points BrowseRecordActivity's four annotated view fields at views found by id under a root view,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view.
 * Each lookup fails with the quoted field name if the id is absent, and the typed lookups also
 * fail if the view has another class.
 */
package com.valrovex.topten.ui.personalinformation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class BrowseRecordActivity_ViewBinding implements Unbinder {
  private BrowseRecordActivity target;

  @UiThread
  public BrowseRecordActivity_ViewBinding(BrowseRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrowseRecordActivity_ViewBinding(BrowseRecordActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrowseRecordActivity target = this.target;
    // Drops its own target reference before nulling the fields, so unbind works only once and a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titlebar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
