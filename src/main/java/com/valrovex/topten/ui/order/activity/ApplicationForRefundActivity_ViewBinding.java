/*
 * Butter Knife binding for ApplicationForRefundActivity. The constructor finds each annotated view
 * in the given root, assigns it to the activity's fields and wires the submit button to onClick.
 * unbind reverses this by clearing the same fields and the click listener, and it may run only
 * once.
 */
package com.valrovex.topten.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;

public class ApplicationForRefundActivity_ViewBinding implements Unbinder {
  private ApplicationForRefundActivity target;

  private View viewSubmit;

  @UiThread
  public ApplicationForRefundActivity_ViewBinding(ApplicationForRefundActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplicationForRefundActivity_ViewBinding(final ApplicationForRefundActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the string names the field in
    // that error.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.rvReasonsForRefunds = Utils.findRequiredViewAsType(source, R.id.rv_reasons_for_refunds, "field 'rvReasonsForRefunds'", MyRecyclerView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.etReasonsForRefunds = Utils.findRequiredViewAsType(source, R.id.et_reasons_for_refunds, "field 'etReasonsForRefunds'", EditText.class);
    target.rvPictures = Utils.findRequiredViewAsType(source, R.id.rv_pictures, "field 'rvPictures'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    viewSubmit = view;
    // DebouncingOnClickListener drops clicks that come too soon after another, so rapid taps on
    // submit reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicationForRefundActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titlebar = null;
    target.tvName = null;
    target.tvType = null;
    target.recyclerView = null;
    target.rvReasonsForRefunds = null;
    target.tvPrice = null;
    target.etReasonsForRefunds = null;
    target.rvPictures = null;

    // Removing the listener stops the button from holding a reference back to the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
