/*
 * Links a phone number to a third-party login. It reads the avatar, nickname, login type and QQ or
 * WeChat id passed in through start, asks the presenter whether real-name verification is needed,
 * and on submit either hands everything to RealNameActivity or asks the presenter to bind
 * directly. The presenter answers through onResult, which may set realNameRequired, and through
 * onComplete, which opens the main screen. A 60-second timer locks the code button after each code
 * request.
 */
package com.valrovex.topten.ui.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.login.contract.BindMobileContract;
import com.valrovex.topten.ui.login.model.BindMobileModel;
import com.valrovex.topten.ui.login.presenter.BindMobilePresenterImpl;
import com.valrovex.topten.ui.main.activity.MainActivity;
import com.valrovex.topten.utils.AppStateUtils;

public class BindMobileActivity extends BaseActivity<BindMobilePresenterImpl, BindMobileModel>
        implements CommonTitleBar.CommonTitleBarListener, BindMobileContract.BindMobileView {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_verifyion_code)
    TextView tvVerifyionCode;

    /**
     * Created in initView, then cancelled and set to null in onDestroy, so it is null before
     * initView and after the screen is destroyed.
     */
    private VerifyCodeTimer countDownTimer;

    /**
     * These defaults are replaced in initView by the intent extras. getStringExtra returns null
     * for a missing key, so head, name, qqId and weChatId can be null after initView.
     */
    private String head = "", name = "";
    private int type = 0;
    private String qqId = "", weChatId = "";

    /**
     * The extra keys written here must match the ones initView reads. LoginPresenterImpl passes
     * type 1 with a QQ token, or type 2 with an empty QQ id and a WeChat union id.
     */
    public static void start(Activity activity, String head, String name, int type, String qqId, String weChatId) {
        Intent intent = new Intent(activity, BindMobileActivity.class);
        intent.putExtra("HEAD", head);
        intent.putExtra("NAME", name);
        intent.putExtra("TYPE", type);
        intent.putExtra("QQ_ID", qqId);
        intent.putExtra("WE_CHAT_ID", weChatId);
        activity.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Runs after the base class's own status-bar setup and registers topView as the title bar
        // of the immersion helper.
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
        head = getIntent().getStringExtra("HEAD");
        name = getIntent().getStringExtra("NAME");
        // Passing the current type (0) as the default means a missing TYPE extra leaves type at 0.
        type = getIntent().getIntExtra("TYPE", type);
        qqId = getIntent().getStringExtra("QQ_ID");
        weChatId = getIntent().getStringExtra("WE_CHAT_ID");
        // The timer runs 60,000 ms in total and ticks every 1,000 ms. onTick shows whole seconds
        // left, so a tick at 59,400 ms shows 59.
        countDownTimer = new VerifyCodeTimer(60 * 1000, 1000);
        titlebar.setListener(this);
        // The answer arrives asynchronously in onResult. Until it arrives, realNameRequired stays
        // false, so a submit made earlier takes the direct-bind path.
        presenter.fetchUserInfo();

    }

    @OnClick({R.id.btn_login, R.id.tv_verifyion_code})
    public void onClick(View view) {
        // The keyboard is hidden for both buttons before any validation runs.
        hideSoftKeyboard();
        switch (view.getId()) {
            case R.id.btn_login: {
                // Both fields are trimmed, so whitespace-only input counts as empty. It shows a
                // toast and sends no request.
                if (StringUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showToast(R.string.please_enter_your_cell_phone_number);
                    return;
                }
                if (StringUtils.isEmpty(etVerificationCode.getText().toString().trim())) {
                    showToast(R.string.please_input_verification_code);
                    return;

                }
                // This flag decides between real-name verification and a direct bind. Its value
                // depends on whether fetchUserInfo has already answered.
                if (realNameRequired) {
                    // Hands the phone, code, nickname, avatar, type and both third-party ids to
                    // RealNameActivity. The null arguments and the trailing 0 are passed as they
                    // are.
                    RealNameActivity.start(this, null, null, null,
                            etPhone.getText().toString().trim(), null,
                            null, null, null,
                            name, etVerificationCode.getText().toString().trim(),
                            head + "", type, qqId, weChatId, 0);
                } else {
                    // head + "" yields the text "null" if no HEAD extra was given. The last two
                    // arguments, name and idCard, are null on this path.
                    presenter.bindMobile(
                            etPhone.getText().toString().trim(),
                            etVerificationCode.getText().toString().trim(), head + "", name, type,
                            qqId, weChatId, null,null);
                }
            }
            break;
            case R.id.tv_verifyion_code:
                if (StringUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showToast(R.string.please_enter_your_cell_phone_number);
                    return;
                }
                // The timer starts as soon as the request is queued, not when the response
                // arrives, so the button stays locked for 60 seconds even if the request fails.
                presenter.requestCode(etPhone.getText().toString().trim());
                countDownTimer.start();
                showToast(context.getString(R.string.get_verifyion_code));
                break;
        }
    }

    @Override
    public void onComplete() {
        // Posts a switch-view event with index 0 before opening MainActivity.
        AppStateUtils.postSwitchViewEvent(0);
        MainActivity.start(this);
    }

    /**
     * Becomes true only when onResult sees data equal to 1. Nothing in this class sets it back to
     * false.
     */
    private boolean realNameRequired = false;

    @Override
    public void onResult(BaseRespose baseRespose) {
        // data is cast to double, so the check expects a numeric body. A value of 1 or 1.0 sets
        // the flag, and any other number leaves it unchanged.
        if ((double) baseRespose.data == 1) {
            realNameRequired = true;  // 需要认证
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls from touching views after the screen
        // has gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onTitleBarClick(View view, int action, String title) {
        // Only title-bar action 2 goes back; every other action is ignored.
        if (action == 2) {
            goBack();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    /**
     * An inner class, so it can reach tvVerifyionCode. The null checks skip updates once unbinding
     * has cleared that field.
     */
    private class VerifyCodeTimer extends CountDownTimer {

        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvVerifyionCode != null) {
                tvVerifyionCode.setClickable(false);
                // For example, 42,300 ms left shows 42 followed by the fixed suffix. Making the
                // view non-clickable blocks repeat requests during the countdown.
                tvVerifyionCode.setText((millisUntilFinished / 1000) + "秒后重发");
            }
        }

        @Override
        public void onFinish() {
            if (tvVerifyionCode != null) {
                // Restores the resend label and makes the code button tappable again.
                tvVerifyionCode.setText("重发验证码");
                tvVerifyionCode.setClickable(true);
            }
        }
    }
}
