/*
 * Fills the four view fields of a BillActivity from a view tree and clears them on unbind. The
 * one-argument constructor uses the activity window's decor view as the root. Each lookup is
 * required, so a missing id or a view of the wrong class throws, naming the field in the message.
 */
package com.valrovex.topten.ui.personalinformation.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BillActivity_ViewBinding implements Unbinder {
  private BillActivity target;

  @UiThread
  public BillActivity_ViewBinding(BillActivity target) {
    // getDecorView needs the activity's window, so this runs only after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillActivity_ViewBinding(BillActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.mi_view, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillActivity target = this.target;
    // A second unbind call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so any later unbind reaches the guard above.
    this.target = null;

    target.topView = null;
    target.titlebar = null;
    target.magicIndicator = null;
    target.viewPager = null;
  }
}
