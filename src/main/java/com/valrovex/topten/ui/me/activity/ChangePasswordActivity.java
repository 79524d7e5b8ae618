/*
 * Password-change screen verified by SMS code: the phone field is prefilled with the stored
 * username, the user requests a code, then enters the code and a new password twice. Requesting a
 * code starts a one-minute VerifyCodeTimer that locks the resend label and shows the remaining
 * seconds. Submit checks that the phone, code and new password are non-empty and hands all four
 * trimmed values to the presenter. When onPasswordChanged is invoked, the screen closes. The timer
 * is created in initView and cancelled in onDestroy.
 */
package com.valrovex.topten.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.me.presenter.ChangePasswordPresenter;
import com.valrovex.topten.ui.me.contract.ChangePasswordContract;
import com.valrovex.topten.ui.me.model.ChangePasswordModel;
import com.valrovex.topten.utils.AppStateUtils;

public class ChangePasswordActivity extends BaseActivity<ChangePasswordPresenter, ChangePasswordModel> implements CommonTitleBar.CommonTitleBarListener, ChangePasswordContract.ChangePasswordView {
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confirm_new_password)
    EditText etConfirmNewPassword;
    @BindView(R.id.top_view)
    View topView;

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView).init();
    }

    /**
     * Null until initView runs and again after onDestroy.
     */
    private VerifyCodeTimer verifyTimer;

    /**
     * Does nothing beyond the base class; setup happens in the initView and initPresenter hooks.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        // 60000 ms in total with 1000 ms ticks, so the resend label counts down for about a
        // minute.
        verifyTimer = new VerifyCodeTimer(60000, 1000);//一分钟
        titlebar.setListener(this);
        // The number stored as the username fills the field, so it includes a number saved by the
        // phone-change screen.
        etPhone.setText(AppStateUtils.getUsername());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    /**
     * The countdown only changes the resend label; it skips work once the label field has been
     * cleared by unbinding.
     */
    private class VerifyCodeTimer extends CountDownTimer {

        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (null != tvVerifyionCode) {
                // Disabling clicks on each tick keeps the label locked for the whole countdown.
                tvVerifyionCode.setClickable(false);
                // Whole seconds come from integer division, e.g. 12900 ms remaining shows 12.
                tvVerifyionCode.setText(millisUntilFinished / 1000 + "秒后重发");
            }
        }

        @Override
        public void onFinish() {
            if (null != tvVerifyionCode) {
                // The label becomes clickable again only here, when the full minute has run out.
                tvVerifyionCode.setText("重发验证码");
                tvVerifyionCode.setClickable(true);
            }
        }
    }

    /**
     * Read by the timer callbacks above, so it must stay bound while the timer can still tick.
     */
    @BindView(R.id.tv_verifyion_code)
    TextView tvVerifyionCode;

    @Override
    public void onPasswordChanged() {
        // Closes without a message.
        goBack();
    }

    @OnClick({R.id.tv_verifyion_code, R.id.btn_submit})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_verifyion_code:
                // A blank number stops the request before anything is sent or the timer starts.
                if (StringUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showToast(R.string.please_enter_your_cell_phone_number);
                    return;
                }
                presenter.requestSmsCode(etPhone.getText().toString().trim());
                // The timer starts at once, without waiting for the SMS request's outcome.
                verifyTimer.start();
                break;
            case R.id.btn_submit:
                if (StringUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showToast(R.string.please_enter_your_cell_phone_number);
                    return;
                }
                if (StringUtils.isEmpty(etVerificationCode.getText().toString().trim())) {
                    showToast(R.string.please_input_verification_code);
                    return;
                }
                // The confirmation field is not checked here; only the phone, code and new
                // password must be non-empty.
                if (StringUtils.isEmpty(etNewPassword.getText().toString().trim())) {
                    showToast(R.string.please_input_password);
                    return;
                }
                // Argument order is new password, confirmation, phone, then code, all trimmed.
                presenter.changePassword(etNewPassword.getText().toString().trim(), etConfirmNewPassword.getText().toString().trim(), etPhone.getText().toString().trim(), etVerificationCode.getText().toString().trim());
                break;


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks after destruction; nulling the field makes a repeated call skip
        // this block.
        if (null != verifyTimer) {
            verifyTimer.cancel();
            verifyTimer = null;
        }
    }

    @Override
    public void onTitleBarClick(View v, int action, String extra) {
        // Only action 2 is handled, and it closes the screen.
        if (action == 2) {
            goBack();
        }
    }

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, ChangePasswordActivity.class));
    }
}
