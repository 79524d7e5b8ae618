/*
 * Binds commonPopup's title label and both buttons into its fields. Taps on either button go to
 * onViewClicked, which tells them apart by view id. unbind clears the fields and listeners, and
 * throws if it is called again.
 */
package com.valrovex.topten.ui.home.PopupView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.topten.R;

public class commonPopup_ViewBinding implements Unbinder {
  private commonPopup target;

  private View cancelBtnView;

  private View sureBtnView;

  @UiThread
  public commonPopup_ViewBinding(commonPopup target) {
    this(target, target);
  }

  @UiThread
  public commonPopup_ViewBinding(final commonPopup target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    // One lookup serves both the field and the click handler, so the same view is cast into
    // cancelBtn and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onViewClicked'");
    // Throws if the cancel_btn view is not a Button.
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    cancelBtnView = view;
    // Debouncing drops a rapid repeat tap, so a quick double tap reports only one result.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", Button.class);
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    commonPopup target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.cancelBtn = null;
    target.sureBtn = null;

    // Clearing the listeners releases the popup reference they captured.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
