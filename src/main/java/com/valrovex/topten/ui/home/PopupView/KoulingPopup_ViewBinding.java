/*
 * Links KoulingPopup's EditText field and its no-argument click method to views found in a source
 * view tree. The constructor assigns the field and wraps the sure button's click in a debouncing
 * listener that ignores the clicked view and calls onViewClicked(). unbind may run only once; it
 * clears the field and removes the listener.
 */
package com.valrovex.topten.ui.home.PopupView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.topten.R;

public class KoulingPopup_ViewBinding implements Unbinder {
  private KoulingPopup target;

  private View sureBtnView;

  @UiThread
  public KoulingPopup_ViewBinding(KoulingPopup target) {
    this(target, target);
  }

  @UiThread
  public KoulingPopup_ViewBinding(final KoulingPopup target, View source) {
    this.target = target;

    // Throws if koulin_editText is missing or is not an EditText, naming the field in the message.
    target.koulinEditText = Utils.findRequiredViewAsType(source, R.id.koulin_editText, "field 'koulinEditText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sure_btn, "method 'onViewClicked'");
    sureBtnView = view;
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
    KoulingPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target makes any second unbind call fail the check above.
    this.target = null;

    target.koulinEditText = null;

    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
