/*
 * Phone-number change screen: the user types a new number, requests an SMS code, enters the code
 * and submits both values to the presenter. Requesting a code starts a one-minute VerifyCodeTimer
 * that disables the resend label and shows the remaining seconds until it re-enables. The timer is
 * created in initView, started from onClick and cancelled in onDestroy, so it lives only between
 * those lifecycle points. When onMobileChanged is invoked, the trimmed phone field becomes the
 * stored username and the screen closes.
 */
package com.valrovex.topten.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonutils.ToastUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.ui.me.presenter.ChangeMobilePresenter;
import com.valrovex.topten.ui.me.contract.ChangeMobileContract;
import com.valrovex.topten.ui.me.model.ChangeMobileModel;
import com.valrovex.topten.utils.AppStateUtils;

public class ChangeMobileActivity extends BaseActivity<ChangeMobilePresenter, ChangeMobileModel> implements CommonTitleBar.CommonTitleBarListener, ChangeMobileContract.ChangeMobileView {
    @BindView(R.id.titlebar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_verifyion_code)
    TextView tvVerifyionCode;
    @BindView(R.id.top_view)
    View topView;

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView).init();
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        titleBar.setListener(this);
        // The timer runs 60000 ms with a tick every 1000 ms, so the label counts down through
        // about 60 whole seconds before onFinish.
        verifyTimer = new VerifyCodeTimer(60000, 1000);//一分钟
    }

    /**
     * The countdown drives only the resend label; the null checks skip updates once the view
     * binding has cleared the field.
     */
    private class VerifyCodeTimer extends CountDownTimer {

        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (null != tvVerifyionCode) {
                // The label is made unclickable on every tick, so no new code can be requested
                // until onFinish makes it clickable again.
                tvVerifyionCode.setClickable(false);
                // Integer division drops the fraction, e.g. 45300 ms remaining shows 45 before the
                // resend suffix.
                tvVerifyionCode.setText(millisUntilFinished / 1000 + "秒后重发");
            }
        }

        @Override
        public void onFinish() {
            if (null != tvVerifyionCode) {
                tvVerifyionCode.setText("重发验证码");
                tvVerifyionCode.setClickable(true);
            }
        }
    }

    @OnClick({R.id.tv_verifyion_code, R.id.btn_submit})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_verifyion_code:
                // An empty or whitespace-only number stops the request before any call or timer
                // start; no format check is made.
                if (StringUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showToast(R.string.please_enter_your_cell_phone_number);
                    return;
                }
                presenter.requestSmsCode(etPhone.getText().toString().trim());
                // The countdown starts right after the request is sent, without waiting for its
                // result.
                verifyTimer.start();
                break;
            case R.id.btn_submit:
                if (StringUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showToast(R.string.please_enter_your_cell_phone_number);
                    return;
                }
                // Submitting requires both the trimmed number and the trimmed code to be
                // non-empty; each failure shows its own message and returns.
                if (StringUtils.isEmpty(etVerificationCode.getText().toString().trim())) {
                    showToast(R.string.please_input_verification_code);
                    return;
                }
                presenter.changeMobile(etPhone.getText().toString().trim(), etVerificationCode.getText().toString().trim());
                break;


        }
    }

    /**
     * Set in initView and nulled in onDestroy, so it is null before the view is set up and after
     * the activity is destroyed.
     */
    private VerifyCodeTimer verifyTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_mobile;
    }

    @Override
    public void onMobileChanged(Object o) {
        // The number is read from the field at callback time, not from the value sent with the
        // request.
        AppStateUtils.setUsername(etPhone.getText().toString().trim());
        ToastUtils.showShort("提交成功");
        goBack();
    }

    @Override
    public void onTitleBarClick(View v, int action, String extra) {
        // Action 2 is the only one handled, and it leaves the screen.
        if (action == 2) {
            goBack();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from reaching the destroyed screen, and nulling the field makes a
        // second destroy pass skip this block.
        if (null != verifyTimer) {
            verifyTimer.cancel();
            verifyTimer = null;
        }
    }

    public static void launch(Activity activity) {

        activity.startActivity(new Intent(activity, ChangeMobileActivity.class));
    }
}
