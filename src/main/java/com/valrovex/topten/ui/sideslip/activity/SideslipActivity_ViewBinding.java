/*
 * Assigns SideslipActivity's view fields from its layout and routes clicks on one view to the
 * activity's onClick; unbind later releases those references. The binding must be created after
 * the layout exists, because each lookup requires its view to be present. Only one unbind call is
 * allowed.
 */
package com.valrovex.topten.ui.sideslip.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.topten.R;

public class SideslipActivity_ViewBinding implements Unbinder {
  private SideslipActivity activity;

  private View turnOnOffView;

  @UiThread
  public SideslipActivity_ViewBinding(SideslipActivity activity) {
    // With no explicit root, views are searched from the window's decor view, which covers the
    // whole activity layout.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SideslipActivity_ViewBinding(final SideslipActivity activity, View source) {
    this.activity = activity;

    activity.tvNoticeView = Utils.findRequiredViewAsType(source, R.id.tv_notice_view, "field 'tvNoticeView'", TextView.class);
    activity.sendText = Utils.findRequiredViewAsType(source, R.id.sendText, "field 'sendText'", TextView.class);
    activity.recvView = Utils.findRequiredViewAsType(source, R.id.recvView, "field 'recvView'", TextView.class);
    activity.turnOnOff = Utils.findRequiredViewAsType(source, R.id.turnOnOff, "field 'turnOnOff'", Button.class);
    // The click target is kept in a field so that unbind can detach its listener.
    turnOnOffView = Utils.findRequiredView(source, R.id.turn_on_off, "method 'onClick'");
    turnOnOffView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SideslipActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the activity first makes any second unbind fail the check above.
    this.activity = null;

    activity.tvNoticeView = null;
    activity.sendText = null;
    activity.recvView = null;
    activity.turnOnOff = null;

    turnOnOffView.setOnClickListener(null);
    turnOnOffView = null;
  }
}
