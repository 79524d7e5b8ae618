/*
 * Connects the checkout activity's annotated fields and its click handler to the views of a given
 * root. It looks up each id as a required view and casts it to the field's type. The three
 * clickable views are also kept here so that unbind can detach their listeners after nulling the
 * activity's fields.
 */
package com.valrovex.topten.ui.shoppingcart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;

public class SettlementActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks bindings as already released.
   */
  private SettlementActivity target;

  /**
   * Kept separately from the activity's fields so unbind can still remove the click listeners
   * after those fields are nulled.
   */
  private View clAddressView;
  private View tvEmptyAddressView;
  private View btnPlaceOrderView;

  @UiThread
  public SettlementActivity_ViewBinding(SettlementActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementActivity_ViewBinding(final SettlementActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.nsvView = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'nsvView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.cl_address, "field 'clAddress' and method 'onClick'");
    target.clAddress = view;
    clAddressView = view;
    // The debouncing listener passes each click to the activity's single onClick, which routes by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_empty_address, "field 'tvEmptyAddress' and method 'onClick'");
    target.tvEmptyAddress = view;
    tvEmptyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressMobile = Utils.findRequiredViewAsType(source, R.id.tv_address_mobile, "field 'tvAddressMobile'", TextView.class);
    target.tvAddressDetailed = Utils.findRequiredViewAsType(source, R.id.tv_address_detailed, "field 'tvAddressDetailed'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_place_order, "field 'btnPlaceOrder' and method 'onClick'");
    // The view is found once for both the listener and the field, then cast so the field gets a
    // Button.
    target.btnPlaceOrder = Utils.castView(view, R.id.btn_place_order, "field 'btnPlaceOrder'", Button.class);
    btnPlaceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tvDiscountPrice, "field 'tvDiscountPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementActivity target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.titlebar = null;
    target.nsvView = null;
    target.clAddress = null;
    target.tvEmptyAddress = null;
    target.tvAddressName = null;
    target.tvAddressMobile = null;
    target.tvAddressDetailed = null;
    target.tvPrice = null;
    target.recyclerView = null;
    target.btnPlaceOrder = null;
    target.tvDiscountPrice=null;

    // Listeners are cleared before dropping the view references so the views stop calling into the
    // activity.
    clAddressView.setOnClickListener(null);
    clAddressView = null;
    tvEmptyAddressView.setOnClickListener(null);
    tvEmptyAddressView = null;
    btnPlaceOrderView.setOnClickListener(null);
    btnPlaceOrderView = null;
  }
}
