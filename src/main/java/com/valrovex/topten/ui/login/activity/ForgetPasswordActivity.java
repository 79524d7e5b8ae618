/*
 * Resets a password. It checks the phone, code and two password entries locally, then asks the
 * presenter to reset, and closes itself when the presenter reports success through onComplete. The
 * code button requests a verification code for the entered phone and starts a 60-second timer that
 * locks the button. start passes no extras, and none are read.
 */
package com.valrovex.topten.ui.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.login.contract.ForgetPasswordContract;
import com.valrovex.topten.ui.login.model.ForgetPasswordModel;
import com.valrovex.topten.ui.login.presenter.ForgetPasswordPresenterImpl;

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenterImpl, ForgetPasswordModel>
        implements CommonTitleBar.CommonTitleBarListener, ForgetPasswordContract.ForgetPasswordView {
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_new_password2)
    EditText etNewPassword2;
    @BindView(R.id.tv_verifyion_code)
    TextView tvVerifyionCode;

    /**
     * Created in initView, then cancelled and set to null in onDestroy.
     */
    private ForgetPasswordActivity.VerifyCodeTimer countDownTimer;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ForgetPasswordActivity.class);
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
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        // Runs 60,000 ms in total with 1,000 ms ticks, the same countdown as the bind screen.
        countDownTimer = new VerifyCodeTimer(60 * 1000, 1000);
        titlebar.setListener(this);
    }

    @OnClick({R.id.btn_confirm, R.id.tv_verifyion_code})
    public void onClick(View view) {
        // Unlike the bind screen, this handler does not hide the keyboard.
        switch (view.getId()) {
            case R.id.btn_confirm: {
                // The checks run in order and stop at the first failure: phone, code, new
                // password, repeated password, then equality. Each failure shows its own toast and
                // sends nothing.
                if (StringUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showToast(R.string.please_enter_your_cell_phone_number);
                    return;
                }
                if (StringUtils.isEmpty(etVerificationCode.getText().toString().trim())) {
                    showToast(R.string.please_input_verification_code);
                    return;

                }
                if (StringUtils.isEmpty(etNewPassword.getText().toString().trim())) {
                    showToast(R.string.please_input_password);
                    return;

                }
                if (StringUtils.isEmpty(etNewPassword2.getText().toString().trim())) {
                    showToast(R.string.please_input_new_login_password2);
                    return;

                }

                // Compares the trimmed values, so "abc " and "abc" count as equal.
                if (!TextUtils.equals(etNewPassword.getText().toString().trim(),
                        etNewPassword2.getText().toString().trim())) {
                    showToast(R.string.input_password_is_inconsistent_please_re_enter_it);
                    return;

                }

                // Both password arguments come from the first field, which equals the second once
                // the check above has passed. The sent passwords are trimmed, so leading or
                // trailing spaces are dropped.
                presenter.resetPassword(etNewPassword.getText().toString().trim(),
                        etNewPassword.getText().toString().trim(),
                        etPhone.getText().toString().trim(),
                        etVerificationCode.getText().toString().trim()
                );

            }
            break;
            case R.id.tv_verifyion_code:
                if (StringUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showToast(R.string.please_enter_your_cell_phone_number);
                    return;
                }
                // The timer starts at once, whether or not the request succeeds. Unlike the bind
                // screen, no local toast is shown; only the presenter's message appears.
                presenter.requestCode(etPhone.getText().toString().trim());
                countDownTimer.start();
                break;
        }
    }

    @Override
    public void onComplete() {
        // Closes the screen after a successful reset.
        goBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onTitleBarClick(View view, int action, String title) {
        // Only title-bar action 2 goes back.
        if (action == 2) {
            goBack();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    /**
     * Behaves like the bind screen's timer. The null checks cover ticks that arrive after the view
     * field has been cleared.
     */
    private class VerifyCodeTimer extends CountDownTimer {

        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvVerifyionCode != null) {
                tvVerifyionCode.setClickable(false);
                // For example, 30,999 ms left shows 30 followed by the fixed suffix.
                tvVerifyionCode.setText((millisUntilFinished / 1000) + "秒后重发");
            }
        }

        @Override
        public void onFinish() {
            if (tvVerifyionCode != null) {
                tvVerifyionCode.setText("重发验证码");
                tvVerifyionCode.setClickable(true);
            }
        }
    }
}
