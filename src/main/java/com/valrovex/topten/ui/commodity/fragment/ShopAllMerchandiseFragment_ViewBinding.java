/*
 * Wires the merchandise fragment's views. The constructor looks up each view by id, assigns it to
 * the fragment field with a type check, and attaches click listeners that forward to the
 * fragment's onClick. It keeps the clicked views in its own fields so unbind can detach their
 * listeners, and it keeps the fragment so a second unbind can be detected.
 */
package com.valrovex.topten.ui.commodity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.valrovex.topten.R;

public class ShopAllMerchandiseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here means the bindings are already cleared.
   */
  private ShopAllMerchandiseFragment target;

  /**
   * Held only so unbind can remove the listeners. Four of these views, from
   * fl_anti_ounterfeiting_screenView onward, have no fragment field at all.
   */
  private View tvComprehensiveView;
  private View tvPriceView;
  private View tvSalesVolumeView;
  private View fl_anti_ounterfeiting_screenView;
  private View mark_btnView;
  private View anti_counterfeiting_check_llView;
  private View code_check_llView;

  @UiThread
  public ShopAllMerchandiseFragment_ViewBinding(ShopAllMerchandiseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout change fails here at bind time rather than later.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_comprehensive, "field 'tvComprehensive' and method 'onClick'");
    target.tvComprehensive = Utils.castView(view, R.id.tv_comprehensive, "field 'tvComprehensive'", TextView.class);
    tvComprehensiveView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onClick'");
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_volume, "field 'tvSalesVolume' and method 'onClick'");
    target.tvSalesVolume = Utils.castView(view, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    tvSalesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.antiCounterfeitingLl = Utils.findRequiredViewAsType(source, R.id.anti_counterfeiting_ll, "field 'antiCounterfeitingLl'", LinearLayout.class);
    target.antiCounterfeitingTv = Utils.findRequiredViewAsType(source, R.id.anti_counterfeiting_tv, "field 'antiCounterfeitingTv'", TextView.class);
    target.antiCounterfeitingIv = Utils.findRequiredViewAsType(source, R.id.anti_counterfeiting_iv, "field 'antiCounterfeitingIv'", ImageView.class);
    // Click-only binding: the view gets a listener but no fragment field.
    view = Utils.findRequiredView(source, R.id.fl_anti_ounterfeiting_screen, "method 'onClick'");
    fl_anti_ounterfeiting_screenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mark_btn, "method 'onClick'");
    mark_btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.anti_counterfeiting_check_ll, "method 'onClick'");
    anti_counterfeiting_check_llView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_check_ll, "method 'onClick'");
    code_check_llView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAllMerchandiseFragment target = this.target;
    // Clearing target first makes a second call throw here instead of touching stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets its null checks, as in setRefreshing, detect the unbound
    // state.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvComprehensive = null;
    target.tvPrice = null;
    target.tvSalesVolume = null;
    target.antiCounterfeitingLl = null;
    target.antiCounterfeitingTv = null;
    target.antiCounterfeitingIv = null;

    // Listeners are removed before the view references are dropped, so the old views no longer
    // call into the fragment.
    tvComprehensiveView.setOnClickListener(null);
    tvComprehensiveView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    tvSalesVolumeView.setOnClickListener(null);
    tvSalesVolumeView = null;
    fl_anti_ounterfeiting_screenView.setOnClickListener(null);
    fl_anti_ounterfeiting_screenView = null;
    mark_btnView.setOnClickListener(null);
    mark_btnView = null;
    anti_counterfeiting_check_llView.setOnClickListener(null);
    anti_counterfeiting_check_llView = null;
    code_check_llView.setOnClickListener(null);
    code_check_llView = null;
  }
}
