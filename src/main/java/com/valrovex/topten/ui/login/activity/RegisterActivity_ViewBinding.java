/*
 * Binds RegisterActivity's view fields to its layout by id. It attaches click listeners to the six
 * views whose clicks the activity's onClick handles, and unbind detaches all of it. Each listener
 * is a debouncing wrapper that forwards the view to that one onClick, which tells the sources
 * apart by id. Views that carry a listener are also held in private fields, so unbind can remove
 * the listeners after the activity's fields are nulled. Lookups fail when an id is absent from the
 * layout, and unbind may run only once.
 */
package com.valrovex.topten.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as already released.
   */
  private RegisterActivity target;

  private View btnConfirmView;

  private View verifyCodeView;

  private View agreeView;

  private View serviceUserView;

  private View privacyPolicyView;

  private View addressView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches from the window's decor view, which covers the activity's whole hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.etInviteCode, "field 'etInviteCode'", EditText.class);
    View view;
    // Confirm is looked up once. The same view is cast into the activity field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // The debouncing wrapper drops rapid repeat taps, so a quick double tap on confirm does not
    // run the checks and the register call twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verifyion_code, "field 'tvVerifyionCode' and method 'onClick'");
    target.tvVerifyionCode = Utils.castView(view, R.id.tv_verifyion_code, "field 'tvVerifyionCode'", TextView.class);
    verifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views get only a listener. The activity holds no field for them, so this class
    // keeps the only reference needed to detach it.
    view = Utils.findRequiredView(source, R.id.fl_agree, "method 'onClick'");
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_user, "method 'onClick'");
    serviceUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onClick'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddress, "method 'onClick'");
    addressView = view;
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
    RegisterActivity target = this.target;
    // A second unbind throws here instead of dereferencing listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling tvVerifyionCode lets the activity's timer callbacks see null and skip their label
    // updates.
    target.topView = null;
    target.titlebar = null;
    target.etUsername = null;
    target.etPhone = null;
    target.etVerificationCode = null;
    target.etPassword = null;
    target.ivAgree = null;
    target.tvAddress = null;
    target.etInviteCode = null;
    target.btnConfirm = null;
    target.tvVerifyionCode = null;

    // Removing the listeners stops late clicks from reaching onClick, whose view fields are now
    // null.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    verifyCodeView.setOnClickListener(null);
    verifyCodeView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    serviceUserView.setOnClickListener(null);
    serviceUserView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    addressView.setOnClickListener(null);
    addressView = null;
  }
}
