/*
 * Shows a web page for a user inside a WebView. The user id passed to start is read in initView,
 * combined with the current session id into the page URL, and loaded. A WebViewClient shows a
 * loading dialog while each page loads and keeps link navigation inside the same WebView. The
 * title bar's back action leaves the screen.
 */
package com.valrovex.topten.ui.personalinformation.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.LoadingDialog;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.personalinformation.contract.IntegralContract;
import com.valrovex.topten.ui.personalinformation.model.IntegralModel;
import com.valrovex.topten.ui.personalinformation.presenter.IntegralPresenter;
import com.valrovex.topten.utils.AppStateUtils;

public class StoreActivity extends BaseActivity<IntegralPresenter, IntegralModel> implements CommonTitleBar.CommonTitleBarListener, IntegralContract.IntegralView {
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.webView)
    WebView webView;

    /**
     * Read from the start intent in initWebView, where a missing extra becomes 0.
     */
    private int userId; //用户id
    /**
     * 跳转
     */
    public static void start(Activity activity, int userId) {
        Intent intent = new Intent(activity, StoreActivity.class);
        // The key "userId" must match the one read in initWebView.
        intent.putExtra("userId",userId);
        activity.startActivity(intent);
    }
    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store;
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
        // The client is set before initWebView loads the first page, so that page also shows the
        // loading dialog.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start opens the dialog, and the matching onPageFinished dismisses it.
                LoadingDialog.showLoading((Activity) context, "", true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LoadingDialog.dismiss();
            }

            // Loading the URL here and returning true keeps links inside this WebView instead of
            // handing them to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        initWebView();
    }

    /**
     * 初始化WebView
     */
    private void initWebView(){
        // Defaults to 0 when the intent has no extra.
        userId = getIntent().getIntExtra("userId",0);
        WebSettings ws = webView.getSettings();
        // JavaScript and DOM storage are turned on for the page's scripts. App cache is off and
        // the cache mode is LOAD_NO_CACHE, so the page is fetched from the network each time.
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setPluginState(WebSettings.PluginState.ON);
        ws.setAllowFileAccess(true);
        ws.setAppCacheEnabled(false);
        ws.setLoadWithOverviewMode(true);
        ws.setSupportZoom(false);
        ws.setLoadWithOverviewMode(true);
        ws.setBuiltInZoomControls(true);
        ws.setDomStorageEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The user id and the session id are appended to the base string as query values, together
        // with a fixed headerStatus of 2.
        webView.loadUrl("" + userId + "&sessionId=" + AppStateUtils.getSessionId() + "&headerStatus=2");
        Log.e("Tovin","" + userId + "&headerStatus=2");
    }

    @Override
    public void onTitleBarClick(View v, int action, String extra) {
        if (action == 2) {
            goBack();
        }
    }
}
