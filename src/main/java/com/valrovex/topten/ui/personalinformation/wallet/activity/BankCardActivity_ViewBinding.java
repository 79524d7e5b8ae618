/*
 * Connects BankCardActivity's fields to views by id. Both account buttons are wired to its
 * onViewClicked. A view that is missing or of the wrong type throws during construction, and the
 * message names the field or method. unbind nulls every field, detaches both listeners and may run
 * only once.
 */
package com.valrovex.topten.ui.personalinformation.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  private View viewWechatBtn;

  private View viewAlipayBtn;

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target) {
    // Binds against the window's decor view, the root of the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    this.target = target;

    View view;
    // Each button serves both as a field and as a click source. It is found once, cast to Button
    // for the field, and kept here so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.wechat_btn, "field 'wechatBtn' and method 'onViewClicked'");
    target.wechatBtn = Utils.castView(view, R.id.wechat_btn, "field 'wechatBtn'", Button.class);
    viewWechatBtn = view;
    // Debounced, so a fast double tap sends only one click to onViewClicked and cannot open two
    // popups or start two auth flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.alipay_btn, "field 'alipayBtn' and method 'onViewClicked'");
    target.alipayBtn = Utils.castView(view, R.id.alipay_btn, "field 'alipayBtn'", Button.class);
    viewAlipayBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are plain fields with no listeners, so only their type is checked.
    target.weichatTv = Utils.findRequiredViewAsType(source, R.id.weichat_tv, "field 'weichatTv'", TextView.class);
    target.alipayTv = Utils.findRequiredViewAsType(source, R.id.alipay_tv, "field 'alipayTv'", TextView.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardActivity target = this.target;
    // Clearing target first means a repeated unbind fails fast instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wechatBtn = null;
    target.alipayBtn = null;
    target.weichatTv = null;
    target.alipayTv = null;
    target.topView = null;
    target.titlebar = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Both listeners are removed so neither button keeps a reference to the destroyed activity.
    viewWechatBtn.setOnClickListener(null);
    viewWechatBtn = null;
    viewAlipayBtn.setOnClickListener(null);
    viewAlipayBtn = null;
  }
}
