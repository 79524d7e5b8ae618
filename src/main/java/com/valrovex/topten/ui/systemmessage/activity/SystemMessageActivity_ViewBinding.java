/*
 * Connects SystemMessageActivity's annotated fields and its click handler to the views of its
 * layout. The constructor looks up each view by id, throwing if one is absent, and assigns twelve
 * fields on the activity. It also gives eight container views a debouncing listener that forwards
 * the clicked view to target.onClick, where the id picks the branch. unbind undoes all of this
 * exactly once, after which the activity's view fields are null.
 */
package com.valrovex.topten.ui.systemmessage.activity;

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

public class SystemMessageActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; null marks the binding as already
     * released.
     */
    private SystemMessageActivity target;

    /**
     * These eight references are kept only so unbind can remove the listeners set on those views.
     */
    private View llAllView;
    private View llUnReadView;
    private View llSystemView;
    private View llOrderView;
    private View llMeView;
    private View llCouponMsgView;
    private View llPunishView;
    private View llAppealView;

    @UiThread
    public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SystemMessageActivity_ViewBinding(final SystemMessageActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the quoted field if the id is missing.
        // The AsType variants also cast the found view to the given class.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
        target.tvUnRead = Utils.findRequiredViewAsType(source, R.id.tvUnRead, "field 'tvUnRead'", TextView.class);
        target.tvSystem = Utils.findRequiredViewAsType(source, R.id.tvSystem, "field 'tvSystem'", TextView.class);
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tvOrder, "field 'tvOrder'", TextView.class);
        target.tvMe = Utils.findRequiredViewAsType(source, R.id.tvMe, "field 'tvMe'", TextView.class);
        target.tvCouponMsg = Utils.findRequiredViewAsType(source, R.id.tvCouponMsg, "field 'tvCouponMsg'", TextView.class);
        target.tvPunishMsg = Utils.findRequiredViewAsType(source, R.id.tvPunishMsg, "field 'tvPunishMsg'", TextView.class);
        target.tvAppealMsg = Utils.findRequiredViewAsType(source, R.id.tvAppealMsg, "field 'tvAppealMsg'", TextView.class);
        // The same view local is reused for each container; the field assignment keeps a reference
        // for unbind.
        view = Utils.findRequiredView(source, R.id.llAll, "method 'onClick'");
        llAllView = view;
        // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a
        // quick double tap reaches onClick once and starts only one reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llUnRead, "method 'onClick'");
        llUnReadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llSystem, "method 'onClick'");
        llSystemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llOrder, "method 'onClick'");
        llOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llMe, "method 'onClick'");
        llMeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llCouponMsg, "method 'onClick'");
        llCouponMsgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llPunish, "method 'onClick'");
        llPunishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llAppeal, "method 'onClick'");
        llAppealView = view;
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
        SystemMessageActivity target = this.target;
        // A second unbind fails here instead of nulling the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the binding stops holding the activity even if a later
        // step throws.
        this.target = null;

        // Nulling these makes the activity's refreshLayout null checks skip work for loads that
        // finish after unbind.
        target.topView = null;
        target.titlebar = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.tvAll = null;
        target.tvUnRead = null;
        target.tvSystem = null;
        target.tvOrder = null;
        target.tvMe = null;
        target.tvCouponMsg = null;
        target.tvPunishMsg = null;
        target.tvAppealMsg = null;

        // Removing each listener drops the anonymous listener that captured target, so these views
        // no longer reach the activity.
        llAllView.setOnClickListener(null);
        llAllView = null;
        llUnReadView.setOnClickListener(null);
        llUnReadView = null;
        llSystemView.setOnClickListener(null);
        llSystemView = null;
        llOrderView.setOnClickListener(null);
        llOrderView = null;
        llMeView.setOnClickListener(null);
        llMeView = null;
        llCouponMsgView.setOnClickListener(null);
        llCouponMsgView = null;
        llPunishView.setOnClickListener(null);
        llPunishView = null;
        llAppealView.setOnClickListener(null);
        llAppealView = null;
    }
}
