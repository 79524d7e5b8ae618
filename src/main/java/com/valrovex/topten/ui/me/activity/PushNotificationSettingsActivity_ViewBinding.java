/*
 * Binds PushNotificationSettingsActivity's fields to views found under a root view, and routes
 * clicks on the three row layouts to its onClick. Each row is looked up once. The same view is
 * stored in the activity field after a cast to LinearLayout, kept in a private field here, and
 * given a debouncing listener. unbind nulls every activity field, then removes all three
 * listeners, and throws if it is called again.
 */
package com.valrovex.topten.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;

public class PushNotificationSettingsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so a null value marks the bindings as cleared.
     */
    private PushNotificationSettingsActivity target;
    /**
     * The three row views are held here so that unbind can detach their listeners after the
     * activity's fields have been nulled.
     */
    private View viewReceivingNotification;
    private View viewRingReminder;
    private View viewVibrationReminder;

    @UiThread
    public PushNotificationSettingsActivity_ViewBinding(PushNotificationSettingsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PushNotificationSettingsActivity_ViewBinding(final PushNotificationSettingsActivity target, View source) {
        this.target = target;
        View view;
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        // The error text names both the field and the click method, so a missing row reports every
        // binding that needed it.
        view = Utils.findRequiredView(source, R.id.ll_receiving_notification, "field 'llReceivingNotification' and method 'onClick'");
        // castView type-checks the view already found instead of searching again, so one lookup
        // serves both the field and the listener.
        target.llReceivingNotification = Utils.castView(view, R.id.ll_receiving_notification, "field 'llReceivingNotification'", LinearLayout.class);
        viewReceivingNotification = view;
        // The debouncing listener drops a second tap that arrives before it re-arms, so a fast
        // double tap flips the icon once instead of flipping it back.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The icon is bound after its row's listener is set. This is fine, because the listener
        // only runs on a later click, and by then the icon field is filled.
        target.ivReceivingNotification = Utils.findRequiredViewAsType(source, R.id.iv_receiving_notification, "field 'ivReceivingNotification'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_ring_reminder, "field 'llRingReminder' and method 'onClick'");
        target.llRingReminder = Utils.castView(view, R.id.ll_ring_reminder, "field 'llRingReminder'", LinearLayout.class);
        viewRingReminder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivRingReminder = Utils.findRequiredViewAsType(source, R.id.iv_ring_reminder, "field 'ivRingReminder'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_vibration_reminder, "field 'llVibrationReminder' and method 'onClick'");
        target.llVibrationReminder = Utils.castView(view, R.id.ll_vibration_reminder, "field 'llVibrationReminder'", LinearLayout.class);
        viewVibrationReminder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivVibrationReminder = Utils.findRequiredViewAsType(source, R.id.iv_vibration_reminder, "field 'ivVibrationReminder'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PushNotificationSettingsActivity target = this.target;
        // Throws on a repeat call. Without this guard, the listener removal below would
        // dereference view fields that the first call already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.titlebar = null;
        target.llReceivingNotification = null;
        target.ivReceivingNotification = null;
        target.llRingReminder = null;
        target.ivRingReminder = null;
        target.llVibrationReminder = null;
        target.ivVibrationReminder = null;

        // Each anonymous listener captured target, so removing it drops the row's reference to the
        // activity.
        viewReceivingNotification.setOnClickListener(null);
        viewReceivingNotification = null;
        viewRingReminder.setOnClickListener(null);
        viewRingReminder = null;
        viewVibrationReminder.setOnClickListener(null);
        viewVibrationReminder = null;
    }
}
