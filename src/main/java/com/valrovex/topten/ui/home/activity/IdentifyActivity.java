/*
 * Displays the result of checking a scanned code and drives a payment step from it. onCreate reads
 * the bean, code, flag and QR URL from the intent extras that start writes, requests the free-use
 * data, and then shows the result. showFreeTimes, showIdentifyResult and showPayOrder are the view
 * callbacks that deliver presenter results. showResult is the branch point: a recognised code with
 * state 1 either opens the pass screen or requests a WeChat order, and every other case fills in
 * the results card. The two pay buttons toggle payType, and the sure button submits the QR URL
 * only when the flag from start is true.
 */
package com.valrovex.topten.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.WxOrderPayBean;
import com.valrovex.topten.ui.home.presenter.IdentifyPresenter;
import com.valrovex.topten.ui.home.bean.QRCodeFreeTimesBean;
import com.valrovex.topten.ui.home.bean.IdentifyBean;
import com.valrovex.topten.ui.home.contract.IdentifyContract;
import com.valrovex.topten.ui.home.model.IdentifyModel;
import com.valrovex.topten.ui.main.activity.MainActivity;
import com.valrovex.topten.ui.me.activity.ValidationActivity;
import com.valrovex.topten.utils.PayHelper;

/**
 * Shows the verification result for a code passed in through start and lets the user pick a
 * payment method. Starts WeChat payment once the presenter returns an order.
 */
public class IdentifyActivity extends BaseActivity<IdentifyPresenter, IdentifyModel> implements CommonTitleBar.CommonTitleBarListener, IdentifyContract.IdentifyView, PayHelper.PayCallback {

    /**
     * 0 means WeChat and 1 means Alipay, as set by the pay buttons; order requests send payType +
     * 1, so 1 or 2.
     */
    private int payType;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.wechat_img)
    ImageView wechatImg;
    @BindView(R.id.alipay_img)
    ImageView alipayImg;
    @BindView(R.id.wechat_btn)
    LinearLayout wechatBtn;
    @BindView(R.id.Alipay_btn)
    LinearLayout AlipayBtn;

    @BindView(R.id.identify_type_view)
    CardView identifyTypeView;
    @BindView(R.id.results_view)
    CardView resultsView;
    @BindView(R.id.results_title)
    TextView resultsTitle;
    @BindView(R.id.results_image)
    ImageView resultsImage;
    @BindView(R.id.ds_btn)
    Button dsBtn;
    @BindView(R.id.results_prompt)
    TextView resultsPrompt;
    @BindView(R.id.results_left_btn_text)
    TextView resultsLeftBtnText;
    @BindView(R.id.results_right_btn_text)
    TextView resultsRightBtnText;
    @BindView(R.id.sure_btn)
    LinearLayout sureBtn;
    @BindView(R.id.payView_ll)
    LinearLayout payViewLl;

    @BindView(R.id.statu_text)
    TextView statuText;
    @BindView(R.id.sure_btn_text)
    TextView sureBtnText;

    /**
     * Replaced whenever showIdentifyResult delivers a new response.
     */
    private IdentifyBean bean;
    private String code;
    /**
     * Comes from the "type" extra and defaults to false; sure_btn submits only when it is true.
     */
    private boolean typeFlag;
    private String qrCodeUrl;
    private BaseRespose response;
    private PayHelper payHelper;
    /**
     * Null until showFreeTimes runs; the left results button falls back to MainActivity in that
     * case.
     */
    private QRCodeFreeTimesBean freeTimes;

    @Override
    public int getLayoutId() {
        return R.layout.identify_confirm;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titlebar.setListener(this);
        // getExtras() is non-null only when the screen was opened with extras, as start does. A
        // launch without them fails here.
        bean = (IdentifyBean) getIntent().getExtras().get("bean");
        code = getIntent().getStringExtra("code");
        typeFlag = getIntent().getBooleanExtra("type", false);
        qrCodeUrl = getIntent().getStringExtra("qrCodeUrl");
        payHelper = new PayHelper(this, this);
        // Starts with WeChat selected, which matches the red border the layout is expected to show
        // first.
        payType = 0;
        presenter.attach(this);
        // showResult follows right after this request, and its state-1 path reads freeTimes, so it
        // relies on showFreeTimes having set freeTimes by then.
        presenter.loadFreeTimes(qrCodeUrl);
        showResult(bean, code);
    }

    public static void start(Activity activity, IdentifyBean bean, String code, String qrCodeUrl, boolean typeFlag) {

        Intent intent = new Intent(activity, IdentifyActivity.class);
        // These keys must match the names onCreate reads back.
        intent.putExtra("bean", bean);
        intent.putExtra("code", code);
        intent.putExtra("type", typeFlag);
        intent.putExtra("qrCodeUrl", qrCodeUrl);
        activity.startActivity(intent);

    }

    @Override
    public void initPresenter() {
        // Attaches the presenter with both view and model; onCreate also calls the one-argument
        // attach.
        presenter.attach(this, model);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView).init();
    }

    @Override
    public void onTitleBarClick(View v, int action, String title) {
        // Only action 2, the back action, is handled; any other action is ignored.
        switch (action) {
            case 2:
                goBack();
                break;
        }
    }


    @Override
    public void initView() {

    }

    @OnClick({R.id.wechat_btn, R.id.Alipay_btn, R.id.results_left_btn, R.id.results_right_btn, R.id.sure_btn})
    public void onViewClicked(View view) {
        // The pay buttons change only the selection state; no request is sent until showResult or
        // sure_btn runs.
        switch (view.getId()) {
            case R.id.wechat_btn:
                // The chosen button gets the red border and shows its check image, and the other
                // button is reset.
                wechatImg.setVisibility(View.VISIBLE);
                alipayImg.setVisibility(View.GONE);
                wechatBtn.setBackground(getResources().getDrawable(R.drawable.pay_type_border_red));
                AlipayBtn.setBackground(getResources().getDrawable(R.drawable.pay_type_border));
                payType = 0;
                break;
            case R.id.Alipay_btn:
                wechatImg.setVisibility(View.GONE);
                alipayImg.setVisibility(View.VISIBLE);
                wechatBtn.setBackground(getResources().getDrawable(R.drawable.pay_type_border));
                AlipayBtn.setBackground(getResources().getDrawable(R.drawable.pay_type_border_red));
                payType = 1;
                break;
            case R.id.results_left_btn:
                // A freeTimes qrCode of "3" opens ValidationActivity; any other value, or no
                // freeTimes yet, opens MainActivity.
                if (freeTimes != null) {
                    if (freeTimes.getQrCode().equals("3")) {
                        startActivity(new Intent(IdentifyActivity.this, ValidationActivity.class));
                    }
                    else startActivity(new Intent(IdentifyActivity.this, MainActivity.class));
                } else startActivity(new Intent(IdentifyActivity.this, MainActivity.class));
                break;
            case R.id.results_right_btn:
                finish();
                break;
            case R.id.sure_btn:
                // Opened with typeFlag false, this tap does nothing.
                if (typeFlag) {
                    presenter.submitIdentity(qrCodeUrl);
                }
                break;
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showPayOrder(WxOrderPayBean orderPayBean) {
           // Passes the order's fields straight through to the WeChat pay request: app id, partner
           // id, prepay id, package, nonce, timestamp and sign.
           payHelper.startWechatPay(orderPayBean.getAppid(), orderPayBean.getPartnerid(), orderPayBean.getPrepayid(), orderPayBean.getPackageX(), orderPayBean.getNoncestr(), orderPayBean.getTimestamp(), orderPayBean.getSign());
    }

    @Override
    public void showFreeTimes(QRCodeFreeTimesBean freeTimes) {
        // Kept for showResult and the left results button; each call replaces the previous value.
        this.freeTimes = freeTimes;
    }

    @Override
    public void onPayResult(boolean success) {
        System.out.println("adfasdfadsf");
    }


    // code "1" means the QR code was recognized; state 1 passes, state 2 is expired, anything else is counterfeit
    private void showResult(IdentifyBean bean, String code) {
        if (code.equals("1")) {
            if (bean.getState() == 1) {
                // With state 1, a freeTimes qrCode of "1" opens the pass screen directly; any
                // other value requests an order instead. For example, payType 0 and a free count
                // of 3 send (1, qrCodeUrl, 1, "3").
                if (freeTimes.getQrCode().equals("1")) {
                    IdentifyThroughActivity.start((Activity) context, bean);
                } else {
                    // payType is read at this moment, so a pay button tapped afterwards affects
                    // only orders made later, such as one from showIdentifyResult.
                    presenter.createWxPayOrder(1, qrCodeUrl, payType + 1, String.valueOf(freeTimes.getFreeTimes()));
                }
            } else if (bean.getState() == 2) {
                // Hides the method card and shows the results card with the expired title, icon
                // and button labels.
                identifyTypeView.setVisibility(View.GONE);
                resultsView.setVisibility(View.VISIBLE);
                resultsTitle.setText("有效期已过,无法验证");
                resultsImage.setImageResource(R.mipmap.sb_pt_gq);
                resultsLeftBtnText.setText("返回");
                resultsRightBtnText.setText("重新扫描");
                resultsPrompt.setText("建议下载专业验证平台(示例商店App、小程序),点击验证溯源,查询速度更快,精度更高!已下载,无须理会");
            } else {
                // Any state other than 1 or 2 lands here; this is the only case that turns the
                // prompt red.
                identifyTypeView.setVisibility(View.GONE);
                resultsView.setVisibility(View.VISIBLE);
                resultsTitle.setText("该产品为仿冒产品");
                resultsImage.setImageResource(R.mipmap.sb_pt_jm);
                resultsLeftBtnText.setText("示例核心验证");
                resultsRightBtnText.setText("重新扫描");
                resultsPrompt.setText("注:示例核心验证需将产品邮寄至我司,我们会尽快得出验证结果并告知您");
                resultsPrompt.setTextColor(getResources().getColor(R.color.second_red));
            }
        } else {
            // A code other than "1" shows the unrecognised result without reading bean, so bean
            // may be null on this path.
            identifyTypeView.setVisibility(View.GONE);
            resultsView.setVisibility(View.VISIBLE);
            resultsTitle.setText("二维码无法识别");
            resultsImage.setImageResource(R.mipmap.sb_pt_sb);
            resultsLeftBtnText.setText("返回");
            resultsRightBtnText.setText("重新扫描");
            resultsPrompt.setText("建议下载专业验证平台(示例商店App、小程序),点击验证溯源,查询速度更快,精度更高!已下载,无须理会");
        }
    }

    @Override
    public void showIdentifyResult(BaseRespose response) {
        // The response data must be an IdentifyBean or the cast throws; showResult then runs again
        // with the response's own code.
        bean = (IdentifyBean) response.data;
        showResult(bean, response.code);
    }


}
