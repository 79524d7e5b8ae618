/*
 * Connects AlipayEditorPopup's annotated fields and click method to the views in a source view
 * tree, and undoes that connection on unbind. The constructor looks up both EditTexts and both
 * buttons. Each button click goes through a debouncing listener that calls onViewClicked with the
 * clicked view, and the popup's switch uses that view to tell the buttons apart. unbind may run
 * only once; it nulls the target's fields and detaches the listeners.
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

public class AlipayEditorPopup_ViewBinding implements Unbinder {
  private AlipayEditorPopup target;

  private View cancelBtnView;

  private View sureBtnView;

  @UiThread
  public AlipayEditorPopup_ViewBinding(AlipayEditorPopup target) {
    // Uses the popup itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public AlipayEditorPopup_ViewBinding(final AlipayEditorPopup target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and its
    // message names the field.
    target.realNameEditText = Utils.findRequiredViewAsType(source, R.id.real_name_editText, "field 'realNameEditText'", EditText.class);
    target.alipayAccountEditText = Utils.findRequiredViewAsType(source, R.id.alipay_account_editText, "field 'alipayAccountEditText'", EditText.class);
    // The button views are kept in fields so that unbind can later remove their click listeners.
    View view;
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'onViewClicked'");
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    AlipayEditorPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realNameEditText = null;
    target.alipayAccountEditText = null;

    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
