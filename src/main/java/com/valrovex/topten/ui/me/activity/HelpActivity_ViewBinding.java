/*
 * Connects HelpActivity's annotated fields to views found by id under a root view, and routes the
 * contact button's clicks to HelpActivity.onClick. The constructor looks up each view through
 * Utils, which fails when a required view is missing or has the wrong type. It keeps the button so
 * that unbind can detach its listener. unbind nulls every field and the listener, and it may run
 * only once.
 */
package com.valrovex.topten.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class HelpActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind, and it doubles as the guard against a second
     * unbind.
     */
    private HelpActivity target;
    /**
     * Kept here because the activity has no field for this button, and unbind needs it to remove
     * the click listener.
     */
    private View viewContactUs;

    @UiThread
    public HelpActivity_ViewBinding(HelpActivity target) {
        // Uses the window's decor view as the root, so every id must exist in the activity's view
        // hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpActivity_ViewBinding(final HelpActivity target, View source) {
        this.target = target;
        View view;
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
        target.tvCustomerServiceTelephoneNumbers = Utils.findRequiredViewAsType(source, R.id.tv_customer_service_telephone_numbers, "field 'tvCustomerServiceTelephoneNumbers'", TextView.class);
        target.tvMicroBlog = Utils.findRequiredViewAsType(source, R.id.tv_micro_blog, "field 'tvMicroBlog'", TextView.class);
        target.tvCompanyPublicNumber = Utils.findRequiredViewAsType(source, R.id.tv_company_public_number, "field 'tvCompanyPublicNumber'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.btn_contact_us, "method 'onClick'");
        viewContactUs = view;
        // The debouncing listener ignores a repeat click that arrives before it re-arms on the
        // main thread, so a quick double tap reaches onClick once.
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
        HelpActivity target = this.target;
        // A second unbind throws, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer holds references to its views after
        // unbinding.
        target.topView = null;
        target.titlebar = null;
        target.tvCompanyAddress = null;
        target.tvCustomerServiceTelephoneNumbers = null;
        target.tvMicroBlog = null;
        target.tvCompanyPublicNumber = null;
        target.tvContent = null;
        target.webView = null;

        // The anonymous listener captured target, so clearing it cuts the button's link back to
        // the activity.
        viewContactUs.setOnClickListener(null);
        viewContactUs = null;
    }
}
