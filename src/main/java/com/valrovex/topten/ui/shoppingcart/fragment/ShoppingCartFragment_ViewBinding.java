/*
 * Binds ShoppingCartFragment's annotated fields to views in its layout and routes four click
 * targets to the fragment's onClick. The constructor looks up each view, writes it into the
 * fragment and keeps its own references to the clickable views; unbind later clears the fragment's
 * fields and detaches those listeners. The two must be paired, since unbind throws if the bindings
 * were already cleared.
 */
package com.valrovex.topten.ui.shoppingcart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
    private ShoppingCartFragment target;

    /**
     * Kept only so unbind can remove the click listeners; btn_home and btn_total_selection have no
     * field on the fragment, only the onClick handler.
     */
    private View emptyView;

    private View settlementView;

    private View homeView;

    private View totalSelectionView;

    @UiThread
    public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, naming the field or
        // method from the description string.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.llData = Utils.findRequiredView(source, R.id.ll_data, "field 'llData'");
        view = Utils.findRequiredView(source, R.id.cl_empty_view, "field 'clEmptyView' and method 'onClick'");
        target.clEmptyView = view;
        emptyView = view;
        // DebouncingOnClickListener drops clicks that arrive before its re-enable post runs on the
        // main thread, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
        target.ivTotalSelection = Utils.findRequiredViewAsType(source, R.id.iv_total_selection, "field 'ivTotalSelection'", ImageView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_settlement, "field 'btnSettlement' and method 'onClick'");
        // castView checks that the found view is a Button before assigning it.
        target.btnSettlement = Utils.castView(view, R.id.btn_settlement, "field 'btnSettlement'", Button.class);
        settlementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_home, "method 'onClick'");
        homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_total_selection, "method 'onClick'");
        totalSelectionView = view;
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
        ShoppingCartFragment target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind fail fast even while the fields below are
        // still being reset.
        this.target = null;

        target.topView = null;
        target.titlebar = null;
        target.llData = null;
        target.clEmptyView = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.ivTotalSelection = null;
        target.tvTotal = null;
        target.tvRmb = null;
        target.tvPrice = null;
        target.btnSettlement = null;

        // Removing the listeners drops the anonymous classes' captured reference to the fragment.
        emptyView.setOnClickListener(null);
        emptyView = null;
        settlementView.setOnClickListener(null);
        settlementView = null;
        homeView.setOnClickListener(null);
        homeView = null;
        totalSelectionView.setOnClickListener(null);
        totalSelectionView = null;
    }
}
