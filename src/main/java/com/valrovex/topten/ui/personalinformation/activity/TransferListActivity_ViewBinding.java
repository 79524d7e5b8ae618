/*
 * Binds the activity's annotated view fields and later clears them again. The constructor looks up
 * each id under the given root view and assigns the result to the matching field. findRequiredView
 * and findRequiredViewAsType throw when a view is missing or has the wrong type, so a layout
 * lacking any of these ids fails at bind time and not later. unbind nulls the fields and the
 * target so that the views can be released.
 */
package com.valrovex.topten.ui.personalinformation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;

public class TransferListActivity_ViewBinding implements Unbinder {
    private TransferListActivity target;

    @UiThread
    public TransferListActivity_ViewBinding(TransferListActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TransferListActivity_ViewBinding(TransferListActivity target, View source) {
        this.target = target;

        // tvSearch is not bound here; the activity looks it up itself with findViewById in
        // initView.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        target.rvVip = Utils.findRequiredViewAsType(source, R.id.rvVip, "field 'rvVip'", MyRecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
        target.etKeyword = Utils.findRequiredViewAsType(source, R.id.etKeyword, "field 'etKeyword'", EditText.class);
        target.llToTransfer = Utils.findRequiredViewAsType(source, R.id.llToTransfer, "field 'llToTransfer'", LinearLayout.class);
        target.llStore = Utils.findRequiredViewAsType(source, R.id.llStore, "field 'llStore'", LinearLayout.class);
        target.llTransfer = Utils.findRequiredViewAsType(source, R.id.llTransfer, "field 'llTransfer'", LinearLayout.class);
        target.tvPlatinumTotalNum = Utils.findRequiredViewAsType(source, R.id.tvPlatinumTotalNum, "field 'tvPlatinumTotalNum'", TextView.class);
        target.tvPlatinumPrice = Utils.findRequiredViewAsType(source, R.id.tvPlatinumPrice, "field 'tvPlatinumPrice'", TextView.class);
        target.tvPlatinumRate = Utils.findRequiredViewAsType(source, R.id.tvPlatinumRate, "field 'tvPlatinumRate'", TextView.class);
        target.tvBlackTotalNum = Utils.findRequiredViewAsType(source, R.id.tvBlackTotalNum, "field 'tvBlackTotalNum'", TextView.class);
        target.tvBlackPrice = Utils.findRequiredViewAsType(source, R.id.tvBlackPrice, "field 'tvBlackPrice'", TextView.class);
        target.tvBlackRate = Utils.findRequiredViewAsType(source, R.id.tvBlackRate, "field 'tvBlackRate'", TextView.class);
        target.tvBlackTime = Utils.findRequiredViewAsType(source, R.id.tvBlackTime, "field 'tvBlackTime'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferListActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each bound field is nulled so that the activity no longer holds references to its views.
        target.topView = null;
        target.titlebar = null;
        target.refreshLayout = null;
        target.rvVip = null;
        target.tvNoData = null;
        target.etKeyword = null;
        target.llToTransfer = null;
        target.llStore = null;
        target.llTransfer = null;
        target.tvPlatinumTotalNum = null;
        target.tvPlatinumPrice = null;
        target.tvPlatinumRate = null;
        target.tvBlackTotalNum = null;
        target.tvBlackPrice = null;
        target.tvBlackRate = null;
        target.tvBlackTime = null;
        target.tvTime = null;
        target.viewFlipper = null;
    }
}
