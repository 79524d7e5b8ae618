/*
 * Points BuyVipActivity's nine annotated view fields at views found by id under a root view, and
 * nulls them on unbind. The one-argument form searches the window's decor view. Each lookup fails
 * with the field's name when the id is absent or the view has the wrong class. bindVipNumberView
 * is not handled here, so it keeps whatever initView assigned.
 */
package com.valrovex.topten.ui.personalinformation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CircleImageView;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.X5WebView;
import com.valrovex.topten.R;

public class BuyVipActivity_ViewBinding implements Unbinder {
  private BuyVipActivity target;

  @UiThread
  public BuyVipActivity_ViewBinding(BuyVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyVipActivity_ViewBinding(BuyVipActivity target, View source) {
    this.target = target;

    // topView is looked up without a type because the field is a plain View. The other lookups are
    // checked against their field classes.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tvGrade, "field 'tvGrade'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.cvAvatar = Utils.findRequiredViewAsType(source, R.id.cvAvatar, "field 'cvAvatar'", CircleImageView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
    target.tvBuyMoney = Utils.findRequiredViewAsType(source, R.id.tvBuyMoney, "field 'tvBuyMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears the target reference before touching the fields, so a repeated unbind
    // throws instead of nulling the fields again.
    BuyVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titlebar = null;
    target.tvNickName = null;
    target.tvGrade = null;
    target.tvPhone = null;
    target.cvAvatar = null;
    target.tvRemark = null;
    target.webView = null;
    target.tvBuyMoney = null;
  }
}
