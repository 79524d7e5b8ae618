/*
 * Binds GoodsListActivity's annotated fields to views found under a root view, sends clicks on ten
 * views to the activity's onClick, and undoes both in unbind. The one-argument constructor uses
 * the window's decor view as the root. Each click source is also kept in a private field so unbind
 * can detach its listener. This includes sources the activity has no field for, such as back and
 * search. Lookups throw when a required id is missing, so a layout that lacks any bound view fails
 * at bind time.
 */
package com.valrovex.topten.ui.classification.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.valrovex.topten.R;

public class GoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is how a second unbind call is detected.
   */
  private GoodsListActivity target;

  /**
   * These hold only views with click listeners, so unbind can remove the listeners after the
   * activity's own fields are cleared.
   */
  private View viewAntiCounterfeitingScreen;

  private View viewScreen;

  private View viewBack;

  private View viewSearch;

  private View viewPrice;

  private View viewSalesVolume;

  private View viewNewProducts;

  private View viewMarkBtn;

  private View viewAntiCounterfeitingCheck;

  private View viewCodeCheck;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // Binding against the decor view covers the whole content of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the id is missing or the view
    // has the wrong type.
    target.tvAntiOunterfeitingScreen = Utils.findRequiredViewAsType(source, R.id.tv_anti_ounterfeiting_screen, "field 'tvAntiOunterfeitingScreen'", TextView.class);
    // This view is both a field and a click source, so it is looked up once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.fl_anti_ounterfeiting_screen, "field 'flAntiOunterfeitingScreen' and method 'onClick'");
    target.flAntiOunterfeitingScreen = Utils.castView(view, R.id.fl_anti_ounterfeiting_screen, "field 'flAntiOunterfeitingScreen'", LinearLayout.class);
    viewAntiCounterfeitingScreen = view;
    // The debouncing listener filters rapid repeated clicks before calling the activity's single
    // onClick, which then branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.antiCounterfeitingLl = Utils.findRequiredViewAsType(source, R.id.anti_counterfeiting_ll, "field 'antiCounterfeitingLl'", LinearLayout.class);
    target.antiCounterfeitingIv = Utils.findRequiredViewAsType(source, R.id.anti_counterfeiting_iv, "field 'antiCounterfeitingIv'", ImageView.class);
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPriceTop = Utils.findRequiredViewAsType(source, R.id.iv_price_top, "field 'ivPriceTop'", ImageView.class);
    target.ivPriceBottom = Utils.findRequiredViewAsType(source, R.id.iv_price_bottom, "field 'ivPriceBottom'", ImageView.class);
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    target.tvNewProducts = Utils.findRequiredViewAsType(source, R.id.tv_new_products, "field 'tvNewProducts'", TextView.class);
    // flScreen is declared as a plain View, so no cast is needed and the found view is assigned
    // directly.
    view = Utils.findRequiredView(source, R.id.fl_screen, "field 'flScreen' and method 'onClick'");
    target.flScreen = view;
    viewScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are click-only: the activity has no field for them, so this class
    // keeps the only reference used to detach them.
    view = Utils.findRequiredView(source, R.id.view_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_price, "method 'onClick'");
    viewPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_sales_volume, "method 'onClick'");
    viewSalesVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_new_products, "method 'onClick'");
    viewNewProducts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mark_btn, "method 'onClick'");
    viewMarkBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.anti_counterfeiting_check_ll, "method 'onClick'");
    viewAntiCounterfeitingCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.code_check_ll, "method 'onClick'");
    viewCodeCheck = view;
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
    GoodsListActivity target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared first. The local copy is still used to null the
    // activity's fields below.
    this.target = null;

    // After this, activity code that reads these fields sees null. That is why finishLoading and
    // startRefresh check refreshLayout first.
    target.tvAntiOunterfeitingScreen = null;
    target.flAntiOunterfeitingScreen = null;
    target.antiCounterfeitingLl = null;
    target.antiCounterfeitingIv = null;
    target.topView = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.etSearch = null;
    target.tvPrice = null;
    target.ivPriceTop = null;
    target.ivPriceBottom = null;
    target.tvSalesVolume = null;
    target.tvNewProducts = null;
    target.flScreen = null;

    // Removing the listeners drops the anonymous listeners, which each capture target. Nulling the
    // fields then releases the views themselves.
    viewAntiCounterfeitingScreen.setOnClickListener(null);
    viewAntiCounterfeitingScreen = null;
    viewScreen.setOnClickListener(null);
    viewScreen = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewPrice.setOnClickListener(null);
    viewPrice = null;
    viewSalesVolume.setOnClickListener(null);
    viewSalesVolume = null;
    viewNewProducts.setOnClickListener(null);
    viewNewProducts = null;
    viewMarkBtn.setOnClickListener(null);
    viewMarkBtn = null;
    viewAntiCounterfeitingCheck.setOnClickListener(null);
    viewAntiCounterfeitingCheck = null;
    viewCodeCheck.setOnClickListener(null);
    viewCodeCheck = null;
  }
}
