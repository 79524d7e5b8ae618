/*
 * Sets each view field of UpdateVipActivity by resource id and clears those fields on unbind.
 * Binding happens entirely in the constructor; the lookups must find every listed view, and the
 * typed ones must match the expected class. unbind may be called only once for each binding.
 */
package com.valrovex.topten.ui.personalinformation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.X5WebView;
import com.valrovex.topten.R;

public class UpdateVipActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null so that a second call can be
     * detected.
     */
    private UpdateVipActivity target;

    @UiThread
    public UpdateVipActivity_ViewBinding(UpdateVipActivity target) {
        // The decor view is the window's root, so views anywhere in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateVipActivity_ViewBinding(UpdateVipActivity target, View source) {
        this.target = target;

        // topView is only needed as a plain View, so unlike the fields below it is not checked
        // against a specific class.
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tvGrade, "field 'tvGrade'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
        target.ivGrade = Utils.findRequiredViewAsType(source, R.id.ivGrade, "field 'ivGrade'", ImageView.class);
        target.tvSubmitOrder = Utils.findRequiredViewAsType(source, R.id.tvSubmitOrder, "field 'tvSubmitOrder'", TextView.class);
        target.ivSelectWeiXin = Utils.findRequiredViewAsType(source, R.id.ivSelectWeiXin, "field 'ivSelectWeiXin'", ImageView.class);
        target.ivSelectAlipay = Utils.findRequiredViewAsType(source, R.id.ivSelectAlipay, "field 'ivSelectAlipay'", ImageView.class);
        target.ivSelectBalance = Utils.findRequiredViewAsType(source, R.id.ivSelectBalance, "field 'ivSelectBalance'", ImageView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateVipActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the references lets the views be garbage-collected even while the activity
        // object is still referenced.
        target.topView = null;
        target.titlebar = null;
        target.tvGrade = null;
        target.tvMoney = null;
        target.ivGrade = null;
        target.tvSubmitOrder = null;
        target.ivSelectWeiXin = null;
        target.ivSelectAlipay = null;
        target.ivSelectBalance = null;
        target.webView = null;
    }
}
