/*
 * Binds PaymentActivity's four view fields and its confirm-pay click handler to the layout, and
 * clears them again in unbind. Each lookup fails at bind time with an IllegalStateException naming
 * the field if its id is absent. The button's clicks go through a debouncing listener to the
 * activity's onClick. unbind may run only once; a second call throws.
 */
package com.valrovex.topten.ui.shoppingcart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  /**
   * Held so that unbind can detach the listener from the same button.
   */
  private View viewBtnConfirmPay;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source,
        R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_pay, "method 'onClick'");
    viewBtnConfirmPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titlebar = null;
    target.tvPrice = null;
    target.recyclerView = null;

    // Detaching the listener drops the reference that the anonymous listener holds to the
    // activity.
    viewBtnConfirmPay.setOnClickListener(null);
    viewBtnConfirmPay = null;
  }
}
