/*
 * Wires BindMobileActivity's annotated fields and its shared click handler to views in the layout,
 * and undoes that wiring in unbind. Both clickable views call the same onClick, which tells them
 * apart by view id. Every view is looked up as required, so a missing id makes binding fail with a
 * message naming the field or method.
 */
package com.valrovex.topten.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  /**
   * Kept so that unbind can remove the listener. The same view also fills tvVerifyionCode.
   */
  private View viewVerifyionCode;

  private View viewLogin;

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_verifyion_code, "field 'tvVerifyionCode' and method 'onClick'");
    target.tvVerifyionCode = Utils.castView(view, R.id.tv_verifyion_code, "field 'tvVerifyionCode'", TextView.class);
    viewVerifyionCode = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // btn_login has no field, only the click handler.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMobileActivity target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what makes the null checks in the activity's timer skip updates
    // after unbinding.
    target.topView = null;
    target.titlebar = null;
    target.etPhone = null;
    target.etVerificationCode = null;
    target.tvVerifyionCode = null;

    viewVerifyionCode.setOnClickListener(null);
    viewVerifyionCode = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
