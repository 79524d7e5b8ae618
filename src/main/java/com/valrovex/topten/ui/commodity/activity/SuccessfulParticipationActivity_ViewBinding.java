/*
 * Binds SuccessfulParticipationActivity's topView, titlebar and recyclerView from a root view, and
 * wires the home-page button to the activity's onClick through a debouncing listener. Unbind nulls
 * those three fields and detaches that listener. The button is held in viewHomePage only so that
 * unbind can reach it, since the activity has no field for it.
 */
package com.valrovex.topten.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class SuccessfulParticipationActivity_ViewBinding implements Unbinder {
  private SuccessfulParticipationActivity target;

  private View viewHomePage;

  @UiThread
  public SuccessfulParticipationActivity_ViewBinding(SuccessfulParticipationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessfulParticipationActivity_ViewBinding(final SuccessfulParticipationActivity target,
      View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Only the button's click is bound, so it is looked up but not stored on the activity; a
    // missing id still throws here.
    view = Utils.findRequiredView(source, R.id.btn_look_back_at_the_home_page, "method 'onClick'");
    viewHomePage = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap runs onClick
    // once instead of starting MainActivity twice.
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
    SuccessfulParticipationActivity target = this.target;
    // A second unbind throws, since target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titlebar = null;
    target.recyclerView = null;

    viewHomePage.setOnClickListener(null);
    viewHomePage = null;
  }
}
