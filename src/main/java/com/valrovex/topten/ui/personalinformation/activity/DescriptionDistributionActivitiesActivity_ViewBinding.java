/*
 * Looks up the description screen's three views in a view tree, stores them in the activity's
 * fields, and clears those fields again on unbind.
 */
package com.valrovex.topten.ui.personalinformation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class DescriptionDistributionActivitiesActivity_ViewBinding implements Unbinder {
  private DescriptionDistributionActivitiesActivity target;

  @UiThread
  public DescriptionDistributionActivitiesActivity_ViewBinding(
      DescriptionDistributionActivitiesActivity target) {
    // With no explicit source, the window's decor view is searched, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DescriptionDistributionActivitiesActivity_ViewBinding(
      DescriptionDistributionActivitiesActivity target, View source) {
    this.target = target;

    // Each required lookup fails if the id is missing from the source, and the field text is used
    // in the error message.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DescriptionDistributionActivitiesActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titlebar = null;
    target.webView = null;
  }
}
