/*
 * Connects PlatformInterveneActivity's view fields to the views in its layout by id, and later
 * clears them. The one-argument constructor uses the window's decor view as the search root, and
 * the two-argument one does the lookups. unbind() may run only once: it nulls every bound field,
 * and a second call throws.
 */
package com.valrovex.topten.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.RCImageView;
import com.valrovex.topten.R;

public class PlatformInterveneActivity_ViewBinding implements Unbinder {
  private PlatformInterveneActivity target;

  @UiThread
  public PlatformInterveneActivity_ViewBinding(PlatformInterveneActivity target) {
    // Searches the whole window, so the activity's content view must already be set when this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformInterveneActivity_ViewBinding(PlatformInterveneActivity target, View source) {
    this.target = target;

    // Every lookup is required, so a missing id makes Butterknife throw, and the quoted text names
    // the field in that error. The typed variants also cast the view to the given class.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.etReason, "field 'etReason'", EditText.class);
    target.ivCommodity = Utils.findRequiredViewAsType(source, R.id.ivCommodity, "field 'ivCommodity'", RCImageView.class);
    target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tvCommodityName, "field 'tvCommodityName'", TextView.class);
    target.rvPicture = Utils.findRequiredViewAsType(source, R.id.rvPicture, "field 'rvPicture'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformInterveneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind() hit the check above.
    this.target = null;

    target.topView = null;
    target.titlebar = null;
    target.etReason = null;
    target.ivCommodity = null;
    target.tvCommodityName = null;
    target.rvPicture = null;
  }
}
