/*
 * Connects three fields of noticeDetailsActivity to views found under a root view, and unbind sets
 * them back to null. The one-argument constructor uses the window's decor view as that root.
 */
package com.valrovex.topten.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class noticeDetailsActivity_ViewBinding implements Unbinder {
  private noticeDetailsActivity target;

  @UiThread
  public noticeDetailsActivity_ViewBinding(noticeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public noticeDetailsActivity_ViewBinding(noticeDetailsActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    // The lookup throws, naming the field, if the id is missing or the view is not a TextView.
    target.richtextTv = Utils.findRequiredViewAsType(source, R.id.richtext_tv, "field 'richtextTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    noticeDetailsActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.topView = null;
    target.richtextTv = null;
  }
}
