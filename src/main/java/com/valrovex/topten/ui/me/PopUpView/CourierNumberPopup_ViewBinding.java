/*
 * Connects CourierNumberPopup's annotated fields and click handler to the views in its layout, and
 * undoes that in unbind. The constructor looks up each view by id in the source view, assigns the
 * two fields on the target, and wraps onViewClicked in a debouncing listener for the logistics row
 * and the two buttons. The three clicked views are kept in fields only so unbind can remove their
 * listeners.
 */
package com.valrovex.topten.ui.me.PopUpView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.topten.R;

public class CourierNumberPopup_ViewBinding implements Unbinder {
  private CourierNumberPopup target;

  private View viewWuliuLl;

  private View viewSureBtn;

  private View viewCancelBtn;

  @UiThread
  public CourierNumberPopup_ViewBinding(CourierNumberPopup target) {
    // The popup is itself a View, so it serves as the source that the ids are searched in.
    this(target, target);
  }

  @UiThread
  public CourierNumberPopup_ViewBinding(final CourierNumberPopup target, View source) {
    this.target = target;

    View view;
    // These are required lookups, so a layout missing this id or holding another view type fails
    // here; the quoted text names the field in that error.
    target.kuaidiNumberEditText = Utils.findRequiredViewAsType(source, R.id.kuaidi_number_editText, "field 'kuaidiNumberEditText'", EditText.class);
    target.wuliuTv = Utils.findRequiredViewAsType(source, R.id.wuliu_tv, "field 'wuliuTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wuliu_ll, "method 'onViewClicked'");
    viewWuliuLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_btn, "method 'onViewClicked'");
    viewSureBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
    viewCancelBtn = view;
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
    CourierNumberPopup target = this.target;
    // Clearing target first means a second unbind call finds null and throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kuaidiNumberEditText = null;
    target.wuliuTv = null;

    viewWuliuLl.setOnClickListener(null);
    viewWuliuLl = null;
    viewSureBtn.setOnClickListener(null);
    viewSureBtn = null;
    viewCancelBtn.setOnClickListener(null);
    viewCancelBtn = null;
  }
}
