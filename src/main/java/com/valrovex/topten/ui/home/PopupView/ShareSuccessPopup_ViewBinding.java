/*
 * Looks up the commission label in ShareSuccessPopup's layout, stores it in the popup's field, and
 * sends confirm-button clicks to onViewClicked. unbind undoes both and may run only once.
 */
package com.valrovex.topten.ui.home.PopupView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.topten.R;

public class ShareSuccessPopup_ViewBinding implements Unbinder {
  private ShareSuccessPopup target;

  private View sureBtnView;

  @UiThread
  public ShareSuccessPopup_ViewBinding(ShareSuccessPopup target) {
    this(target, target);
  }

  @UiThread
  public ShareSuccessPopup_ViewBinding(final ShareSuccessPopup target, View source) {
    this.target = target;

    View view;
    // Throws if price_num_text is missing or is not a TextView.
    target.priceNumText = Utils.findRequiredViewAsType(source, R.id.price_num_text, "field 'priceNumText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "method 'onViewClicked'");
    sureBtnView = view;
    // Debounced, so a rapid double tap yields a single dismiss request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareSuccessPopup target = this.target;
    // Guards against a second unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceNumText = null;

    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
