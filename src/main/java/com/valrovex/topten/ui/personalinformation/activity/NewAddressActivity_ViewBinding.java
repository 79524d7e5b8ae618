/*
 * Fills NewAddressActivity's top spacer and title bar fields from the layout by id, and nulls them
 * on unbind. A missing or mistyped view fails at bind time with the quoted field name.
 */
package com.valrovex.topten.ui.personalinformation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class NewAddressActivity_ViewBinding implements Unbinder {
  private NewAddressActivity target;

  @UiThread
  public NewAddressActivity_ViewBinding(NewAddressActivity target) {
    // Uses the decor view as the root, so ids are found anywhere in the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddressActivity_ViewBinding(NewAddressActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAddressActivity target = this.target;
    // A null target means unbind already ran, so the second call throws rather than silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titlebar = null;
  }
}
