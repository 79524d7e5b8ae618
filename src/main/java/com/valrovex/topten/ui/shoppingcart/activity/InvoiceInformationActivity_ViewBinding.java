/*
 * Connects InvoiceInformationActivity's annotated fields and click handler to the views of its
 * layout. The constructor looks up each required view under the given root and assigns it to the
 * matching activity field. It then wires the confirm button and the two type rows to the
 * activity's onClick through debouncing listeners. unbind reverses this by clearing the activity
 * fields and the listeners. It may be called only once per binding.
 */
package com.valrovex.topten.ui.shoppingcart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class InvoiceInformationActivity_ViewBinding implements Unbinder {
  private InvoiceInformationActivity target;

  /**
   * These three views are kept so that unbind can remove the click listeners from the same views.
   */
  private View viewBtnConfirm;
  private View viewFlCompany;
  private View viewFlPersonal;

  @UiThread
  public InvoiceInformationActivity_ViewBinding(InvoiceInformationActivity target) {
    // Binds against the window's decor view, so the activity must already have its content view
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceInformationActivity_ViewBinding(final InvoiceInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field if the id is absent from
    // the layout, so a renamed id fails at bind time rather than later.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source,
        R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etTaxNumber = Utils.findRequiredViewAsType(source, R.id.et_tax_number, "field 'etTaxNumber'", EditText.class);
    target.etUnitAddress = Utils.findRequiredViewAsType(source, R.id.et_unit_address, "field 'etUnitAddress'", EditText.class);
    target.etTelephoneNumber = Utils.findRequiredViewAsType(source, R.id.et_telephone_number, "field 'etTelephoneNumber'", EditText.class);
    target.etDepositaryBank = Utils.findRequiredViewAsType(source, R.id.et_depositary_bank, "field 'etDepositaryBank'", EditText.class);
    target.etBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'etBankAccount'", EditText.class);
    target.etMailboxAddress = Utils.findRequiredViewAsType(source, R.id.et_mailbox_address, "field 'etMailboxAddress'", EditText.class);
    target.llCompany = Utils.findRequiredView(source, R.id.ll_company, "field 'llCompany'");
    target.llPersonal = Utils.findRequiredView(source, R.id.ll_personal, "field 'llPersonal'");
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewBtnConfirm = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_company, "method 'onClick'");
    viewFlCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_personal, "method 'onClick'");
    viewFlPersonal = view;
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
    InvoiceInformationActivity target = this.target;
    // A second call fails here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titlebar = null;
    target.etName = null;
    target.etTaxNumber = null;
    target.etUnitAddress = null;
    target.etTelephoneNumber = null;
    target.etDepositaryBank = null;
    target.etBankAccount = null;
    target.etMailboxAddress = null;
    target.llCompany = null;
    target.llPersonal = null;

    // Removing the listeners drops the references that the anonymous listener classes hold to the
    // activity.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
    viewFlCompany.setOnClickListener(null);
    viewFlCompany = null;
    viewFlPersonal.setOnClickListener(null);
    viewFlPersonal = null;
  }
}
