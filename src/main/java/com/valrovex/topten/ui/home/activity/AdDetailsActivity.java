/*
 * Shows one ad's cover image and its HTML body, both passed in by the screen that opens it. start
 * puts the cover URL and the body into the Intent. initView reads them back, loads the image
 * through Glide from the URL that AppStateUtils.getFullImageUrl builds, and renders the body in
 * the WebView. initPresenter attaches the presenter to this view and its model, and title bar
 * action 2 returns to the previous screen.
 */
package com.valrovex.topten.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonutils.WebViewUtil;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.home.presenter.AdDetailsPresenter;
import com.valrovex.topten.ui.home.contract.AdDetailsContract;
import com.valrovex.topten.ui.home.model.AdDetailsModel;
import com.valrovex.topten.utils.AppStateUtils;

/**
 * Description: 广告详情
 */

public class AdDetailsActivity extends BaseActivity<AdDetailsPresenter, AdDetailsModel> implements
        CommonTitleBar.CommonTitleBarListener, AdDetailsContract.AdDetailsView {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Both fields are filled only in initView and hold the Intent extras from then on.
     */
    private String imageUrl;
    private String content;

    /**
     * Extras "IMAGE" and "CONTENT" must match the keys read in initView; either may be null.
     */
    public static void start(Activity activity, String cover, String content) {
        Intent intent = new Intent(activity, AdDetailsActivity.class);
        intent.putExtra("IMAGE", cover);
        intent.putExtra("CONTENT", content);
        activity.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Runs after the base setup so that the inherited immersionBar also gets topView as its
        // title bar view.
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
        // A missing extra reads as null; imageUrl goes to AppStateUtils.getFullImageUrl as is, and
        // content is normalised below.
        imageUrl = getIntent().getStringExtra("IMAGE");
        content = getIntent().getStringExtra("CONTENT");
        titlebar.setListener(this);
        Glide.with(context).load(AppStateUtils.getFullImageUrl(imageUrl))
                .placeholder(R.mipmap.zwp04)
                .into(ivImage);
        // The WebView is configured before any HTML is loaded into it.
        WebViewUtil.setWebViewSetting(webView);
        // A null or empty body becomes "", so loadHtml always gets a non-null string and renders
        // an empty page.
        if (StringUtils.isEmpty(content))
            content = "";
        WebViewUtil.loadHtml(content, webView);
    }

    @Override
    public void onTitleBarClick(View titleBar, int action, String actionName) {
        // The title bar acts only on action 2; it ignores every other action.
        if (action == 2) {
            goBack();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ad_details;
    }
}
