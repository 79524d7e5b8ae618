/*
 * Shows three toggles: notification receipt, ring reminder and vibration reminder. Each toggle is
 * drawn by an ImageView's selected state. initView starts all three unselected, and a click on a
 * row flips the matching icon. The state lives only in the views, because no code here reads or
 * writes a stored setting or passes it to the presenter, so every newly created screen starts with
 * all three unselected.
 */
package com.valrovex.topten.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.me.contract.PushNotificationSettingsContract;
import com.valrovex.topten.ui.me.model.PushNotificationSettingsModel;
import com.valrovex.topten.ui.me.presenter.PushNotificationSettingsPresenter;

public class PushNotificationSettingsActivity extends BaseActivity<PushNotificationSettingsPresenter, PushNotificationSettingsModel> implements CommonTitleBar.CommonTitleBarListener, PushNotificationSettingsContract.PushNotificationSettingsView {


    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.ll_receiving_notification)
    LinearLayout llReceivingNotification;
    @BindView(R.id.iv_receiving_notification)
    ImageView ivReceivingNotification;
    @BindView(R.id.ll_ring_reminder)
    LinearLayout llRingReminder;
    @BindView(R.id.iv_ring_reminder)
    ImageView ivRingReminder;
    @BindView(R.id.ll_vibration_reminder)
    LinearLayout llVibrationReminder;
    @BindView(R.id.iv_vibration_reminder)
    ImageView ivVibrationReminder;
    @BindView(R.id.top_view)
    View topView;

    /**
     * Opens the screen with no extras.
     */
    public static void start(Activity activity) {
        Intent temp = new Intent(activity, PushNotificationSettingsActivity.class);
        activity.startActivity(temp);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Passes topView to immersionBar as the title bar before init.
        immersionBar.titleBar(topView).init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initPresenter() {
        ((PushNotificationSettingsPresenter) presenter).attach(this, model);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        // All three icons start unselected on every creation, because no saved setting is
        // consulted.
        ivReceivingNotification.setSelected(false);
        ivRingReminder.setSelected(false);
        ivVibrationReminder.setSelected(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_push_notification_settings;
    }


    @OnClick({R.id.ll_receiving_notification, R.id.ll_ring_reminder, R.id.ll_vibration_reminder})
    public void onClick(View view) {
        // Clicks come from the whole row layouts, not from the icons. Each case flips only its own
        // icon; for example, a selected ring icon becomes unselected on the next tap of its row.
        switch (view.getId()) {
            case R.id.ll_receiving_notification:
                ivReceivingNotification.setSelected(!ivReceivingNotification.isSelected());
                break;
            case R.id.ll_ring_reminder:
                ivRingReminder.setSelected(!ivRingReminder.isSelected());
                break;
            case R.id.ll_vibration_reminder:
                ivVibrationReminder.setSelected(!ivVibrationReminder.isSelected());
                break;
        }
    }

    @Override
    public void onTitleBarClick(View v, int action, String titleBarText) {
        // Action code 2 leaves the screen, and the toggle states are not handed anywhere before
        // going back.
        if (action == 2) {
            goBack();
        }
    }
}
