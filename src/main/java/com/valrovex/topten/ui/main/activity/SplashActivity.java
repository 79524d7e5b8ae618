/*
 * Runs the launch screen and decides when and how MainActivity opens. A launch link with a
 * taskType query parameter skips the splash: its query is saved on the application, Main opens, a
 * login screen is added for non-USER types when signed out, and this screen finishes. Otherwise
 * one Handler drives the timeline through three message codes. A stored start-page image is shown
 * as a background and, 1500 ms later, the screen either enters Main or starts an ad banner with a
 * 6-second countdown. The skip text, the end of the countdown and a banner tap all lead to Main,
 * and onDestroy drops every pending message and the timer.
 */
package com.valrovex.topten.ui.main.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.yanzhenjie.permission.Action;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.CollectionUtils;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.topten.R;
import com.valrovex.topten.app.AppApplication;
import com.valrovex.topten.bean.AdvertisingPageBean;
import com.valrovex.topten.ui.login.activity.LoginActivity;
import com.valrovex.topten.ui.main.contract.SplashContract;
import com.valrovex.topten.ui.main.model.SplashModel;
import com.valrovex.topten.ui.main.presenter.SplashPresenter;
import com.valrovex.topten.utils.AppSettings;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity<SplashPresenter, SplashModel> implements
        BGABanner.Adapter<ImageView, String>, SplashContract.SplashView{

    @BindView(R.id.banner)
    BGABanner banner;

    @BindView(R.id.iv_bg)
    ImageView ivBg;

    @BindView(R.id.cvBanner)
    FrameLayout cvBanner;

    @BindView(R.id.tvTime)
    TextView tvTime;

    private CountDownTimer countDownTimer;


    private String byUserId;
    private String userTaskId;
    private String invitationCode;
    private String taskType;
    /**
     * The raw query string of the launch link, copied to AppApplication.savedText when the link is
     * handled.
     */
    private String query;
    private boolean firstLaunch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the theme is in place before any content view is created.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        //设置共同沉浸式样式
        immersionBar.statusBarColor(R.color.transparent).
                navigationBarColor(R.color.transparent).
                fullScreen(true).
                init();
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        if (handleIntentData()) {
            // finish() only schedules closing, so initView returns here: the link has opened Main.
            finish();
            return;
        }

        firstLaunch = AppSettings.getInstance().isFirstLaunch();
        decideNavigation();

        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳过等待，直接进入主页
                handler.removeMessages(msgEnterMain);
                handler.sendEmptyMessage(msgEnterMain);
            }
        });
    }

    /**
     * 处理启动时的 Intent 数据
     */
    private boolean handleIntentData() {
        Uri intent = getIntent().getData();
        if (intent == null) {
            return false;
        }

        query = intent.getQuery();
        invitationCode = intent.getQueryParameter("invitationCode");
        userTaskId = intent.getQueryParameter("user_task_id");
        byUserId = intent.getQueryParameter("byUserId");
        taskType = intent.getQueryParameter("taskType");

        // Only a non-empty taskType lets the link take over; e.g. a link with taskType=USER
        // returns true, while a link without it returns false and the normal splash runs, with the
        // other parameters still kept in the fields.
        if (!TextUtils.isEmpty(taskType)) {
            applyIntentParams();
            return true;
        }

        return false;
    }

    private void applyIntentParams() {
        // Kept in a static field of the application, so it outlives this screen.
        AppApplication.savedText = query;

        // "USER" goes straight to the main screen. Other task types also need a login: signed out,
        // the login screen opens on top of Main (no screen listens for START_LOGIN yet).
        MainActivity.start(this);
        if (!"USER".equals(taskType) && !AppStateUtils.isLoggedIn()) {
            LoginActivity.start(this);
        }
    }

    /**
     * 有启动图时先展示启动图，否则延时进入主页
     */
    private void decideNavigation() {
        String image = AppStateUtils.getStartPage();
        // With a start-page image the ad path starts at once; without one, Main opens after 1500
        // ms, after any pending entry is dropped.
        if (!StringUtils.isEmpty(image)) {
            handler.sendEmptyMessage(msgLoadAd);
        } else {
            handler.removeMessages(msgEnterMain);
            handler.sendEmptyMessageDelayed(msgEnterMain, adDelayMs);
        }
    }

    /**
     * 显示启动背景图，有广告列表时随后展示轮播，否则进入主页
     */
    private void showBackgroundImage() {
        ivBg.setVisibility(View.VISIBLE);
        cvBanner.setVisibility(View.GONE);

        String fullImageUrl = AppStateUtils.getFullImageUrl(AppStateUtils.getStartPage());
        Glide.with(context)
                .load(fullImageUrl)
                .into(ivBg);

        List<AdvertisingPageBean> pageBeans = AppStateUtils.getAdvertisingPages();
        // Either way the background stays up for 1500 ms; a null or empty ad list then goes to
        // Main, otherwise the banner takes over.
        if (CollectionUtils.isNullOrEmpty(pageBeans)) {
            handler.sendEmptyMessageDelayed(msgEnterMain, adDelayMs);
        } else {
            handler.sendEmptyMessageDelayed(msgShowBanner, adDelayMs);
        }
    }

    private void showBannerAds() {
        List<AdvertisingPageBean> pageBeans = AppStateUtils.getAdvertisingPages();
        // One empty caption per ad, so setData gets two lists of the same size.
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < pageBeans.size(); i++) {
            strings.add("");
        }
        ivBg.setVisibility(View.GONE);
        cvBanner.setVisibility(View.VISIBLE);
        //初始化轮播组件
        banner.setData(pageBeans, strings);
        banner.setDelegate(new BannerItemClickListener());
        banner.setAdapter(new BannerImageLoader());
        // From here the countdown, not a delayed message, ends the banner phase.
        startCountdown();
    }

    private boolean initialized = false;
    private List<String> imageUrls = new ArrayList<>();
    private List<String> bannerTexts = new ArrayList<>();
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping every pending message keeps a delayed entry from starting Main after this
        // screen is gone; the timer is cancelled for the same reason.
        handler.removeCallbacksAndMessages(null);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Message codes for handler; the countdown's onFinish uses the literal 0, which is
     * msgEnterMain.
     */
    private final int msgEnterMain = 0;
    private final int msgLoadAd = 1;
    private final int msgShowBanner = 2;

    /**
     * shortDelayMs follows a permission result, adDelayMs is the background phase and countdownMs
     * the banner phase, which ticks once a second.
     */
    private long shortDelayMs = 200;
    private long adDelayMs = 1500;
    private long countdownMs = 6000;

    /**
     * Built on the thread that creates the activity, the main thread, so every step runs on the UI
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case msgEnterMain:
                    MainActivity.start(SplashActivity.this);
                    finish();
                    break;
                case msgLoadAd:
                    showBackgroundImage();
                    break;
                case msgShowBanner:
                    try {
                        showBannerAds();
                    } catch (Exception e) {
                    }
                    break;
            }
        }

    };
    private void startCountdown() {
        // Only one timer is ever made; later calls while it exists do nothing.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(countdownMs, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // No text update once the screen is finishing.
                    if (!isFinishing()) {
                        // Integer division drops the fraction: 5400 ms left shows 5 seconds.
                        int second = (int) (millisUntilFinished / 1000);
                        String text = "跳过(" + second + "s)";
                        tvTime.setText(text);
                    }
                }

                @Override
                public void onFinish() {
                    // 0 is msgEnterMain, so any pending entry is replaced by one sent now.
                    handler.removeMessages(0);
                    handler.sendEmptyMessage(0);
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * Replaces any pending entry to Main with one that runs after delayMs.
     */
    private void scheduleEnterMain(long delayMs) {
        handler.removeMessages(msgEnterMain);
        handler.sendEmptyMessageDelayed(msgEnterMain, delayMs);
    }


    class BannerItemClickListener implements BGABanner.Delegate<ImageView, AdvertisingPageBean> {
        @Override
        public void onBannerItemClick(BGABanner banner, ImageView itemView, AdvertisingPageBean model, int position) {
            // A tap drops the pending entry and opens Main with the ad's p_id, which Main turns
            // into a goods-details screen when it is all digits; the countdown stops in onDestroy.
            if (model == null) return;
            handler.removeMessages(msgEnterMain);
            MainActivity.startWithPage(SplashActivity.this, model.getP_id());
            finish();
        }
    }

    class BannerImageLoader implements BGABanner.Adapter<ImageView, AdvertisingPageBean> {

        @Override
        public void fillBannerItem(BGABanner banner, ImageView itemView, AdvertisingPageBean model, int position) {
            // Each ad fills its cell with CENTER_CROP and shows a placeholder while its full-url
            // image loads.
            itemView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String image = AppStateUtils.getFullImageUrl(model.getImage());
            ((RequestBuilder) Glide.with(context)
                    .load(image)
                    .placeholder(R.mipmap.zwp04))
                    .into(itemView);
        }
    }

    /**
     * Asks for camera and storage. Either callback schedules Main 200 ms later, and only the first
     * also tells the user to turn the permissions on by hand. The result comes straight from
     * AppStateUtils.
     */
    private boolean requestPermissions() {
        String[] permissions = new String[]{
                "android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE",
        };
        return AppStateUtils.requestPermissions(context,
                permissions, new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        showToast("相应权限功能不可用，请手动打开权限");
                        scheduleEnterMain(shortDelayMs);
                    }
                }, new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        scheduleEnterMain(shortDelayMs);
                    }
                });
    }

    @Override
    public void fillBannerItem(final BGABanner banner, ImageView itemView, String model, int position) {
        Glide.with(context)
                .load(model)
                .into(itemView);
    }

}
