/*
 * Attaches LinkPopup's EditText field and its click handler to the matching views in a source view
 * tree, and detaches them on unbind. A debouncing listener on the sure button calls the
 * no-argument onViewClicked(). unbind throws on a second call; on the first, it clears the field,
 * the listener and the stored button view.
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

public class LinkPopup_ViewBinding implements Unbinder {
  private LinkPopup target;

  private View sureBtnView;

  @UiThread
  public LinkPopup_ViewBinding(LinkPopup target) {
    this(target, target);
  }

  @UiThread
  public LinkPopup_ViewBinding(final LinkPopup target, View source) {
    this.target = target;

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
    LinkPopup target = this.target;
    // A null target means unbind has already run, so a second call fails here before it can touch
    // the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.koulinEditText = null;

    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
