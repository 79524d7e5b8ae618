/*
 * Binds the seven view fields of TransactionSnapshotItemActivity to their layout ids and clears
 * them on unbind. The one-argument constructor searches the activity's decor view, and the
 * two-argument one searches the given root. Every lookup is required, so a missing id or a view of
 * the wrong type fails at bind time with a message naming the field.
 */
package com.valrovex.topten.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class TransactionSnapshotItemActivity_ViewBinding implements Unbinder {
  private TransactionSnapshotItemActivity target;

  @UiThread
  public TransactionSnapshotItemActivity_ViewBinding(TransactionSnapshotItemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionSnapshotItemActivity_ViewBinding(TransactionSnapshotItemActivity target,
      View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionSnapshotItemActivity target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.topView = null;
    target.titlebar = null;
    target.ivImage = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvSpecifications = null;
    target.webView = null;
  }
}
