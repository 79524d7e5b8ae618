/*
 * Connects TwoFragment's top view to the inflated layout and routes btn_model clicks to
 * target.onClick through a debouncing listener that drops rapid repeat taps. Each lookup throws if
 * its id is absent from source. unbind clears the field and removes the listener, and it may run
 * only once because target is nulled on the first call.
 */
package com.valrovex.topten.ui.test.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.topten.R;

public class TwoFragment_ViewBinding implements Unbinder {
  private TwoFragment target;

  private View btnModelView;

  @UiThread
  public TwoFragment_ViewBinding(final TwoFragment target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    view = Utils.findRequiredView(source, R.id.btn_model, "method 'onClick'");
    // The button is kept in btnModelView so that unbind can detach its listener.
    btnModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;

    // Detaching the listener drops its reference to the fragment.
    btnModelView.setOnClickListener(null);
    btnModelView = null;
  }
}
