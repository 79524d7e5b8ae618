/*
 * Binds CommunityDetailsActivity's annotated fields to views and sends clicks on the like row and
 * the comment row to its onClick. The one-argument constructor searches the activity's decor view.
 * The two-argument constructor binds from any root and keeps the two clickable views so unbind can
 * detach their listeners. unbind clears every field and listener, and it can run only once.
 */
package com.valrovex.topten.ui.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class CommunityDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value is how a repeated unbind is detected.
     */
    private CommunityDetailsActivity target;

    private View viewFabulous;
    private View viewEvaluation;

    @UiThread
    public CommunityDetailsActivity_ViewBinding(CommunityDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommunityDetailsActivity_ViewBinding(final CommunityDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws an exception naming the field when the layout lacks the
        // id, so a missing view fails at bind time rather than later.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.ll_fabulous, "field 'llFabulous' and method 'onClick'");
        target.llFabulous = Utils.castView(view, R.id.ll_fabulous, "field 'llFabulous'", LinearLayout.class);
        viewFabulous = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivFabulous = Utils.findRequiredViewAsType(source, R.id.iv_fabulous, "field 'ivFabulous'", ImageView.class);
        target.tvFabulous = Utils.findRequiredViewAsType(source, R.id.tv_fabulous, "field 'tvFabulous'", TextView.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        // The comment row has no field in the activity; only its click listener is bound.
        view = Utils.findRequiredView(source, R.id.ll_evaluation, "method 'onClick'");
        viewEvaluation = view;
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
        CommunityDetailsActivity target = this.target;
        // A second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.webView = null;
        target.llFabulous = null;
        target.ivFabulous = null;
        target.tvFabulous = null;
        target.titlebar = null;

        // Removing the listeners drops the references the views hold to the activity through the
        // anonymous classes.
        viewFabulous.setOnClickListener(null);
        viewFabulous = null;
        viewEvaluation.setOnClickListener(null);
        viewEvaluation = null;
    }
}
