/*
 * Binds the distribution screen's top spacer, title bar and web view into the activity's fields by
 * resource id, and clears them again on unbind. Lookups use ButterKnife's required-view helpers,
 * which fail with the quoted field description when an id is absent or has the wrong type.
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

public class MyDistributionActivity_ViewBinding implements Unbinder {
  private MyDistributionActivity target;

  @UiThread
  public MyDistributionActivity_ViewBinding(MyDistributionActivity target) {
    // With no root given, ids are searched in the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDistributionActivity_ViewBinding(MyDistributionActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDistributionActivity target = this.target;
    // Because target is cleared first, a second unbind call fails here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titlebar = null;
    target.webView = null;
  }
}
