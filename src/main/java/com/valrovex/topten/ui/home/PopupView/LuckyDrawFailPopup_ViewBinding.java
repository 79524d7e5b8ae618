/*
 * Attaches LuckyDrawFailPopup's click method to its sure button in a source view tree, and removes
 * it again on unbind. No fields of the popup are bound. unbind therefore only checks that it has
 * not already run, drops the target and clears the button's listener.
 */
package com.valrovex.topten.ui.home.PopupView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.topten.R;

public class LuckyDrawFailPopup_ViewBinding implements Unbinder {
  private LuckyDrawFailPopup target;

  private View sureBtnView;

  @UiThread
  public LuckyDrawFailPopup_ViewBinding(LuckyDrawFailPopup target) {
    this(target, target);
  }

  @UiThread
  public LuckyDrawFailPopup_ViewBinding(final LuckyDrawFailPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sure_btn, "method 'onViewClicked'");
    sureBtnView = view;
    // The debouncing listener filters out rapid repeat taps before it calls onViewClicked().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyDrawFailPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
