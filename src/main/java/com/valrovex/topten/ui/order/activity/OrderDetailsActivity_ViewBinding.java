/*
 * Connects OrderDetailsActivity's bound fields and its snapshot click to the views under a given
 * root, and clears them again on unbind. The one-argument constructor uses the window's decor view
 * as that root, so it must run after the content view is set. Each required lookup fails if its id
 * is missing or has the wrong type, and the field or method name goes into the error message.
 */
package com.valrovex.topten.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View viewTransactionSnapshot;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.flType = Utils.findRequiredViewAsType(source, R.id.fl_type, "field 'flType'", FrameLayout.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressMobile = Utils.findRequiredViewAsType(source, R.id.tv_address_mobile, "field 'tvAddressMobile'", TextView.class);
    target.tvAddressDetailed = Utils.findRequiredViewAsType(source, R.id.tv_address_detailed, "field 'tvAddressDetailed'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tvRefund, "field 'tvRefund'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_transaction_snapshot, "method 'onClick'");
    viewTransactionSnapshot = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before
    // forwarding to onClick.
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
    OrderDetailsActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titlebar = null;
    target.flType = null;
    target.tvAddressName = null;
    target.tvAddressMobile = null;
    target.tvAddressDetailed = null;
    target.recyclerView = null;
    target.llContent = null;
    target.tvRefund = null;

    // Removing the listener drops the view's reference to the anonymous listener and, through it,
    // to the activity.
    viewTransactionSnapshot.setOnClickListener(null);
    viewTransactionSnapshot = null;
  }
}
