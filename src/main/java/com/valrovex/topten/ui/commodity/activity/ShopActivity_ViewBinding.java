/*
 * Wires a ShopActivity to its layout. The constructor looks up each required view, stores it in
 * the activity's fields, and routes clicks on the collection and back views to the activity's
 * onClick. Unbind reverses all of this. The two views that carry listeners are kept in private
 * fields so that unbind can detach their listeners after the activity's fields are nulled.
 */
package com.valrovex.topten.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.topten.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopActivity_ViewBinding implements Unbinder {
  private ShopActivity target;

  private View viewCollection;

  private View viewBack;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set;
    // otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.mi_view, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // One lookup serves both the tvCollection field and the click handler, and castView checks
    // that the view is a TextView before assigning it.
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onClick'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    viewCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_back, "method 'onClick'");
    viewBack = view;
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
    ShopActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvCollection = null;

    // The listeners capture the activity, so removing them stops the views from keeping it
    // reachable.
    viewCollection.setOnClickListener(null);
    viewCollection = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
