/*
 * Drives the sign-up screen. It collects username, phone, verification code, password, address and
 * invite code, checks them, and hands them either to RegisterPresenterImpl or to RealNameActivity.
 * Clicks arrive through onClick, which switches on the view id. Presenter replies come back
 * through the RegisterView callbacks such as onPhoneInfo, onResult and onComplete. The address
 * picker and those callbacks share state in fields: the picked province, city and district, the
 * phone lookup result, and a flag that routes confirm to the real-name screen. A 60-second timer
 * locks the resend control after a code is requested.
 */
package com.valrovex.topten.ui.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.pickers.entity.City;
import com.example.pickers.entity.District;
import com.example.pickers.entity.Province;
import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.RealNameBean;
import com.valrovex.topten.bean.RegGetByPhoneBean;
import com.valrovex.topten.ui.login.contract.RegisterContract;
import com.valrovex.topten.ui.login.model.RegisterModel;
import com.valrovex.topten.ui.login.presenter.RegisterPresenterImpl;
import com.valrovex.topten.ui.main.activity.MainActivity;
import com.valrovex.topten.ui.me.activity.AgreementUserActivity;
import com.valrovex.topten.utils.AppStateUtils;
import com.valrovex.topten.widget.AddressPickerDialog;

public class RegisterActivity extends BaseActivity<RegisterPresenterImpl, RegisterModel> implements CommonTitleBar.CommonTitleBarListener,
        RegisterContract.RegisterView {


    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_agree)
    ImageView ivAgree;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.etInviteCode)
    EditText etInviteCode;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_verifyion_code)
    TextView tvVerifyionCode;

    /**
     * Result of looking up the entered phone. It stays null until onPhoneInfo receives a non-null
     * value, and it is passed unchanged to both confirm paths.
     */
    RegGetByPhoneBean regByPhoneInfo;
    private VerifyCodeTimer verifyCodeTimer;
    private String province;
    private String city;
    private String district;
    /**
     * Starts false and is only ever set true, by onPhoneInfo or onResult. Nothing here resets it,
     * so once it is set, every later confirm with an address opens RealNameActivity.
     */
    private boolean realNameRequired = false;

    public static void start(Activity context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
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
        // Presenter calls such as fetchUserInfo and sendCode report back to this view and model
        // through this attach.
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        // Counts down 60000 ms in 1000 ms steps, giving about sixty ticks of the resend label.
        verifyCodeTimer = new VerifyCodeTimer(60000L, 1000L);

        titlebar.setListener(this);
        ivAgree.setSelected(false);
        // Confirm stays disabled until the agreement mark is ticked through fl_agree.
        btnConfirm.setEnabled(false);
        presenter.fetchUserInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }


    @OnClick({R.id.btn_confirm, R.id.tv_verifyion_code, R.id.fl_agree, R.id.tv_service_user, R.id.tv_privacy_policy, R.id.llAddress})
    public void onClick(View view) {
        // Closes the keyboard on every handled click, including taps that only toggle the mark or
        // open a screen.
        hideSoftKeyboard();
        switch (view.getId()) {
            case R.id.fl_agree:
                // Confirm's enabled state follows the mark on each toggle, so confirm is enabled
                // exactly when the mark is selected.
                ivAgree.setSelected(!ivAgree.isSelected());
                if (!ivAgree.isSelected()) {
                    btnConfirm.setEnabled(false);
                } else {
                    btnConfirm.setEnabled(true);
                }
                break;
            case R.id.tv_verifyion_code:
                // The trimmed phone must be exactly 11 characters. For example, a 10-character
                // entry gets a toast and returns before any request or timer start.
                if (StringUtils.isEmpty(etPhone.getText().toString().trim()) || etPhone.getText().toString().trim().length() != 11) {
                    showToast(R.string.please_enter_your_cell_phone_number);
                    return;
                }
                // Sends the code and looks up the phone together. If the lookup returns data,
                // onPhoneInfo may switch confirm to the real-name path before the user taps it.
                presenter.sendCode(etPhone.getText().toString().trim());
                presenter.fetchRegByPhone(etPhone.getText().toString().trim());
                // Locks the resend control for the countdown. The early return above keeps a bad
                // number from locking it.
                verifyCodeTimer.start();
                break;
            case R.id.btn_confirm:
                // Fields are checked in the order username, phone, code, password, province. Only
                // the first empty one is reported. The phone length is not checked again here.
                if (StringUtils.isEmpty(etUsername.getText().toString().trim())) {
                    showToast(R.string.please_enter_your_username);
                    return;
                }
                if (StringUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showToast(R.string.please_enter_your_cell_phone_number);
                    return;
                }
                if (StringUtils.isEmpty(etVerificationCode.getText().toString().trim())) {
                    showToast(R.string.please_input_verification_code);
                    return;
                }
                if (StringUtils.isEmpty(etPassword.getText().toString().trim())) {
                    showToast(R.string.please_input_password);
                    return;
                }
                // Only province is required. City and district may be null, as after a pick with
                // no district.
                if (StringUtils.isEmpty(province)) {
                    showToast(R.string.set_login_address);
                } else if (realNameRequired) {
                    // Hands every entered value, the literal arguments and the lookup result to
                    // RealNameActivity instead of registering here.
                    RealNameActivity.startWithBean((Activity) context,
                            province,
                            city,
                            district,
                            etPhone.getText().toString().trim(),
                            etPassword.getText().toString().trim(),
                            etPassword.getText().toString().trim(),
                            etVerificationCode.getText().toString().trim(),
                            etInviteCode.getText().toString().trim(),
                            etUsername.getText().toString().trim(), null, null, null,null,null,1, regByPhoneInfo);
                } else {
                    // Registers directly, passing the lookup result, which is null if no lookup
                    // reply arrived.
                    presenter.registerWithInvite(regByPhoneInfo,
                            province,
                            city,
                            district,
                            etPhone.getText().toString().trim(),
                            etPassword.getText().toString().trim(),
                            etPassword.getText().toString().trim(),
                            etVerificationCode.getText().toString().trim(),
                            etInviteCode.getText().toString().trim(),
                            etUsername.getText().toString().trim(), null, null);
                }
                break;
            case R.id.llAddress:
                // A new dialog is built on each tap. Its listener writes the chosen names into the
                // fields that confirm reads.
                AddressPickerDialog addressPickerDlg = new AddressPickerDialog(this);
                addressPickerDlg.setHideProvince(false);
                addressPickerDlg.setHideCounty(false);
                addressPickerDlg.setAddressSelectListener(new AddressPickerDialog.AddressSelectListener() {
                    @Override
                    public void onInitFailed() {
                        showMessage("");
                    }

                    @Override
                    public void onAddressPicked(Province province1, City city1, District district1) {
                        // When there is no district, only province and city are written. A
                        // district from an earlier pick is cleared.
                        if (district1 == null) {
                            province = province1.getAreaName();
                            city = city1.getAreaName();
                            district = null;
                            tvAddress.setText(province + city);
                        } else {
                            province = province1.getAreaName();
                            city = city1.getAreaName();
                            district = district1.getAreaName();
                            tvAddress.setText(province + city + district);
                        }
                    }
                });
                // Reopens at the previous choice only when all three parts are set. After a pick
                // with no district, district is null, so the next open starts from the fixed
                // default again.
                if (!StringUtils.isEmpty(province) && !StringUtils.isEmpty(city) && !StringUtils.isEmpty(district)) {
                    addressPickerDlg.execute(province, city, district);
                } else {
                    // Preselected region when nothing has been chosen yet
                    addressPickerDlg.execute("广东省", "广州市", "番禺区");
                }
                break;
            case R.id.tv_service_user:
                AgreementUserActivity.start((Activity) context);
                break;
            case R.id.tv_privacy_policy:
                PrivacyPolicyActivity.start((Activity) context);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRegistered() {

    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onComplete() {
        // Stores the trimmed phone as the login name and posts the events before switching to
        // MainActivity.
        AppStateUtils.setLoginName(etPhone.getText().toString().trim());
        AppStateUtils.postSwitchViewEvent(0);
        AppStateUtils.postAppBasicEvent(true);
        MainActivity.start(this);
        MainActivity.currentTab = 1;
    }

    @Override
    public void onPhoneInfo(RegGetByPhoneBean info) {
        // A null reply is ignored, leaving any earlier info, invite code and flag as they were.
        if (info != null) {
            regByPhoneInfo = info;
            // Overwrites whatever invite code was typed. Concatenating with an empty string turns
            // the value into text.
            etInviteCode.setText("" + info.invitationCode);
            realNameRequired = true;
            // Relabels confirm to show that it now leads to the real-name step.
            btnConfirm.setText("实名认证");
        }
    }

    @Override
    public void onResult(BaseRespose response) {
        // Unboxes the response data as a double. Only a value of exactly 1 switches to the
        // real-name path; any other value leaves the state unchanged.
        if ((double) response.data == 1) {
            realNameRequired = true;
            btnConfirm.setText("实名认证");
        }
    }

    @Override
    public void onRealNameResult(RealNameBean bean) {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks once the screen is destroyed. Nulling the field drops the
        // timer.
        if (verifyCodeTimer != null) {
            verifyCodeTimer.cancel();
            verifyCodeTimer = null;
        }
    }

    @Override
    public void onTitleBarClick(View titlebar, int action, String value) {
        // Only action 2 is handled, by going back. Other actions are ignored.
        switch (action) {
            case 2:
                RegisterActivity.this.goBack();
                break;
        }
    }

    /**
     * Updates the resend control during the countdown. Both callbacks check the view for null
     * because unbind clears tvVerifyionCode.
     */
    private class VerifyCodeTimer extends CountDownTimer {

        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvVerifyionCode != null) {
                tvVerifyionCode.setClickable(false);
                // Integer division gives whole seconds; for example, 45300 ms left shows 45.
                // Clickable is turned off on each tick, so taps during the countdown do nothing.
                tvVerifyionCode.setText(millisUntilFinished / 1000 + "秒后重发");
            }
        }

        @Override
        public void onFinish() {
            if (tvVerifyionCode != null) {
                tvVerifyionCode.setText("重发验证码");
                // Restores the resend label and makes the control clickable again, so a new code
                // can be requested.
                tvVerifyionCode.setClickable(true);
            }
        }
    }
}
