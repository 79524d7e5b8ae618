/*
 * Shows the user's points above a tab indicator and a pager. initView sets the title bar listener,
 * hands the indicator, the pager and this view to the presenter, then writes the points from
 * AppStateUtils once; nothing in this class updates that text again. start opens the screen with
 * no extras.
 */
package com.valrovex.topten.ui.personalinformation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.personalinformation.contract.IntegralContract;
import com.valrovex.topten.ui.personalinformation.model.IntegralModel;
import com.valrovex.topten.ui.personalinformation.presenter.IntegralPresenter;
import com.valrovex.topten.utils.AppStateUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class IntegralActivity extends BaseActivity<IntegralPresenter, IntegralModel> implements CommonTitleBar.CommonTitleBarListener, IntegralContract.IntegralView {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.mi_view)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;

    /**
     * 启动当前Activity
     *
     * @param activity 发起跳转的Activity
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, IntegralActivity.class);
        activity.startActivity(intent);
    }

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
        return R.layout.activity_integral;
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        // The presenter receives the indicator, the pager and this activity together, so both
        // views must already be bound here.
        presenter.bind(magicIndicator, viewPager, this);
        showIntegral();
    }

    private void showIntegral() {
        // Zero or negative points show 0; otherwise the value is read again and shown, so -3 gives
        // 0 and 25 gives 25.
        tvIntegral.setText("" + (AppStateUtils.getIntegral() <= 0 ? 0 : AppStateUtils.getIntegral() + ""));
    }

    /**
     * 标题栏按钮事件，flag 为 2 时返回
     *
     * @param v     被点击的View
     * @param flag  按钮标识
     * @param title 按钮文本
     */
    @Override
    public void onTitleBarClick(View v, int flag, String title) {
        if (flag == 2) {
            goBack();
        }
    }

}
