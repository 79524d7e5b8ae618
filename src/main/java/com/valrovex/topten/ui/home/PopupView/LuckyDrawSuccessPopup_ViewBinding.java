/*
 * Wires LuckyDrawSuccessPopup's cancel and sure buttons, found in a source view tree, to its
 * single onViewClicked(View) method, and removes that wiring on unbind. Each button gets its own
 * debouncing listener that forwards the clicked view, so the popup can switch on its id. The popup
 * has no bound fields, so unbind only clears the two button listeners after checking that it has
 * not already run.
 */
package com.valrovex.topten.ui.home.PopupView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.topten.R;

public class LuckyDrawSuccessPopup_ViewBinding implements Unbinder {
  private LuckyDrawSuccessPopup target;

  private View cancelBtnView;

  private View sureBtnView;

  @UiThread
  public LuckyDrawSuccessPopup_ViewBinding(LuckyDrawSuccessPopup target) {
    // Searches the popup's own view tree.
    this(target, target);
  }

  @UiThread
  public LuckyDrawSuccessPopup_ViewBinding(final LuckyDrawSuccessPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The shared local is reassigned here, and the cancel button stays reachable through
    // cancelBtnView for unbind.
    view = Utils.findRequiredView(source, R.id.sure_btn, "method 'onViewClicked'");
    sureBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyDrawSuccessPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
