/*
 * Binds WaitingForGroupActivity's header, price, countdown and list views from a root view, and
 * routes taps on the join button to the activity's onClick through a debouncing listener. Unbind
 * nulls every bound field and removes that listener. Every lookup is required, so the layout must
 * contain all nine field ids plus the button. If one is missing, construction throws before the
 * later fields are assigned.
 */
package com.valrovex.topten.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.widget.countdownview.CountdownView;

public class WaitingForGroupActivity_ViewBinding implements Unbinder {
  private WaitingForGroupActivity target;

  private View viewJoin;

  @UiThread
  public WaitingForGroupActivity_ViewBinding(WaitingForGroupActivity target) {
    // Uses the decor view, so it must run after the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitingForGroupActivity_ViewBinding(final WaitingForGroupActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUnitPurchasePrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_purchase_price, "field 'tvUnitPurchasePrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // findRequiredViewAsType also checks the class, so if the layout puts a different widget type
    // under this id, binding throws here.
    target.cvCountDown = Utils.findRequiredViewAsType(source, R.id.cv_count_down, "field 'cvCountDown'", CountdownView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_join_in_the_competition, "method 'onClick'");
    // The button is kept only so unbind can detach its listener; the activity has no field for it.
    viewJoin = view;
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
    WaitingForGroupActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titlebar = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvUnitPurchasePrice = null;
    target.tvNumber = null;
    target.tvPrice = null;
    target.cvCountDown = null;
    target.recyclerView = null;

    // Clearing the listener removes the button's path back to the activity captured by the
    // anonymous listener.
    viewJoin.setOnClickListener(null);
    viewJoin = null;
  }
}
