/*
 * Binds the four view fields of ValidationActivity and wires sure_btn to onViewClicked through
 * ButterKnife's DebouncingOnClickListener, which drops rapid repeat clicks. The button is kept in
 * sureBtnView only so that unbind can remove its listener. Every lookup is required, so a missing
 * id or a mismatched type fails at bind time.
 */
package com.valrovex.topten.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class ValidationActivity_ViewBinding implements Unbinder {
  private ValidationActivity target;

  private View sureBtnView;

  @UiThread
  public ValidationActivity_ViewBinding(ValidationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValidationActivity_ViewBinding(final ValidationActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "method 'onViewClicked'");
    sureBtnView = view;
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
    ValidationActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.topView = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing the listener stops later clicks from calling onViewClicked on the unbound activity.
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
