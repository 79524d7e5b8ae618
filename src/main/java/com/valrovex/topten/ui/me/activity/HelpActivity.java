/*
 * Shows a help screen filled from values held in AppStateUtils: company address, customer phone,
 * two further contact texts and a help body. getLayoutId, initStatusBar, initPresenter and
 * initView override the base activity's hooks. initView registers for title bar events and then
 * fills every view through fillInfo. The help body goes both into the WebView as HTML and into
 * tvContent as plain text. The contact button dials the stored customer phone only when one is
 * set.
 */
package com.valrovex.topten.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonutils.WebViewUtil;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.me.contract.HelpContract;
import com.valrovex.topten.ui.me.model.HelpModel;
import com.valrovex.topten.ui.me.presenter.HelpPresenter;
import com.valrovex.topten.utils.AppStateUtils;

public class HelpActivity extends BaseActivity<HelpPresenter, HelpModel> implements CommonTitleBar.CommonTitleBarListener, HelpContract.HelpView {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.tv_customer_service_telephone_numbers)
    TextView tvCustomerServiceTelephoneNumbers;
    @BindView(R.id.tv_micro_blog)
    TextView tvMicroBlog;
    @BindView(R.id.tv_company_public_number)
    TextView tvCompanyPublicNumber;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.top_view)
    View topView;

    /**
     * Opens the screen with no extras, because fillInfo reads all of its content from
     * AppStateUtils.
     */
    public static void start(Activity activity) {
        Intent temp = new Intent(activity, HelpActivity.class);
        activity.startActivity(temp);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Passes topView to the base class's immersionBar as its title bar before init applies the
        // setting.
        immersionBar.titleBar(topView).init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initPresenter() {
        ((HelpPresenter) presenter).attach(this, model);
    }

    @Override
    public void initView() {
        // Registers this activity so that onTitleBarClick receives title bar actions. fillInfo
        // writes to the bound views, so it needs them bound first.
        titlebar.setListener(this);
        fillInfo();
    }

    private void fillInfo() {
      // Each getter is called twice, once for the emptiness check and once for the value. A value
      // that StringUtils.isEmpty rejects is replaced by "", so the view is always given a string.
      tvCompanyAddress.setText(!StringUtils.isEmpty(AppStateUtils.getCompanyAddressText())?AppStateUtils.getCompanyAddressText():"");
      tvCustomerServiceTelephoneNumbers.setText(!StringUtils.isEmpty(AppStateUtils.getCustomerPhoneText())?AppStateUtils.getCustomerPhoneText():"");
      tvMicroBlog.setText(!StringUtils.isEmpty(AppStateUtils.getCompanyWeiboText())?AppStateUtils.getCompanyWeiboText():"");
      tvCompanyPublicNumber.setText(!StringUtils.isEmpty(AppStateUtils.getCompanySubscriptionText())?AppStateUtils.getCompanySubscriptionText():"");
      // The WebView settings are applied before loadHtml, so the help HTML loads with them in
      // place.
      WebViewUtil.setWebViewSetting(webView);
      WebViewUtil.loadHtml(!StringUtils.isEmpty(AppStateUtils.getHelpText())?AppStateUtils.getHelpText():"",webView);
      // tvContent receives the same help string that the WebView loads, but a TextView shows it
      // without rendering HTML.
      tvContent.setText(!StringUtils.isEmpty(AppStateUtils.getHelpText())?AppStateUtils.getHelpText():"");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help;
    }


    @OnClick(R.id.btn_contact_us)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_contact_us:
                // Returns early when no customer phone is stored, so dialPhone is never handed an
                // empty number.
                if (StringUtils.isEmpty(AppStateUtils.getCustomerPhoneText()))return;
                AppStateUtils.dialPhone(AppStateUtils.getCustomerPhoneText());
                break;
        }
    }

    @Override
    public void onTitleBarClick(View v, int action, String titleBarText) {
        // Only action code 2 closes the screen; any other title bar action is ignored.
        if (action == 2) {
            goBack();
        }
    }
}
