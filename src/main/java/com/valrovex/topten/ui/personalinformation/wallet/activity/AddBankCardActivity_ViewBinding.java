/*
 * Connects AddBankCardActivity's annotated fields to views in its layout and sends save-button
 * clicks to its onClick. Construction looks up every view by id, and a missing view or a view of
 * the wrong type throws. unbind releases all of it and may run only once.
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
import com.valrovex.topten.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  private View viewBtnPreservation;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // With no explicit root, the window's decor view is used, so lookups cover the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etProvinceWhereTheDepositBankIsLocated = Utils.findRequiredViewAsType(source, R.id.et_province_where_the_deposit_bank_is_located, "field 'etProvinceWhereTheDepositBankIsLocated'", EditText.class);
    target.etBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'etBankAccount'", EditText.class);
    target.etUsernameOfBankAccount = Utils.findRequiredViewAsType(source, R.id.et_username_of_bank_account, "field 'etUsernameOfBankAccount'", EditText.class);
    // The save button is not stored in a field of the activity. It is kept here only so unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_preservation, "method 'onClick'");
    viewBtnPreservation = view;
    // A debouncing listener ignores a second click that arrives before the first one has been
    // handled. This stops a double tap from submitting the card twice.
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
    AddBankCardActivity target = this.target;
    // Clearing target first makes a second unbind call fail here rather than clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titlebar = null;
    target.etBankName = null;
    target.etProvinceWhereTheDepositBankIsLocated = null;
    target.etBankAccount = null;
    target.etUsernameOfBankAccount = null;

    // Removing the listener drops the button's reference to the activity, so the view tree no
    // longer keeps it alive.
    viewBtnPreservation.setOnClickListener(null);
    viewBtnPreservation = null;
  }
}
