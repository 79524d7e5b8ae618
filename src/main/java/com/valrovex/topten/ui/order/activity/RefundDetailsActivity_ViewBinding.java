/*
 * Connects each view field of RefundDetailsActivity to the view with the matching id under a
 * source view, and disconnects them again. The one-argument constructor searches the activity's
 * window, and the two-argument constructor searches any given view. unbind can run once: it clears
 * the stored target, then sets every bound field back to null.
 */
package com.valrovex.topten.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.common.commonwidget.RCImageView;
import com.valrovex.topten.R;

public class RefundDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fields of this same activity. It becomes null after unbind, which
   * marks the binding as cleared.
   */
  private RefundDetailsActivity target;

  @UiThread
  public RefundDetailsActivity_ViewBinding(RefundDetailsActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailsActivity_ViewBinding(RefundDetailsActivity target, View source) {
    this.target = target;

    // Each lookup finds a required view by id in source and assigns it to the activity's
    // package-visible field. The quoted name identifies the field when the view is missing.
    // topView uses the untyped lookup because its field is a plain View.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvRefundState = Utils.findRequiredViewAsType(source, R.id.tvRefundState, "field 'tvRefundState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tvCommodityName, "field 'tvCommodityName'", TextView.class);
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.ivCommodity, "field 'ivCommodity'", RCImageView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tvSku, "field 'tvSku'", TextView.class);
    target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tvApplyTime, "field 'tvApplyTime'", TextView.class);
    target.tvRefundNo = Utils.findRequiredViewAsType(source, R.id.tvRefundNo, "field 'tvRefundNo'", TextView.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tvRefundMoney, "field 'tvRefundMoney'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rvPicture, "field 'rvPicture'", MyRecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tvRefundReason, "field 'tvRefundReason'", TextView.class);
    target.llRefundMoney = Utils.findRequiredViewAsType(source, R.id.llRefundMoney, "field 'llRefundMoney'", LinearLayout.class);
    target.tvRefundTitle = Utils.findRequiredViewAsType(source, R.id.tvRefundTitle, "field 'tvRefundTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailsActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above fails on any later call even if a field reset
    // below throws.
    this.target = null;

    // Releases each view reference; any later use of these fields by the activity sees null.
    target.topView = null;
    target.titlebar = null;
    target.tvRefundState = null;
    target.tvTime = null;
    target.tvCommodityName = null;
    target.ivCommodity = null;
    target.tvSku = null;
    target.tvApplyTime = null;
    target.tvRefundNo = null;
    target.tvRefundMoney = null;
    target.rvPicture = null;
    target.tvPrice = null;
    target.tvRefundReason = null;
    target.llRefundMoney = null;
    target.tvRefundTitle = null;
  }
}
