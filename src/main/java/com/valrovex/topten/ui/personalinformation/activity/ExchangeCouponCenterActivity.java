/*
 * Coupon exchange center that shows the coupon count, coin balance and today's steps from
 * AppStateUtils, a banner loaded by the presenter, and pages the presenter binds to the indicator
 * and pager. initView wires the click targets and the banner, asks for banner data that returns
 * through showBanner, and fills the counters. onResume, and a delayed call in onRestart, refill
 * the coupon and coin values. refreshStep uploads the step count through the presenter only when
 * the shown value changes.
 */
package com.valrovex.topten.ui.personalinformation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.ToastUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.app.AppApplication;
import com.valrovex.topten.bean.Banner;
import com.valrovex.topten.bean.BannerBean;
import com.valrovex.topten.ui.personalinformation.contract.CouponContract;
import com.valrovex.topten.ui.personalinformation.model.CouponModel;
import com.valrovex.topten.ui.personalinformation.presenter.ExchangeCouponCenterPresenter;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.widget.countdownview.DisplayUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 兑换优惠券中心
 */

public class ExchangeCouponCenterActivity extends BaseActivity<ExchangeCouponCenterPresenter, CouponModel> implements View.OnClickListener, CommonTitleBar.CommonTitleBarListener, CouponContract.CouponView {

    @BindView(R.id.tvStep)
    TextView tvStep;
    @BindView(R.id.tvCoin)
    TextView tvCoin;
    @BindView(R.id.tvCouponNum)
    TextView tvCouponNum;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.mi_view)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.banner)
    BGABanner banner;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ExchangeCouponCenterActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView).init();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_life_coupon;
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        // The presenter sets up the tab indicator and the view pager together, using this activity
        // as the context.
        presenter.bind(magicIndicator, viewPager, this);
        findViewById(R.id.llCoupon).setOnClickListener(this);
        findViewById(R.id.rlStep).setOnClickListener(this);
        findViewById(R.id.rlCoin).setOnClickListener(this);
        findViewById(R.id.open_mini).setOnClickListener(this);

        //banner
        ViewGroup.LayoutParams params = banner.getLayoutParams();
        // The banner height is a third of the screen width less 20dp. For example, a 1080px width
        // with 20dp equal to 60px gives (1080 - 60) * 0.33 = 336.6, which the int cast truncates
        // to 336.
        double height = (AppApplication.getInstance().getScreenWidth() - DisplayUtils.dp2px(this, 20.0F)) * 0.33;
        params.height = (int) height;

        banner.setAdapter(new BGABanner.Adapter<ImageView, Banner>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView view, Banner model, int i) {
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Banner bean = model;
                Glide.with(ExchangeCouponCenterActivity.this).load(bean.getBanner_url()).into(view);
            }
        });

        // The argument 3 is passed through to the presenter, and the result arrives in showBanner.
        presenter.loadBanner(3);

        refreshCouponInfo();
        refreshStep();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Besides the refresh that onResume runs right after a restart, the values are read once
        // more one second later.
        tvStep.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshCouponInfo();
            }
        }, 1000);

    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshCouponInfo();
    }

    private void refreshCouponInfo() {
        Log.e("initData", "initData--------------");
        // The delayed runnable can run after unbind has nulled these views, so the method returns
        // early in that case.
        if (tvCouponNum == null || tvCoin == null || tvStep == null) {
            return;
        }
        tvCouponNum.setText(AppStateUtils.getCouponNumber() + "");
        tvCoin.setText("¥" + AppStateUtils.getTCone());
    }

    @Override
    public void onTitleBarClick(View v, int action, String extra) {
        // 2: left button
        if (action == 2) {
            goBack();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llCoupon:
                CouponActivity.start((Activity) context);
                break;
            case R.id.rlStep:
                // The session id is appended to the page URL as a query parameter, and
                // headerStatus=2 is passed unchanged.
                CommonWebViewActivity.start((Activity) context, "我的步数", "https://www.shop.example/h5/#/step?sessionId=" + AppStateUtils.getSessionId() + "&headerStatus=2");
                break;
            case R.id.rlCoin:
                CommonWebViewActivity.start((Activity) context, "我的T币", "https://www.shop.example/h5/#/coin?sessionId=" + AppStateUtils.getSessionId() + "&headerStatus=2");
                break;
            case R.id.open_mini:
                refreshStep();
                break;
        }
    }

    private void refreshStep() {
        // A count of 0 shows "--". The trailing space is dropped before comparing, so a count of
        // 1234 against a shown "1234 " counts as unchanged.
        String steps = AppStateUtils.getTodayCount() == 0 ? "-- " : AppStateUtils.getTodayCount() + " ";
        // An unchanged value shows a toast and skips the upload; a changed value updates the text
        // and uploads the user id with the count.
        if (TextUtils.equals(tvStep.getText().toString().trim(), steps.trim())) {
            ToastUtils.showShort("暂未获取到最新步数");
        } else {
            tvStep.setText(steps);
            presenter.uploadSteps(AppStateUtils.getUserId(), AppStateUtils.getTodayCount());
        }
    }

    @Override
    public void showBanner(BannerBean bannerBean) {
        if (bannerBean != null && bannerBean.getList() != null) {
            banner.setData(bannerBean.getList(), null);
            // Auto play is off for a single banner and on for any other size, including an empty
            // list. A null bean or a null list leaves the banner untouched.
            if (bannerBean.getList().size() == 1) {
                banner.setAutoPlayAble(false);
            } else {
                banner.setAutoPlayAble(true);
            }
        }
    }

    private void launchMiniProgram() {
        AppApplication.loginFlag = true;
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        // 可选打开 开发版，体验版和正式版
        req.path = "/pages/index/index?openType=app" +"&sessionID="+AppStateUtils.getSessionId(); // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also forwarded to UMShareAPI, so that library can handle the results of its
        // own flows.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
