/*
 * Looks up the coupon center's eight bound views in a view tree and clears them on unbind. That
 * screen sets its click listeners in its own initView rather than here, so unbind has no listeners
 * to remove.
 */
package com.valrovex.topten.ui.personalinformation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ExchangeCouponCenterActivity_ViewBinding implements Unbinder {
  private ExchangeCouponCenterActivity target;

  @UiThread
  public ExchangeCouponCenterActivity_ViewBinding(ExchangeCouponCenterActivity target) {
    // With no explicit source, the window's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeCouponCenterActivity_ViewBinding(ExchangeCouponCenterActivity target,
      View source) {
    this.target = target;

    // A required lookup fails if its id is missing or the view has the wrong type.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.mi_view, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tvStep, "field 'tvStep'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tvCoin, "field 'tvCoin'", TextView.class);
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tvCouponNum, "field 'tvCouponNum'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeCouponCenterActivity target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what makes refreshCouponInfo return early when its delayed call runs
    // after unbind.
    target.topView = null;
    target.titlebar = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.tvStep = null;
    target.tvCoin = null;
    target.tvCouponNum = null;
    target.banner = null;
  }
}
