/*
 * Connects the views of the coupon detail layout to the @BindView fields of
 * ExchangeCouponDetailActivity and releases them again, following the ButterKnife Unbinder
 * contract. The one-argument constructor searches the activity's window decor view, the
 * two-argument one any given root, so the content view must be set before either runs. Every
 * lookup is required: a missing id or a view of the wrong type fails at once, naming the field.
 * unbind may be called once and nulls every bound field.
 */
package com.valrovex.topten.ui.personalinformation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.RCImageView;
import com.valrovex.topten.R;

public class ExchangeCouponDetailActivity_ViewBinding implements Unbinder {

    /**
     * Holds the activity until unbind; null afterwards, which is how a repeated unbind is
     * detected.
     */
    private ExchangeCouponDetailActivity target;

    @UiThread
    public ExchangeCouponDetailActivity_ViewBinding(ExchangeCouponDetailActivity target) {
        // The decor view is the window's root, so the search covers the whole content view set by
        // the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchangeCouponDetailActivity_ViewBinding(ExchangeCouponDetailActivity target, View source) {
        this.target = target;
        // topView is looked up as a plain View, so only its presence is checked; the other fields
        // are also checked against their declared type.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tvCoin, "field 'tvCoin'", TextView.class);
        target.tvStock = Utils.findRequiredViewAsType(source, R.id.tvStock, "field 'tvStock'", TextView.class);
        target.tvExchangeNum = Utils.findRequiredViewAsType(source, R.id.tvExchangeNum, "field 'tvExchangeNum'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvUseRule = Utils.findRequiredViewAsType(source, R.id.tvUseRule, "field 'tvUseRule'", TextView.class);
        target.tvBuyCoin = Utils.findRequiredViewAsType(source, R.id.tvBuyCoin, "field 'tvBuyCoin'", TextView.class);
        target.tvPriceOrDiscount = Utils.findRequiredViewAsType(source, R.id.tvPriceOrDiscount, "field 'tvPriceOrDiscount'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
        target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tvCouponName, "field 'tvCouponName'", TextView.class);
        target.ivCouponTag = Utils.findRequiredViewAsType(source, R.id.ivCouponTag, "field 'ivCouponTag'", ImageView.class);
        target.ivShop = Utils.findRequiredViewAsType(source, R.id.ivShop, "field 'ivShop'", RCImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tvShopName, "field 'tvShopName'", TextView.class);
        target.tvUseMethod = Utils.findRequiredViewAsType(source, R.id.tvUseMethod, "field 'tvUseMethod'", TextView.class);
        target.tvValidityTime = Utils.findRequiredViewAsType(source, R.id.tvValidityTime, "field 'tvValidityTime'", TextView.class);
        target.llShop = Utils.findRequiredViewAsType(source, R.id.llShop, "field 'llShop'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ExchangeCouponDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding no longer refers to the activity even if a
        // later line fails.
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbind.
        target.topView = null;
        target.titlebar = null;
        target.tvCoin = null;
        target.tvStock = null;
        target.tvExchangeNum = null;
        target.tvTitle = null;
        target.tvUseRule = null;
        target.tvBuyCoin = null;
        target.tvPriceOrDiscount = null;
        target.tvUnit = null;
        target.tvCouponName = null;
        target.ivCouponTag = null;
        target.ivShop = null;
        target.tvShopName = null;
        target.tvUseMethod = null;
        target.tvValidityTime = null;
        target.llShop = null;
    }
}
