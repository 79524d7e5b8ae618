/*
 * Shows the distribution page inside a WebView. initView sets the title bar listener, installs a
 * WebViewClient that shows the loading dialog when each page starts and dismisses it when the page
 * finishes, configures the settings and loads a URL built from the session id. Links followed
 * inside the page are loaded back into the same WebView. The nested RefreshListener asks the
 * presenter for records with true on refresh and false on load more.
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
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.common.commonwidget.LoadingDialog;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.personalinformation.contract.MyDistributionContract;
import com.valrovex.topten.ui.personalinformation.model.MyDistributionModel;
import com.valrovex.topten.ui.personalinformation.presenter.MyDistributionPresenter;
import com.valrovex.topten.utils.AppStateUtils;

/**
 * 我的分销
 */
public class MyDistributionActivity extends BaseActivity<MyDistributionPresenter, MyDistributionModel>
        implements View.OnClickListener, CommonTitleBar.CommonTitleBarListener, MyDistributionContract.MyDistributionView {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.webView)
    WebView webView;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MyDistributionActivity.class);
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
        return R.layout.activity_my_distribution;
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        // Each page load opens the dialog in onPageStarted and closes it in onPageFinished, so
        // every navigation shows and hides it once.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LoadingDialog.showLoading((Activity) context, "", true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LoadingDialog.dismiss();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("Marlo", url);
                // Loading the URL here and returning true keeps every followed link inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled together with window opening, so pages can run scripts and open
        // windows without a user gesture.
        webSettings.setJavaScriptEnabled(true);
        // 设置支持打开windows
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(android.webkit.WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true);
        // The app cache is off and the cache mode is LOAD_NO_CACHE, so each load is fetched from
        // the network instead of served from the cache.
        webSettings.setAppCacheEnabled(false);// 关闭缓存
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The session id from AppStateUtils is placed in the URL, followed by a headerStatus=2
        // query parameter.
        String url = "" + AppStateUtils.getSessionId() + "&headerStatus=2";
        webView.loadUrl(url);
        setupRefresh();
    }

    @Override
    @OnClick({})
    public void onClick(View view) {
        view.getId();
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

    private void selectTab(int position) {
    }

    @Override
    public void showDistribution(int subordinatePopulation, double commission, String invitationCode) {

    }

    @Override
    public void onRequestFinished() {

    }

    @Override
    public void setRefreshing(boolean refreshing) {

    }

    private void setupRefresh() {

    }

    /**
     * Maps the two pull gestures of a TwinklingRefreshLayout onto presenter.loadRecords.
     */
    class RefreshListener extends RefreshListenerAdapter {

        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            // Pull-to-refresh passes true and load-more passes false; how that flag is used is up
            // to the presenter.
            presenter.loadRecords(true);
        }

        @Override
        public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            presenter.loadRecords(false);
        }
    }
}
