/*
 * Connects OneFragment's top view, refresh layout and list to the views of an inflated layout, and
 * routes clicks on btn_model and btn_demo to the same target.onClick, which tells them apart by
 * view id. The constructor throws if any id is missing or has the wrong type. unbind nulls the
 * fields and detaches both listeners, and may run only once, which is why OneFragment checks
 * refreshLayout for null.
 */
package com.valrovex.topten.ui.test.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.valrovex.topten.R;

public class OneFragment_ViewBinding implements Unbinder {
  private OneFragment target;

  private View btnModelView;

  private View btnDemoView;

  @UiThread
  public OneFragment_ViewBinding(final OneFragment target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    // The cast to TwinklingRefreshLayout is checked, so a different widget under
    // R.id.refreshLayout makes the lookup throw instead of failing later.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_model, "method 'onClick'");
    btnModelView = view;
    // Each button gets its own debouncing listener, so rapid taps on one button do not open its
    // activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The local variable is reused for the second button, while each view is stored in its own
    // field so that unbind can detach both.
    view = Utils.findRequiredView(source, R.id.btn_demo, "method 'onClick'");
    btnDemoView = view;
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
    OneFragment target = this.target;
    // target is nulled on the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Both listeners are removed because each one holds a reference to the fragment through
    // target.
    btnModelView.setOnClickListener(null);
    btnModelView = null;
    btnDemoView.setOnClickListener(null);
    btnDemoView = null;
  }
}
