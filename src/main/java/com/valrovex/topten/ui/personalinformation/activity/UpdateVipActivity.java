/*
 * Shows the payment screen for upgrading to a membership grade, then applies the new grade once
 * payment completes. start() packs grade, price and an HTML description into intent extras.
 * initView wires the click listeners and then fills the title, fee label, icon, price and
 * description from those extras. Tapping a payment row records payType and shows only that row's
 * check image. Submitting hands grade and payType to the presenter, with this activity as the
 * payment callback. On success the activity stores the grade, posts a membership-center event and
 * a user-information event, and closes.
 */
package com.valrovex.topten.ui.personalinformation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.valrovex.common.bus.EventBus;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.X5WebView;
import com.valrovex.topten.R;
import com.valrovex.topten.model.VipCenterEvent;
import com.valrovex.topten.ui.personalinformation.presenter.UpdateVipPresenter;
import com.valrovex.topten.ui.personalinformation.contract.UpdateVipContract;
import com.valrovex.topten.ui.personalinformation.model.UpdateVipModel;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.utils.PayHelper;

public class UpdateVipActivity extends BaseActivity<UpdateVipPresenter, UpdateVipModel> implements View.OnClickListener, CommonTitleBar.CommonTitleBarListener, UpdateVipContract.UpdateVipView, PayHelper.PayCallback {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tvGrade)
    TextView tvGrade;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.ivGrade)
    ImageView ivGrade;
    @BindView(R.id.tvSubmitOrder)
    TextView tvSubmitOrder;
    @BindView(R.id.ivSelectWeiXin)
    ImageView ivSelectWeiXin;
    @BindView(R.id.ivSelectAlipay)
    ImageView ivSelectAlipay;
    @BindView(R.id.ivSelectBalance)
    ImageView ivSelectBalance;
    @BindView(R.id.webView)
    X5WebView webView;

    private int payType = 1; //1微信支付 0 支付宝 2余额
    private double money;
    private int grade; //等级 1 2 3
    private String vipDesc; //vip描述

    /**
     * The extra keys must match the ones read in bindIntentData; note that the description travels
     * under "vipDes".
     */
    public static void start(Activity activity, int grade, double money,String desc) {
        Intent intent = new Intent(activity, UpdateVipActivity.class);
        intent.putExtra("grade", grade);
        intent.putExtra("money", money);
        intent.putExtra("vipDes", desc);
        activity.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Lets the immersion bar pad the layout using topView, so content is not drawn under the
        // status bar.
        immersionBar.titleBar(topView).init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upgrade_vip;
    }

    @Override
    public void initPresenter() {
        // Connects this view and the model to the presenter, which onClick later uses to place the
        // order.
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        tvSubmitOrder.setOnClickListener(this);
        findViewById(R.id.rlWeixin).setOnClickListener(this);
        findViewById(R.id.rlAlipay).setOnClickListener(this);
        findViewById(R.id.rlBalance).setOnClickListener(this);
        // Runs last, after the bound views and listeners are set up, because it writes into those
        // views.
        bindIntentData();
    }

    /**
     * 绑定参数
     */
    private void bindIntentData() {
        // Missing extras default to 0; grade 0 matches no case below, so the title, label and icon
        // keep their layout defaults while the price is still set.
        money = getIntent().getDoubleExtra("money", 0);
        grade = getIntent().getIntExtra("grade", 0);
        vipDesc = getIntent().getStringExtra("vipDes");
        switch (grade) {
            case 1:
                titlebar.getCenterTextView().setText("认证高级会员");
                tvGrade.setText("高级会员认证服务费");
                ivGrade.setImageResource(R.mipmap.senior);
                break;
            case 2:
                titlebar.getCenterTextView().setText("认证合伙人");
                tvGrade.setText("合伙人认证服务费");
                ivGrade.setImageResource(R.mipmap.vip_platinum);
                break;
            case 3:
                titlebar.getCenterTextView().setText("认证高级合伙人");
                tvGrade.setText("高级合伙人认证服务费");
                ivGrade.setImageResource(R.mipmap.vip_black);
                break;
        }
        // The same two-decimal amount is shown in the fee row and on the submit button, so the two
        // always agree.
        tvMoney.setText("¥" + AppStateUtils.formatTwoDecimals(money));
        tvSubmitOrder.setText("总价：¥" + AppStateUtils.formatTwoDecimals(money) + "   提交订单");

        //设置字体大小
        webView.getSettings().setTextZoom(250);
        if (!StringUtils.isEmpty(vipDesc)) {
            // The prepended style limits images to the web view's width so wide pictures don't
            // scroll sideways; with a null base URL, relative links in the description have
            // nothing to resolve against.
            webView.loadDataWithBaseURL(null, "<style type=\"text/css\">img {max-width: 100%;}</style>" + vipDesc, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void onTitleBarClick(View v, int action, String extra) {
        // Only action 2 is handled; any other title-bar action is ignored.
        if (action == 2) {
            goBack();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSubmitOrder:
                //下单
                presenter.upgradeVip(grade, payType, this);
                break;
            case R.id.rlWeixin:
                payType = 1;
                selectPayView(ivSelectWeiXin, ivSelectAlipay, ivSelectBalance);
                break;
            case R.id.rlAlipay:
                payType = 0;
                selectPayView(ivSelectAlipay, ivSelectWeiXin, ivSelectBalance);
                break;
            case R.id.rlBalance:
                payType = 2;
                selectPayView(ivSelectBalance, ivSelectWeiXin, ivSelectAlipay);
                break;
            default:
                break;
        }
    }

    /**
     * 选择支付方式
     *
     * @param bg1 选择的view
     * @param bg2 未选择的view
     * @param bg3 未选择的view
     */
    private void selectPayView(ImageView bg1, ImageView bg2, ImageView bg3) {
        // Exactly one of the three check images stays visible, so the UI matches the single
        // payType value.
        bg1.setVisibility(View.VISIBLE);
        bg2.setVisibility(View.GONE);
        bg3.setVisibility(View.GONE);
    }

    @Override
    public void onPayFinished() {
        // Runs whenever payment finishes, with no success check, and closes with finish() rather
        // than goBack().
        AppStateUtils.setUserGrade(grade);
        EventBus.getInstance().post("VIP_CENTER",new VipCenterEvent());
        AppStateUtils.postUserInformationEvent(true);
        finish();
    }

    @Override
    public void onPayResult(boolean success) {
        // A failed result does nothing, so the screen stays open and the user can pay again.
        if (success) {
            AppStateUtils.setUserGrade(grade);
            EventBus.getInstance().post("VIP_CENTER",new VipCenterEvent());
            AppStateUtils.postUserInformationEvent(true);
            goBack();
        }
    }
}
