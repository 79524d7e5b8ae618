/*
 * Binds AdDetailsActivity's four annotated views by id when constructed, and nulls them again in
 * unbind. The one-argument constructor searches the window's decor view, so it must run after the
 * activity's layout is set.
 */
package com.valrovex.topten.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class AdDetailsActivity_ViewBinding implements Unbinder {
  private AdDetailsActivity target;

  @UiThread
  public AdDetailsActivity_ViewBinding(AdDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdDetailsActivity_ViewBinding(AdDetailsActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from source, so a layout without any of these
    // four ids fails at bind time.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdDetailsActivity target = this.target;
    // unbind works only once: target is nulled just below, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titlebar = null;
    target.ivImage = null;
    target.webView = null;
  }
}
