/*
 * Shows a screen whose web view renders an HTML text stored in AppStateUtils, under a title bar
 * whose left button leaves the screen. initStatusBar and initView use the fields bound from the
 * layout returned by getLayoutId, so those views must be bound before either hook runs. The
 * presenter is attached to this view and its model, but the screen itself makes no presenter
 * calls.
 */
package com.valrovex.topten.ui.personalinformation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonutils.WebViewUtil;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.personalinformation.contract.DescriptionDistributionActivitiesContract;
import com.valrovex.topten.ui.personalinformation.model.DescriptionDistributionActivitiesModel;
import com.valrovex.topten.ui.personalinformation.presenter.DescriptionDistributionActivitiesPresenter;
import com.valrovex.topten.utils.AppStateUtils;

public class DescriptionDistributionActivitiesActivity extends BaseActivity<DescriptionDistributionActivitiesPresenter, DescriptionDistributionActivitiesModel>
        implements CommonTitleBar.CommonTitleBarListener, DescriptionDistributionActivitiesContract.DescriptionDistributionView {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Launches this screen with no extras, because the page content comes from AppStateUtils and
     * not from the intent.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, DescriptionDistributionActivitiesActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Registers topView with the immersion status bar as its title bar, so the layout leaves
        // room for the status bar height above the title bar.
        immersionBar.titleBar(topView).init();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_description_distribution_activities;
    }

    @Override
    public void initPresenter() {
        // The presenter gets both this view and the model. presenter and model must already be
        // set by BaseActivity when this runs.
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);
        WebViewUtil.setWebViewSetting(webView);
        // A null or empty stored text is replaced by "", so loadHtml always gets a string. The
        // getter is called twice, so a non-empty text is read a second time before it is loaded.
        WebViewUtil.loadHtml(StringUtils.isEmpty(AppStateUtils.getDistributionContentText()) ? "" : AppStateUtils.getDistributionContentText(), webView);
    }

    @Override
    public void onTitleBarClick(View v, int action, String extra) {
        // 2: left button
        if (action == 2) {
            goBack();
        }
    }
}
