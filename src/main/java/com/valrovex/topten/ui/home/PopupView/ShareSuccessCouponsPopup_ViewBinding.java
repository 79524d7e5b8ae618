/*
 * Connects ShareSuccessCouponsPopup to its inflated layout and routes the confirm button to
 * onViewClicked. It stores the layout's four text views in the popup's fields. unbind clears those
 * fields and the click listener. Each lookup is required and throws if the id is missing or the
 * view is not a TextView.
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

public class ShareSuccessCouponsPopup_ViewBinding implements Unbinder {
  private ShareSuccessCouponsPopup target;

  private View sureBtnView;

  @UiThread
  public ShareSuccessCouponsPopup_ViewBinding(ShareSuccessCouponsPopup target) {
    // Searches the popup's own view tree.
    this(target, target);
  }

  @UiThread
  public ShareSuccessCouponsPopup_ViewBinding(final ShareSuccessCouponsPopup target, View source) {
    this.target = target;

    View view;
    // These assignments finish before onCreate() sets any text, because onCreate() calls ButterKnife.bind(this)
    // first.
    target.rmbText = Utils.findRequiredViewAsType(source, R.id.rmb_text, "field 'rmbText'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", TextView.class);
    target.discountTypeText = Utils.findRequiredViewAsType(source, R.id.discountType_text, "field 'discountTypeText'", TextView.class);
    target.datetimeText = Utils.findRequiredViewAsType(source, R.id.datetime_text, "field 'datetimeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "method 'onViewClicked'");
    sureBtnView = view;
    // Debouncing suppresses a rapid second tap, so dismiss() is requested only once.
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
    ShareSuccessCouponsPopup target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rmbText = null;
    target.priceText = null;
    target.discountTypeText = null;
    target.datetimeText = null;

    // Detaching the listener releases the popup it captured.
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
