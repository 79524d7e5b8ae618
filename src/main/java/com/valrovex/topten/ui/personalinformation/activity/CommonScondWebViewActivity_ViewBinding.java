/*
 * Binds the activity's topView and webView fields by looking up each id under a root view, which
 * is the window's decor view when none is given, and fails if a view is missing or of the wrong
 * type; unbind nulls both fields.
 */
package com.valrovex.topten.ui.personalinformation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovex.topten.R;

public class CommonScondWebViewActivity_ViewBinding implements Unbinder {
  private CommonScondWebViewActivity target;

  @UiThread
  public CommonScondWebViewActivity_ViewBinding(CommonScondWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonScondWebViewActivity_ViewBinding(CommonScondWebViewActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonScondWebViewActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.webView = null;
  }
}
