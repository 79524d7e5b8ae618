/*
 * Fills CommentDetailsActivity's view fields from the given root view and routes clicks on the
 * avatar, praise, expression and send views to its single onClick method. The constructor looks up
 * each id, checks its type and stores it in the activity's field. The four clickable views are
 * also kept here so that unbind can detach their listeners. unbind clears every field and listener
 * and may be called only once.
 */
package com.valrovex.topten.ui.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.RCImageView;
import com.valrovex.topten.R;

public class CommentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses the null to detect a second call.
   */
  private CommentDetailsActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners. Each of those listeners
   * captures the activity.
   */
  private View ivImageView;
  private View fabulousView;
  private View expressionView;
  private View sendView;

  @UiThread
  public CommentDetailsActivity_ViewBinding(CommentDetailsActivity target) {
    // With only an activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailsActivity_ViewBinding(final CommentDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once with the quoted description if the layout lacks the id. The
    // ...AsType variants also check the view's class.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The avatar is both a field and a click source, so it is looked up once, cast for the field
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onClick'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", RCImageView.class);
    ivImageView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick, so one tap does
    // not send or praise twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fabulous, "field 'tvFabulous' and method 'onClick'");
    target.tvFabulous = Utils.castView(view, R.id.tv_fabulous, "field 'tvFabulous'", TextView.class);
    fabulousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The R.id.tv_title view must be a WebView, or the type check fails at bind time.
    target.webView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'webView'", WebView.class);
    // The expression and send views get only a click listener, because the activity has no field
    // for them.
    view = Utils.findRequiredView(source, R.id.iv_expression, "method 'onClick'");
    expressionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onClick'");
    sendView = view;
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
    CommentDetailsActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields is why its callbacks check refreshLayout for null before using
    // it.
    target.topView = null;
    target.titlebar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.etContent = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvFabulous = null;
    target.webView = null;

    // Listeners are removed because each one holds the activity through target.
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    fabulousView.setOnClickListener(null);
    fabulousView = null;
    expressionView.setOnClickListener(null);
    expressionView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
