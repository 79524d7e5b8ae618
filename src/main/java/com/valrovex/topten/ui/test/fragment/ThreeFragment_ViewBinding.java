/*
 * Connects ThreeFragment's top view and text view to the inflated layout, and routes btn_model
 * clicks to target.onClick through a debouncing listener that ignores rapid repeat taps. The
 * lookups throw if an id is missing or has the wrong type. unbind nulls these fields and removes
 * the listener, and a second call throws because target is already null.
 */
package com.valrovex.topten.ui.test.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.topten.R;

public class ThreeFragment_ViewBinding implements Unbinder {
  private ThreeFragment target;

  private View btnModelView;

  @UiThread
  public ThreeFragment_ViewBinding(final ThreeFragment target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    // The cast to TextView is checked, so another view type under R.id.tv_view fails here.
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_model, "method 'onClick'");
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
    ThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tvView = null;

    // Removing the listener releases the anonymous class's reference to the fragment.
    btnModelView.setOnClickListener(null);
    btnModelView = null;
  }
}
