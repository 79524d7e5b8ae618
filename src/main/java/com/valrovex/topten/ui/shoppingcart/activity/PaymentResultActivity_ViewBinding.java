/*
 * Binds PaymentResultActivity's four view fields to its layout and clears them in unbind. There
 * are no click handlers. Each lookup throws at bind time if its id is missing. unbind throws on a
 * second call because the first call clears the target.
 */
package com.valrovex.topten.ui.shoppingcart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class PaymentResultActivity_ViewBinding implements Unbinder {
  private PaymentResultActivity target;

  @UiThread
  public PaymentResultActivity_ViewBinding(PaymentResultActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentResultActivity_ViewBinding(PaymentResultActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source,
        R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a repeat call fail the null check above.
    this.target = null;

    target.topView = null;
    target.titlebar = null;
    target.ivImage = null;
    target.tvTitle = null;
  }
}
