/*
 * Binds DistrictListActivity's nine annotated views by id and connects the fl_left and fl_right
 * containers to its onClick. Each listener passes the clicked view on to target.onClick, so the
 * activity's switch on view id sees fl_left or fl_right. The two clickable views are kept in
 * fields so that unbind can detach their listeners after it has nulled the activity's fields.
 * unbind may be called only once.
 */
package com.valrovex.topten.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class DistrictListActivity_ViewBinding implements Unbinder {
  private DistrictListActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View viewFlLeft;

  private View viewFlRight;

  @UiThread
  public DistrictListActivity_ViewBinding(DistrictListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistrictListActivity_ViewBinding(final DistrictListActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llScreen = Utils.findRequiredViewAsType(source, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.ivLeftTop = Utils.findRequiredView(source, R.id.iv_left_top, "field 'ivLeftTop'");
    target.ivLeftBottom = Utils.findRequiredView(source, R.id.iv_left_bottom, "field 'ivLeftBottom'");
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_left, "method 'onClick'");
    viewFlLeft = view;
    // DebouncingOnClickListener is Butter Knife's listener that ignores rapid repeated clicks and
    // calls doClick for an accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_right, "method 'onClick'");
    viewFlRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DistrictListActivity target = this.target;
    // The binding can be cleared only once; target is nulled next, so a second unbind call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titlebar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.llScreen = null;
    target.tvLeft = null;
    target.ivLeftTop = null;
    target.ivLeftBottom = null;
    target.tvRight = null;

    // Removing the listeners releases the anonymous classes that captured target, so the views no
    // longer reach the activity.
    viewFlLeft.setOnClickListener(null);
    viewFlLeft = null;
    viewFlRight.setOnClickListener(null);
    viewFlRight = null;
  }
}
