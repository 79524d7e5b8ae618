/*
 * Binds the three views of the language screen into SwitchLanguageActivity's fields and clears
 * them again on unbind. No click listeners are set here, because title bar clicks go through the
 * bar's own listener.
 */
package com.valrovex.topten.ui.test.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class SwitchLanguageActivity_ViewBinding implements Unbinder {
  private SwitchLanguageActivity target;

  @UiThread
  public SwitchLanguageActivity_ViewBinding(SwitchLanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SwitchLanguageActivity_ViewBinding(SwitchLanguageActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout. The typed lookups also throw if the
    // view has a different class.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchLanguageActivity target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.topView = null;
    target.recyclerView = null;
  }
}
