package com.valrovex.topten.ui.classification.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.topten.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the fragment's annotated fields and sends clicks on both views to onClick.
 */
public class ClassificationFragment_ViewBinding implements Unbinder {

    private ClassificationFragment target;

    private View viewSearch;
    private View viewNews;

    @UiThread
    public ClassificationFragment_ViewBinding(final ClassificationFragment target, View source) {
        this.target = target;

        // The findRequired calls throw if the id is absent from the layout, naming the field in
        // the message.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.mi_view, "field 'magicIndicator'", MagicIndicator.class);
        target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
        target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.tvUnRead = Utils.findRequiredViewAsType(source, R.id.tvUnRead, "field 'tvUnRead'", TextView.class);
        viewSearch = Utils.findRequiredView(source, R.id.view_search, "method 'onClick'");
        // The debouncing listener ignores clicks that follow too closely, so a quick double tap
        // starts one screen.
        viewSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        viewNews = Utils.findRequiredView(source, R.id.view_news, "method 'onClick'");
        viewNews.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassificationFragment target = this.target;
        // A second unbind throws. The target is cleared first so that this check holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's fields are nulled here, so later code that touches them, such as event
        // callbacks, must check for null.
        target.topView = null;
        target.magicIndicator = null;
        target.rvLeft = null;
        target.rvRight = null;
        target.tvSearch = null;
        target.tvUnRead = null;

        // The listeners hold the target, so they are detached before the views are released.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewNews.setOnClickListener(null);
        viewNews = null;
    }
}
