/*
 * Shows the stored privacy policy as HTML in a WebView under a title bar with a fixed heading. The
 * content is read from AppStateUtils when the view is initialised; this class calls no presenter
 * method, though a presenter is attached in initPresenter().
 */
package com.valrovex.topten.ui.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.WebViewUtil;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.login.contract.PrivacyPolicyContract;
import com.valrovex.topten.ui.login.model.PrivacyPolicyModel;
import com.valrovex.topten.ui.login.presenter.PrivacyPolicyPresenterImpl;
import com.valrovex.topten.utils.AppStateUtils;

/**
 * description ： 隐私政策
 */

public class PrivacyPolicyActivity extends BaseActivity<PrivacyPolicyPresenterImpl, PrivacyPolicyModel> implements CommonTitleBar.CommonTitleBarListener, PrivacyPolicyContract.PrivacyPolicyView {

    private static final String TAG = "PrivacyPolicyActivity";
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Opens the screen with no extras; everything shown comes from stored state.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, PrivacyPolicyActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // No status bar colour is set here, so whatever super.initStatusBar() configured is kept.
        immersionBar.titleBar(topView)
                .init();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    /**
     * The WebView settings are applied before the HTML is loaded, so they take effect for that
     * content. The HTML comes from AppStateUtils.getPrivacyPolicy().
     */
    @Override
    public void initView() {
        titlebar.setListener(this);
        // The heading is fixed text, not taken from the loaded page.
        tvTitle.setText("隐私政策内容介绍");
        WebViewUtil.setWebViewSetting(webView);
        Log.e(TAG, "MyUtils.getPrivacyPolicy()" + AppStateUtils.getPrivacyPolicy());
        WebViewUtil.loadHtml(AppStateUtils.getPrivacyPolicy(), webView);
    }

    @Override
    public void onTitleBarClick(View v, int action, String title) {
        // Only title bar action 2 closes the screen; others are ignored.
        if (action == 2) {
            goBack();
        }
    }


}
