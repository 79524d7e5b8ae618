/*
 * Binds HomeFragment's views by id and wires its click handler: the constructor looks up each
 * required view, failing if one is missing from the layout, and puts one shared debouncing
 * listener on the scan, search and news entries; unbind reverses every step.
 */
package com.valrovex.topten.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.valrovex.topten.R;

/**
 * Butter Knife binding for HomeFragment: the list, its refresh layout, the unread badge and the
 * scan, search and news entries.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;
  private View viewScan;
  private View viewSearch;
  private View viewNews;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvUnRead = Utils.findRequiredViewAsType(source, R.id.tvUnRead, "field 'tvUnRead'", TextView.class);
    // One listener serves all three entries and forwards to onClick, which switches on the clicked
    // view's id; debouncing drops rapid repeat taps.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    viewScan = Utils.findRequiredView(source, R.id.view_scan, "method 'onClick'");
    viewScan.setOnClickListener(click);
    viewSearch = Utils.findRequiredView(source, R.id.view_search, "method 'onClick'");
    viewSearch.setOnClickListener(click);
    viewNews = Utils.findRequiredView(source, R.id.view_news, "method 'onClick'");
    viewNews.setOnClickListener(click);
  }

  /**
   * A second unbind throws because target is already null. Nulling the fragment's fields here is
   * what its null checks on refreshLayout and recyclerView rely on, and clearing the listeners
   * stops taps from reaching a destroyed fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvUnRead = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewNews.setOnClickListener(null);
    viewNews = null;
  }
}
