/*
 * Connects RefundActivity's twelve view fields to the views in its layout by id, and later clears
 * them. The one-argument constructor searches the window's decor view, and the two-argument one
 * runs the lookups against any given root. RefundActivity's code then uses these fields directly.
 * unbind() nulls each field once, and a second call throws.
 */
package com.valrovex.topten.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;

public class RefundActivity_ViewBinding implements Unbinder {
  private RefundActivity target;

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target) {
    // The decor view is the search root, so the content view must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundActivity_ViewBinding(RefundActivity target, View source) {
    this.target = target;

    // A missing id throws instead of leaving a null field, and the quoted string names the field
    // in that error.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tvRefund, "field 'tvRefund'", TextView.class);
    target.tvRefundAndReturn = Utils.findRequiredViewAsType(source, R.id.tvRefundAndReturn, "field 'tvRefundAndReturn'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tvChange, "field 'tvChange'", TextView.class);
    target.etExplain = Utils.findRequiredViewAsType(source, R.id.etExplain, "field 'etExplain'", EditText.class);
    // Both lists are bound as MyRecyclerView, matching the field types RefundActivity declares.
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rvPicture, "field 'rvPicture'", MyRecyclerView.class);
    target.rvCommodity = Utils.findRequiredViewAsType(source, R.id.rvCommodity, "field 'rvCommodity'", MyRecyclerView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tvOrderNumber, "field 'tvOrderNumber'", TextView.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tvRefundMoney, "field 'tvRefundMoney'", TextView.class);
    target.tvSelectReason = Utils.findRequiredViewAsType(source, R.id.tvSelectReason, "field 'tvSelectReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind() fail at the check above instead
    // of clearing twice.
    this.target = null;

    target.topView = null;
    target.titlebar = null;
    target.tvRefund = null;
    target.tvRefundAndReturn = null;
    target.tvChange = null;
    target.etExplain = null;
    target.rvPicture = null;
    target.rvCommodity = null;
    target.tvShopName = null;
    target.tvOrderNumber = null;
    target.tvRefundMoney = null;
    target.tvSelectReason = null;
  }
}
