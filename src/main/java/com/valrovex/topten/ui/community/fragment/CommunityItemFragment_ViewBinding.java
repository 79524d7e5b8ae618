/*
 * Fills CommunityItemFragment's refresh layout, recycler view and banner from the inflated layout
 * in the constructor, and sets them back to null in unbind.
 */
package com.valrovex.topten.ui.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;

public class CommunityItemFragment_ViewBinding implements Unbinder {
    private CommunityItemFragment target;

    @UiThread
    public CommunityItemFragment_ViewBinding(CommunityItemFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class, so the
        // layout must hold a TwinklingRefreshLayout, a MyRecyclerView and a BGABanner under these
        // ids.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CommunityItemFragment target = this.target;
        // Clearing target first makes a second unbind throw. After unbind, the fragment's null
        // checks on refreshLayout keep setRefreshing and startRefresh from failing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.banner = null;
    }
}
