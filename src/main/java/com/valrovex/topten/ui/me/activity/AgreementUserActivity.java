/*
 * Shows the user agreement as HTML in a WebView under a title bar whose action 2 closes the
 * screen. initView configures the WebView through WebViewUtil and then loads
 * AppStateUtils.getUserAgreement() into it.
 */
package com.valrovex.topten.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.WebViewUtil;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.me.contract.AgreementUserContract;
import com.valrovex.topten.ui.me.model.AgreementUserModel;
import com.valrovex.topten.ui.me.presenter.AgreementUserPresenter;
import com.valrovex.topten.utils.AppStateUtils;

public class AgreementUserActivity extends BaseActivity<AgreementUserPresenter, AgreementUserModel> implements
        CommonTitleBar.CommonTitleBarListener, AgreementUserContract.AgreementUserView {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Plain launch with no extras; the page content comes from app state, not from the intent.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AgreementUserActivity.class);
        activity.startActivity(intent);
    }
    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Hands topView to immersionBar as the title bar view.
        immersionBar.titleBar(topView).init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        // Settings are applied before the HTML is loaded, so the page renders with them.
        WebViewUtil.setWebViewSetting(webView);
        // The content depends on AppStateUtils.getUserAgreement() at the moment the screen is built.
        WebViewUtil.loadHtml(AppStateUtils.getUserAgreement(), webView);
    }

    @Override
    public void onTitleBarClick(View v, int action, String extra) {
        // Only action 2 is handled, and it calls goBack.
        if (action == 2) {
            goBack();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement_user;
    }
}
