/*
 * Fills the seven view fields of a MyWalletActivity from a view tree and nulls them again on
 * unbind. The one-argument constructor roots the lookups at the activity window's decor view.
 * Every lookup is required: a missing id or a view of another class throws with the field name in
 * its message. Each lookup is independent, so their order carries no meaning.
 */
package com.valrovex.topten.ui.personalinformation.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // The activity's window must exist, so this is built after the layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    this.target = target;

    // The quoted "field 'tvReturnCommission'" text is used only in the error thrown when the view
    // is absent.
    target.tvReturnCommission = Utils.findRequiredViewAsType(source, R.id.tv_return_commission, "field 'tvReturnCommission'", TextView.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvWithdrawBalance = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_balance, "field 'tvWithdrawBalance'", TextView.class);
    target.tvExpenseBalance = Utils.findRequiredViewAsType(source, R.id.tv_expense_balance, "field 'tvExpenseBalance'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // unbind works once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a call made while fields are being nulled hits the guard.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views after unbind.
    target.tvReturnCommission = null;
    target.topView = null;
    target.titlebar = null;
    target.tvPrice = null;
    target.tvWithdrawBalance = null;
    target.tvExpenseBalance = null;
    target.recyclerView = null;
  }
}
