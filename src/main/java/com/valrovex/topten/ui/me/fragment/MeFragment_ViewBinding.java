/*
 * Connects MeFragment to its layout. The constructor looks up each view by id, stores it in the
 * fragment's field, and gives nine click targets a debouncing listener that calls
 * MeFragment.onClick. unbind undoes all of this exactly once, clearing the fragment's fields and
 * detaching every listener; a second call throws. Between the two calls the fragment can use its
 * fields, and after unbind they are null.
 */
package com.valrovex.topten.ui.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.common.commonwidget.RCImageView;
import com.valrovex.topten.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it is null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private MeFragment target;

  /**
   * The click targets are kept so that unbind can remove their listeners.
   */
  private View viewNews;
  private View viewPersonalData;
  private View llCollection;
  private View llCoupon;
  private View llIntegral;
  private View llWallet;
  private View llOrder;
  private View llCoin;
  private View ivKefu;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in source, and the quoted text names the field in
    // that error.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    // findRequiredViewAsType also casts the view to the given class, failing with the same kind of
    // message if the view has another type.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", RCImageView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvWallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tvWallet'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tvCoin, "field 'tvCoin'", TextView.class);
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", MyRecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.nsv_view = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'nsv_view'", NestedScrollView.class);
    target.tvUnRead = Utils.findRequiredViewAsType(source, R.id.tvUnRead, "field 'tvUnRead'", TextView.class);
    // view is reused as a scratch variable for each click target before being saved in its own
    // field.
    view = Utils.findRequiredView(source, R.id.view_news, "method 'onClick'");
    viewNews = view;
    // DebouncingOnClickListener ignores any debounced click, on this or another bound view, until
    // a posted task re-enables it, so a quick double tap fires onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures target, so the view holds a reference to the fragment until unbind
        // removes the listener.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_personal_data, "method 'onClick'");
    viewPersonalData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onClick'");
    llCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onClick'");
    llCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral, "method 'onClick'");
    llIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onClick'");
    llWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onClick'");
    llOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCoin, "method 'onClick'");
    llCoin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivKefu, "method 'onClick'");
    ivKefu = view;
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
    MeFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding no longer refers to the fragment.
    this.target = null;

    // Nulling the fragment's fields lets it drop the views; MeFragment.refreshUnreadCount checks
    // tvUnRead for null after this.
    target.topView = null;
    target.ivHeader = null;
    target.ivSex = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvCollection = null;
    target.tvCoupon = null;
    target.tvIntegral = null;
    target.tvWallet = null;
    target.tvCoin = null;
    target.rvOrderList = null;
    target.recyclerView = null;
    target.nsv_view = null;
    target.tvUnRead = null;

    // Removing each listener breaks the view-to-fragment reference that the anonymous listener
    // held.
    viewNews.setOnClickListener(null);
    viewNews = null;
    viewPersonalData.setOnClickListener(null);
    viewPersonalData = null;
    llCollection.setOnClickListener(null);
    llCollection = null;
    llCoupon.setOnClickListener(null);
    llCoupon = null;
    llIntegral.setOnClickListener(null);
    llIntegral = null;
    llWallet.setOnClickListener(null);
    llWallet = null;
    llOrder.setOnClickListener(null);
    llOrder = null;
    llCoin.setOnClickListener(null);
    llCoin = null;
    ivKefu.setOnClickListener(null);
    ivKefu = null;
  }
}
