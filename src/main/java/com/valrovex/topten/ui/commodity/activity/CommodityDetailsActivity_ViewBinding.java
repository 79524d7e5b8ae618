/*
 * Binds CommodityDetailsActivity's view fields to views found by id under a root view, and routes
 * clicks from nine views to the activity's single onClick(View), which must tell them apart by
 * view id. The constructor does every lookup up front, so a missing id or a wrong view type fails
 * at bind time rather than on first use. The private View fields keep the click-only views so
 * unbind can detach their listeners. unbind then clears every field it set, and it may run only
 * once per binding.
 */
package com.valrovex.topten.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;
import com.valrovex.topten.widget.MyScrollView;
import com.valrovex.topten.widget.ShowImageWebView;

/**
 ******************************************************************************
 * <p>
 * Description: android-View绑定_CommodityDetailsActivity
 ******************************************************************************
 */
public class CommodityDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private CommodityDetailsActivity target;

    /**
     * Held only so unbind can remove the click listener, since the activity has no field for this
     * view.
     */
    private View viewBack;

    /**
     * Refers to the same view as target.llParameter, so unbind can still clear its listener after
     * that activity field is nulled.
     */
    private View llParameterView;

    private View llServiceView;

    private View llShopView;

    private View llAddressView;

    private View llCouponView;

    private View llSpecificationsView;

    private View llEvaluateView;

    private View ivKefuView;

    /**
     * Uses the window's decor view as the lookup root, so every id must be somewhere in the
     * activity's inflated content, and the content must already be set.
     */
    @UiThread
    public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequired call throws IllegalStateException naming the field when the id is absent.
     * The AsType variants also throw when the found view is not of the given class, so one bad
     * layout id stops the whole binding.
     */
    @UiThread
    public CommodityDetailsActivity_ViewBinding(final CommodityDetailsActivity target, View source) {
        this.target = target;

        // A scratch variable reused for each view that gets a click listener.
        View view;
        // topView and mTopView are stored as plain View, so no type check is done on them.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.mTopView = Utils.findRequiredView(source, R.id.m_top_view, "field 'mTopView'");
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
        target.nsvView = Utils.findRequiredViewAsType(source, R.id.nsv_view, "field 'nsvView'", MyScrollView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
        target.flPriceView = Utils.findRequiredViewAsType(source, R.id.fl_price_view, "field 'flPriceView'", FrameLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
        target.tvParameter = Utils.findRequiredViewAsType(source, R.id.tvParameter, "field 'tvParameter'", TextView.class);
        target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
        target.tvEvaluateNumber = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_number, "field 'tvEvaluateNumber'", TextView.class);
        target.rvEvaluate = Utils.findRequiredViewAsType(source, R.id.rv_evaluate, "field 'rvEvaluate'", MyRecyclerView.class);
        target.ivShopImage = Utils.findRequiredViewAsType(source, R.id.iv_shop_image, "field 'ivShopImage'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", ShowImageWebView.class);
        target.flBottomView = Utils.findRequiredViewAsType(source, R.id.fl_bottom_view, "field 'flBottomView'", FrameLayout.class);
        target.flAssembleView = Utils.findRequiredViewAsType(source, R.id.fl_assemble_view, "field 'flAssembleView'", FrameLayout.class);
        // The description names both the field and the method, so a failure message points at both
        // uses of this id.
        view = Utils.findRequiredView(source, R.id.llParameter, "field 'llParameter' and method 'onClick'");
        // castView checks the view already found against LinearLayout instead of looking it up
        // again.
        target.llParameter = Utils.castView(view, R.id.llParameter, "field 'llParameter'", LinearLayout.class);
        llParameterView = view;
        // Debouncing listeners drop a click that arrives before clicks are re-enabled on the main
        // thread, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llService, "field 'llService' and method 'onClick'");
        target.llService = Utils.castView(view, R.id.llService, "field 'llService'", LinearLayout.class);
        llServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on the views are click-only: they are looked up without a type and reach the
        // activity solely through onClick.
        view = Utils.findRequiredView(source, R.id.view_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
        llAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onClick'");
        llCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_specifications, "method 'onClick'");
        llSpecificationsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_evaluate, "method 'onClick'");
        llEvaluateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shop, "method 'onClick'");
        llShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last of the nine debounced click routes, all of which lead to the same onClick.
        view = Utils.findRequiredView(source, R.id.ivKefu, "method 'onClick'");
        ivKefuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Subclasses that override this must call it, since only this method clears the activity
     * fields and the listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        CommodityDetailsActivity target = this.target;
        // A second call fails here because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so the binding no longer references the activity.
        this.target = null;

        // Nulling the fields drops the activity's references to its views, so any code that runs
        // after this and touches these fields must check for null.
        target.topView = null;
        target.mTopView = null;
        target.ivBack = null;
        target.tvCenter = null;
        target.nsvView = null;
        target.banner = null;
        target.flPriceView = null;
        target.tvAddress = null;
        target.tvSpecifications = null;
        target.tvParameter = null;
        target.tvService = null;
        target.tvEvaluateNumber = null;
        target.rvEvaluate = null;
        target.ivShopImage = null;
        target.tvShopName = null;
        target.webView = null;
        target.flBottomView = null;
        target.flAssembleView = null;
        target.llParameter = null;
        target.llService = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // anonymous listener, which captures target.
        llParameterView.setOnClickListener(null);
        llParameterView = null;
        llServiceView.setOnClickListener(null);
        llServiceView = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        llAddressView.setOnClickListener(null);
        llAddressView = null;
        llCouponView.setOnClickListener(null);
        llCouponView = null;
        llSpecificationsView.setOnClickListener(null);
        llSpecificationsView = null;
        llEvaluateView.setOnClickListener(null);
        llEvaluateView = null;
        llShopView.setOnClickListener(null);
        llShopView = null;
        ivKefuView.setOnClickListener(null);
        ivKefuView = null;
    }
}
