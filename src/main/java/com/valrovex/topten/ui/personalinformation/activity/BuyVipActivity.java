/*
 * Shows a transfer VIP offer and lets the user buy it. The launching screen passes a transfer id
 * and a grade as extras. initData reads them and asks the presenter for the offer. The offer comes
 * back through showTransferVip, which fills in the profile, price and grade badge and replaces
 * userGrade with the offer's grade. The buy button opens a payment popup, maps the chosen option
 * to a pay type and asks the presenter to pay, unless the user already holds that grade. Success
 * arrives through onPayFinished or onPayResult, which post update events and close the screen.
 */
package com.valrovex.topten.ui.personalinformation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.CircleImageView;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.X5WebView;
import com.valrovex.common.bus.EventBus;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.TransferVip;
import com.valrovex.topten.model.VipTransferListEvent;
import com.valrovex.topten.popup.SettlementPayPopup;
import com.valrovex.topten.ui.personalinformation.contract.BuyVipContract;
import com.valrovex.topten.ui.personalinformation.model.BuyVipModel;
import com.valrovex.topten.ui.personalinformation.presenter.BuyVipPresenter;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.utils.PayHelper;

import java.text.DecimalFormat;

/**
 * 购买VIP中转会员
 */
public class BuyVipActivity extends BaseActivity<BuyVipPresenter, BuyVipModel>
        implements CommonTitleBar.CommonTitleBarListener, BuyVipContract.BuyVipView,
        PayHelper.PayCallback {

    /**
     * grade becomes userGrade and serves the same-grade check until showTransferVip replaces it.
     */
    public static void start(Activity activity, int transferId, int grade) {
        Intent intent = new Intent(activity, BuyVipActivity.class);
        intent.putExtra("transferId", transferId);
        intent.putExtra("userGrade", grade);
        activity.startActivity(intent);
    }

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvGrade)
    TextView tvGrade;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.cvAvatar)
    CircleImageView cvAvatar;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.webView)
    X5WebView webView;
    @BindView(R.id.tvBuyMoney)
    TextView tvBuyMoney;

    /**
     * Has no BindView annotation, so the binding class never sets or clears it. initView looks it
     * up by id instead.
     */
    TextView bindVipNumberView;

    /**
     * Created in initView with the pattern 0.00, so prices always show two decimals: 12.5 shows as
     * 12.50 and 3 as 3.00.
     */
    private DecimalFormat priceFormat;
    private int transferId;
    private int userGrade;

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView).init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_vip;
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        bindVipNumberView = findViewById(R.id.tvBindVipNumber);
        titlebar.setListener(this);
        priceFormat = new DecimalFormat("0.00");
        findViewById(R.id.tvBuy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press builds a new popup. The listener attached right after show is what
                // triggers the payment.
                SettlementPayPopup payPopup = new SettlementPayPopup(context);
                new XPopup.Builder(context)
                        .asCustom(payPopup)
                        .show();
                payPopup.setListener(new SettlementPayPopup.OnPaymentSelectedListener() {
                    @Override
                    public void onPaymentSelected(int pay) {
                        // map the option chosen in the popup to the order's pay type
                        int payType = 1;
                        // Option 2 keeps pay type 1. Otherwise option 1 becomes 0, option 0
                        // becomes 2, and any other value becomes 3, so pay = 5 gives 3.
                        if (pay != 2) {
                            payType = pay == 1 ? 0 : pay == 0 ? 2 : 3;
                        }
                        // After showTransferVip, userGrade holds the offer's grade, so buying the
                        // grade the user already has is refused with a toast and no order is
                        // placed.
                        if (userGrade == AppStateUtils.getUserGrade()) {
                            showToast("不能购买同等级");
                        } else {
                            // Passes this activity as the PayHelper callback, so the outcome
                            // arrives in onPayFinished or onPayResult.
                            presenter.payOrder(transferId, payType, BuyVipActivity.this);
                        }
                    }
                });
            }
        });
        initData();
    }

    private void initData() {
        // Missing extras default to 0, so with no transferId the presenter is asked for plans of
        // transfer 0.
        transferId = getIntent().getIntExtra("transferId", 0);
        userGrade = getIntent().getIntExtra("userGrade", 0);
        presenter.loadVipPlans(transferId);
    }

    @Override
    public void onTitleBarClick(View view, int position, String title) {
        if (position == 2) {
            goBack();
        }
    }

    @Override
    public void showTransferVip(TransferVip item) {
        // A null item leaves every view as the layout defines it.
        if (item == null) return;
        //头像
        if (!StringUtils.isEmpty(item.getHead())) {
            Glide.with(context)
                    .load(item.getHead())
                    .placeholder(R.mipmap.zwt02)
                    .into(cvAvatar);
        }
        // Uses the username when no nickname is set. The phone line also shows the username.
        String nickName = StringUtils.isEmpty(item.getUser_nick()) ? item.getUsername() : item.getUser_nick();
        tvNickName.setText("用户名称：" + nickName);
        tvPhone.setText("手机号：" + item.getUsername());
        bindVipNumberView.setText("绑定会员：" + item.getSubordinateTotal() + "个");
        tvRemark.setText(item.getRemark());
        tvBuyMoney.setText(priceFormat.format(item.getTransferPrice()));
        // Replaces the grade from the launch extras. Both the purchase check and onPayFinished use
        // this value.
        userGrade = item.getUserGrade();
        // Grades outside 0 to 3 match no case and keep the layout's badge. Only grades 2 and 3
        // load HTML into the web view.
        switch (userGrade) {
            case 0:
                tvGrade.setText("普通会员");
                tvGrade.setBackgroundResource(R.drawable.bg_vip1);
                break;
            case 1://高级会员
                tvGrade.setText("高级会员");
                tvGrade.setBackgroundResource(R.drawable.bg_vip2);
                break;
            case 2://合伙人
                tvGrade.setText("合伙人");
                tvGrade.setBackgroundResource(R.drawable.bg_vip3);
                // Text is zoomed to 250 percent, and the prepended style limits images to the web
                // view's width.
                webView.getSettings().setTextZoom(250);
                if (!StringUtils.isEmpty(item.getPlatinumDesc())) {
                    String imgwidth = "<style type=\"text/css\">img {max-width: 100%;}</style>";
                    // With null base and history URLs, the HTML is loaded from the string alone,
                    // with no origin.
                    webView.loadDataWithBaseURL(null, imgwidth + item.getPlatinumDesc(), "text/html", "UTF-8", null);
                }
                break;
            case 3://高级合伙人
                tvGrade.setText("高级合伙人");
                tvGrade.setBackgroundResource(R.drawable.bg_vip4);
                webView.getSettings().setTextZoom(250);
                if (!StringUtils.isEmpty(item.getBlackDesc())) {
                    String imgwidth = "<style type=\"text/css\">img {max-width: 100%;}</style>";
                    webView.loadDataWithBaseURL(null, imgwidth + item.getBlackDesc(), "text/html", "UTF-8", null);
                }
                break;
        }
    }

    /**
     * Also saves userGrade as the user's current grade before it posts the same events as
     * onPayResult.
     */
    @Override
    public void onPayFinished() {
        showToast("购买成功");
        AppStateUtils.setUserGrade(userGrade);
        // Notifies subscribers of the VIP_TRANSFER_LIST tag. postUserInformationEvent(true) then
        // signals a user information update.
        EventBus.getInstance().post("VIP_TRANSFER_LIST", new VipTransferListEvent());
        AppStateUtils.postUserInformationEvent(true);
        finish();
    }

    @Override
    public void onPayResult(boolean success) {
        // A false result does nothing: no toast is shown and the screen stays open.
        if(success){
            showToast("购买成功");
            EventBus.getInstance().post("VIP_TRANSFER_LIST", new VipTransferListEvent());
            AppStateUtils.postUserInformationEvent(true);
            finish();
        }
    }
}
