/*
 * Binds CommodityReviewActivity's title bar, refresh layout, list and four count labels to views
 * found by id, and routes clicks on four tab areas to the activity's onClick. The tab areas are
 * separate views from the labels. The labels are fields on the activity, while the tab areas are
 * held only here so unbind can detach their listeners. Lookups happen once in the constructor and
 * throw IllegalStateException at once on a missing id or wrong type. unbind clears everything and
 * may run only once.
 */
package com.valrovex.topten.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

/**
 ******************************************************************************
 * <p>
 * Description: android-View绑定_CommodityReviewActivity
 ******************************************************************************
 */
public class CommodityReviewActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, so a null here means the bindings were already cleared.
     */
    private CommodityReviewActivity target;

    private View viewPraise;

    private View viewChineseCommentary;

    private View viewNegativeComment;

    private View viewBuyingShow;

    /**
     * Looks up ids under the window's decor view, so the content layout must be set before this
     * runs.
     */
    @UiThread
    public CommodityReviewActivity_ViewBinding(CommodityReviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommodityReviewActivity_ViewBinding(final CommodityReviewActivity target, View source) {
        this.target = target;

        View view;
        // topView is bound untyped; the other fields are checked against their declared classes.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
        target.tvChineseCommentary = Utils.findRequiredViewAsType(source, R.id.tv_chinese_commentary, "field 'tvChineseCommentary'", TextView.class);
        target.tvNegativeComment = Utils.findRequiredViewAsType(source, R.id.tv_negative_comment, "field 'tvNegativeComment'", TextView.class);
        target.tvBuyingShow = Utils.findRequiredViewAsType(source, R.id.tv_buying_show, "field 'tvBuyingShow'", TextView.class);
        // Debounced, so a second tap that arrives before the main thread re-enables clicks is
        // dropped and filterByType is not called twice.
        view = Utils.findRequiredView(source, R.id.view_praise, "method 'onClick'");
        viewPraise = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_chinese_commentary, "method 'onClick'");
        viewChineseCommentary = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_negative_comment, "method 'onClick'");
        viewNegativeComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_buying_show, "method 'onClick'");
        viewBuyingShow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Overrides must call super so the fields and listeners are still released.
     */
    @Override
    @CallSuper
    public void unbind() {
        CommodityReviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, which is why setRefreshing and
        // startRefresh check refreshLayout first.
        target.topView = null;
        target.titlebar = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.tvPraise = null;
        target.tvChineseCommentary = null;
        target.tvNegativeComment = null;
        target.tvBuyingShow = null;

        // Detaching the listeners drops each view's hold on the activity through the captured
        // target.
        viewPraise.setOnClickListener(null);
        viewPraise = null;
        viewChineseCommentary.setOnClickListener(null);
        viewChineseCommentary = null;
        viewNegativeComment.setOnClickListener(null);
        viewNegativeComment = null;
        viewBuyingShow.setOnClickListener(null);
        viewBuyingShow = null;
    }
}
