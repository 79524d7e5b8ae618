/*
 * Fills CommentListActivity's view fields from the given root view and routes clicks on the send
 * and expression views to its onClick method. Each id is looked up and type-checked as it is
 * assigned. The two clickable views are kept so unbind can detach their listeners. unbind clears
 * the fields and listeners and may be called only once.
 */
package com.valrovex.topten.ui.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  /**
   * Kept only so unbind can remove the listeners, which hold the activity.
   */
  private View sendView;
  private View expressionView;

  @UiThread
  public CommentListActivity_ViewBinding(CommentListActivity target) {
    // With only an activity given, the decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentListActivity_ViewBinding(final CommentListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails at once with the quoted description, and the ...AsType variants also
    // check the class.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The send view is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    sendView = view;
    // The debouncing listener drops rapid repeat taps, so one tap does not send a reply twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The expression view has no field and is bound for clicks only.
    view = Utils.findRequiredView(source, R.id.iv_expression, "method 'onClick'");
    expressionView = view;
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
    CommentListActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields null, the activity's null checks on refreshLayout keep late presenter
    // callbacks from throwing.
    target.topView = null;
    target.titlebar = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.etContent = null;
    target.tvSend = null;

    // Removing the listeners drops their hold on the activity.
    sendView.setOnClickListener(null);
    sendView = null;
    expressionView.setOnClickListener(null);
    expressionView = null;
  }
}
