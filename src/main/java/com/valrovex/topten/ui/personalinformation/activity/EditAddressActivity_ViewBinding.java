/*
 * Binds the address form's views and routes clicks from the default icon, the area row and the
 * save button to the activity's single onClick, which tells them apart by view id. Those three
 * click views are kept in fields so that unbind can remove their listeners. Unbind then clears
 * every bound field on the activity and can run only once.
 */
package com.valrovex.topten.ui.personalinformation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  private View ivDefaultAddressView;

  private View llAddressView;

  private View btnPreservationView;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // With no explicit source, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etDetailedAddress = Utils.findRequiredViewAsType(source, R.id.et_detailed_address, "field 'etDetailedAddress'", EditText.class);
    // The default icon is both a field and a click source, so it is looked up once as a View, cast
    // to ImageView, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_default_address, "field 'ivDefaultAddress' and method 'onClick'");
    target.ivDefaultAddress = Utils.castView(view, R.id.iv_default_address, "field 'ivDefaultAddress'", ImageView.class);
    ivDefaultAddressView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap, for example
    // on save, reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The area row has no field on the activity; it is bound only as a click target.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_preservation, "method 'onClick'");
    btnPreservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titlebar = null;
    target.etName = null;
    target.etMobile = null;
    target.tvAddress = null;
    target.etDetailedAddress = null;
    target.ivDefaultAddress = null;

    // Listeners are removed before the held views are dropped, so the views can no longer call
    // into the cleared activity.
    ivDefaultAddressView.setOnClickListener(null);
    ivDefaultAddressView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    btnPreservationView.setOnClickListener(null);
    btnPreservationView = null;
  }
}
