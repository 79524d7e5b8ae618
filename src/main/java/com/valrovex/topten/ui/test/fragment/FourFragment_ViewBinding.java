/*
 * Connects FourFragment's bound fields and its click handler to the views of an inflated layout,
 * and undoes that in unbind. The constructor looks up each view by id in source, and the lookup
 * throws if an id is missing or has the wrong type. It routes clicks on btn_model to
 * target.onClick. unbind clears the same fields and the listener, and it may run only once per
 * binding.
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
import com.valrovex.topten.widget.SimpleRatingBar;
import com.valrovex.topten.widget.StarBarView;

public class FourFragment_ViewBinding implements Unbinder {
  private FourFragment target;

  private View btnModelView;

  @UiThread
  public FourFragment_ViewBinding(final FourFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when R.id.top_view is absent from
    // source.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleTwo = Utils.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
    target.starBar = Utils.findRequiredViewAsType(source, R.id.starBar, "field 'starBar'", StarBarView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", SimpleRatingBar.class);
    // The view for btn_model is also stored in btnModelView, because unbind needs it later to
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.btn_model, "method 'onClick'");
    btnModelView = view;
    // DebouncingOnClickListener drops clicks that come before the previous click has finished
    // being posted, so rapid taps do not start MouldActivity twice.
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
    FourFragment target = this.target;
    // target is nulled on the first unbind, so a second call fails here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tvTitle = null;
    target.tvTitleTwo = null;
    target.starBar = null;
    target.ratingBar = null;

    // Removing the listener drops the anonymous class's reference to target, so the button no
    // longer holds the fragment.
    btnModelView.setOnClickListener(null);
    btnModelView = null;
  }
}
