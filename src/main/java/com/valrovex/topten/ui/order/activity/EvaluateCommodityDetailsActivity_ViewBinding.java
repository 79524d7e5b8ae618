/*
 * Binds the views of the commodity evaluation details screen to fields of
 * EvaluateCommodityDetailsActivity, and later clears them. The constructor looks up each required
 * view by id in the given root and assigns it. It fails at once if a view is missing or has the
 * wrong type. unbind releases the same six fields and may run only once for each binding.
 */
package com.valrovex.topten.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;

public class EvaluateCommodityDetailsActivity_ViewBinding implements Unbinder {
  private EvaluateCommodityDetailsActivity target;

  @UiThread
  public EvaluateCommodityDetailsActivity_ViewBinding(EvaluateCommodityDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateCommodityDetailsActivity_ViewBinding(EvaluateCommodityDetailsActivity target,
      View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.ivScore = Utils.findRequiredViewAsType(source, R.id.iv_score, "field 'ivScore'", ImageView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateCommodityDetailsActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titlebar = null;
    target.ivScore = null;
    target.tvScore = null;
    target.tvTitle = null;
    target.recyclerView = null;
  }
}
