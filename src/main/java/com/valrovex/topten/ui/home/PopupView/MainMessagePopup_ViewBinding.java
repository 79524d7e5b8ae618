/*
 * Wires MainMessagePopup to its inflated layout and routes clicks on both buttons to
 * onViewClicked. It looks up the banner by id and stores it in the popup's field. unbind later
 * reverses all of this. Every lookup is required, so the layout must already be inflated when this
 * is constructed.
 */
package com.valrovex.topten.ui.home.PopupView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.valrovex.topten.R;

public class MainMessagePopup_ViewBinding implements Unbinder {
  private MainMessagePopup target;

  private View sureBtnView;

  private View cancelBtnView;

  @UiThread
  public MainMessagePopup_ViewBinding(MainMessagePopup target) {
    // Uses the popup itself as the root when searching for views.
    this(target, target);
  }

  @UiThread
  public MainMessagePopup_ViewBinding(final MainMessagePopup target, View source) {
    this.target = target;

    View view;
    // Throws if the banner id is absent from the layout or the view is not a BGABanner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "method 'onViewClicked'");
    sureBtnView = view;
    // The debouncing listener drops a rapid repeat click, so a double tap produces one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
    cancelBtnView = view;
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
    MainMessagePopup target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;

    // Removing the listeners drops the popup reference they captured.
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
