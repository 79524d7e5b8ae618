/*
 * Connects RealNameActivity's fields to views in its layout, routes confirm-button clicks to its
 * onClick, and undoes both in unbind. Each lookup fails when its id is absent, so the constructor
 * must run after the layout is in place, and unbind may run only once.
 */
package com.valrovex.topten.ui.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  private View btnConfirmView;

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // Searches from the window's decor view, so any view in the activity's hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'etCard'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // The debouncing wrapper drops rapid repeat taps before they reach onClick.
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
    RealNameActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titlebar = null;
    target.etUsername = null;
    target.etCard = null;
    target.btnConfirm = null;

    // The button is held in its own field so its listener can still be removed after the
    // activity's fields are nulled.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
