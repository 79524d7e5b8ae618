/*
 * Assigns the activity's topView and titlebar from the given root view and clears both on unbind.
 * No click listeners are set, so unbind only has fields to null.
 */
package com.valrovex.topten.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class ShopAllMerchandiseActivity_ViewBinding implements Unbinder {
  private ShopAllMerchandiseActivity target;

  @UiThread
  public ShopAllMerchandiseActivity_ViewBinding(ShopAllMerchandiseActivity target) {
    // The one-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopAllMerchandiseActivity_ViewBinding(ShopAllMerchandiseActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAllMerchandiseActivity target = this.target;
    // Calling unbind a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titlebar = null;
  }
}
