/*
 * Copies the views of a FillExpressActivity layout into the activity's fields and clears them
 * again. The one-argument constructor searches the window's decor view, while the two-argument one
 * looks up each id under the given root. Butter Knife's findRequiredView and
 * findRequiredViewAsType throw if an id is missing or the view has another type, so binding fails
 * at once instead of leaving a null field. unbind nulls every bound field and may run only once
 * per binding.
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

public class FillExpressActivity_ViewBinding implements Unbinder {
  private FillExpressActivity target;

  @UiThread
  public FillExpressActivity_ViewBinding(FillExpressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillExpressActivity_ViewBinding(FillExpressActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.etExpressNo = Utils.findRequiredViewAsType(source, R.id.etExpressNo, "field 'etExpressNo'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tvExpress, "field 'tvExpress'", TextView.class);
    target.tvStore = Utils.findRequiredViewAsType(source, R.id.tvStore, "field 'tvStore'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tvOrderNumber, "field 'tvOrderNumber'", TextView.class);
    // The field rvCommodity is bound to the id recyclerView, so the field name and the layout id
    // differ here.
    target.rvCommodity = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvCommodity'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FillExpressActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a repeated call is caught by the
    // check above.
    this.target = null;

    target.topView = null;
    target.titlebar = null;
    target.etExpressNo = null;
    target.etPhone = null;
    target.tvExpress = null;
    target.tvStore = null;
    target.tvPrice = null;
    target.tvOrderNumber = null;
    target.rvCommodity = null;
  }
}
