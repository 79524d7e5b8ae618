/*
 * Connects BalanceReplenishmentActivity's fields to views by id and sends recharge-button clicks
 * to its onClick. A missing or wrongly typed view throws during construction. unbind clears every
 * reference and may run only once.
 */
package com.valrovex.topten.ui.personalinformation.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;

public class BalanceReplenishmentActivity_ViewBinding implements Unbinder {
  private BalanceReplenishmentActivity target;

  private View viewBtnToRecharge;

  @UiThread
  public BalanceReplenishmentActivity_ViewBinding(BalanceReplenishmentActivity target) {
    // Binds against the window's decor view, covering the activity's full layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceReplenishmentActivity_ViewBinding(final BalanceReplenishmentActivity target,
      View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.rvPrice = Utils.findRequiredViewAsType(source, R.id.rv_price, "field 'rvPrice'", MyRecyclerView.class);
    target.rvPay = Utils.findRequiredViewAsType(source, R.id.rv_pay, "field 'rvPay'", MyRecyclerView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    // The recharge button is held only here, for clearing its listener later.
    view = Utils.findRequiredView(source, R.id.btn_to_recharge, "method 'onClick'");
    viewBtnToRecharge = view;
    // Debouncing drops a repeat click that arrives before the first is handled, which guards
    // against creating two orders from one double tap.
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
    BalanceReplenishmentActivity target = this.target;
    // Calling unbind a second time throws here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titlebar = null;
    target.rvPrice = null;
    target.rvPay = null;
    target.etPrice = null;

    // Detaching the listener breaks the button's link to the activity.
    viewBtnToRecharge.setOnClickListener(null);
    viewBtnToRecharge = null;
  }
}
