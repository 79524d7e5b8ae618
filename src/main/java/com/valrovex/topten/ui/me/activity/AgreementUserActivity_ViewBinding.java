/*
 * Looks up AgreementUserActivity's four views by id under a root view and assigns them to its
 * fields. unbind clears those fields and the target, and throws if called twice.
 */
package com.valrovex.topten.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class AgreementUserActivity_ViewBinding implements Unbinder {
  private AgreementUserActivity target;

  @UiThread
  public AgreementUserActivity_ViewBinding(AgreementUserActivity target) {
    // Uses the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgreementUserActivity_ViewBinding(AgreementUserActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail fast.
    this.target = null;

    target.topView = null;
    target.titlebar = null;
    target.tvTitle = null;
    target.webView = null;
  }
}
