/*
 * Collects a real name and ID card number and sends them down one of three presenter paths:
 * real-name verification for a signed-in user, registration with an invite record when the
 * registration mode is 1, or plain account registration otherwise. Registration data arrives as
 * intent extras from start() or startWithBean() and is copied into fields in initView(). Presenter
 * results come back through the RegisterView callbacks, which set realNameSuccess and show a
 * non-cancelable dialog; its button then either leaves the screen or opens MainActivity. A
 * signed-in, already verified user sees the stored data read-only, with no confirm button.
 */
package com.valrovex.topten.ui.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrovex.common.base.BaseActivity;
import com.valrovex.common.basebean.BaseRespose;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonwidget.CommonTitleBar;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.RealNameBean;
import com.valrovex.topten.bean.RegGetByPhoneBean;
import com.valrovex.topten.dialog.RealNameDialog;
import com.valrovex.topten.ui.login.contract.RegisterContract;
import com.valrovex.topten.ui.login.model.RegisterModel;
import com.valrovex.topten.ui.login.presenter.RegisterPresenterImpl;
import com.valrovex.topten.ui.main.activity.MainActivity;
import com.valrovex.topten.utils.AppStateUtils;

/**
 * description ： 实名
 */

public class RealNameActivity extends BaseActivity<RegisterPresenterImpl, RegisterModel> implements CommonTitleBar.CommonTitleBarListener, RegisterContract.RegisterView {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.et_card)
    EditText etCard;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Shown after a successful verification or registration; what its button does depends on
     * realNameSuccess.
     */
    RealNameDialog realNameDialog;
    RealNameDialog extraDialog;
    /**
     * Invite record used by registerWithInvite; null when the screen was opened with start(),
     * unless onPhoneInfo() supplies one.
     */
    RegGetByPhoneBean regInfo;
    /**
     * These defaults do not survive initView(): getStringExtra returns null for an extra that was
     * never put, so a missing key leaves the field null.
     */
    private String province = "";
    private String city = "";
    private String area = "";
    private String mobile = "";
    private String password = "";
    private String repeatPassword = "";
    private String code = "";
    private String invitationCode = "";
    private String nick = "";
    private String verificationCode = "";
    private String head = "";
    private int type = 0;
    private String qqId = "";
    private String weChatId = "";
    private int regMode = 0;
    /**
     * Set by the callback just before the dialog is shown: true after verification, false after
     * registration.
     */
    private boolean realNameSuccess = false;

    /**
     * The extra keys here must match those read in initView(); the verification code goes under
     * etVerificationCode and the registration mode under isT.
     */
    public static void start(Activity activity, String province, String city, String area, String mobile, String password, String repeatPassword, String code, String invitationCode, String nick, String etVerificationCode, String head, Integer type, String qqId, String weChatId, Integer regMode) {
        Intent intent = new Intent(activity, RealNameActivity.class);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("area", area);
        intent.putExtra("mobile", mobile);
        intent.putExtra("password", password);
        intent.putExtra("repeatPassword", repeatPassword);
        intent.putExtra("code", code);
        intent.putExtra("invitationCode", invitationCode);
        intent.putExtra("nick", nick);
        intent.putExtra("etVerificationCode", etVerificationCode);
        intent.putExtra("head", head);
        intent.putExtra("type", type);
        intent.putExtra("qqId", qqId);
        intent.putExtra("weChatId", weChatId);
        intent.putExtra("isT", regMode);
        activity.startActivity(intent);
    }

    /**
     * Same extras as start(), plus regInfo under mData, which initView() reads back with
     * getSerializableExtra.
     */
    public static void startWithBean(Activity activity, String province, String city, String area, String mobile, String password, String repeatPassword, String code, String invitationCode, String nick, String etVerificationCode, String head, Integer type, String qqId, String weChatId, Integer regMode, RegGetByPhoneBean regInfo) {
        Intent intent = new Intent(activity, RealNameActivity.class);
        intent.putExtra("province", province);
        intent.putExtra("city", city);
        intent.putExtra("area", area);
        intent.putExtra("mobile", mobile);
        intent.putExtra("password", password);
        intent.putExtra("repeatPassword", repeatPassword);
        intent.putExtra("code", code);
        intent.putExtra("invitationCode", invitationCode);
        intent.putExtra("nick", nick);
        intent.putExtra("mData", regInfo);
        intent.putExtra("etVerificationCode", etVerificationCode);
        intent.putExtra("head", head);
        intent.putExtra("type", type);
        intent.putExtra("qqId", qqId);
        intent.putExtra("weChatId", weChatId);
        intent.putExtra("isT", regMode);
        activity.startActivity(intent);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        immersionBar.titleBar(topView)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_realname;
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void initView() {
        titlebar.setListener(this);

        province = getIntent().getStringExtra("province");
        city = getIntent().getStringExtra("city");
        area = getIntent().getStringExtra("area");
        mobile = getIntent().getStringExtra("mobile");
        password = getIntent().getStringExtra("password");
        repeatPassword = getIntent().getStringExtra("repeatPassword");
        code = getIntent().getStringExtra("code");
        invitationCode = getIntent().getStringExtra("invitationCode");
        nick = getIntent().getStringExtra("nick");
        regInfo = (RegGetByPhoneBean) getIntent().getSerializableExtra("mData");
        verificationCode = getIntent().getStringExtra("etVerificationCode");
        head = getIntent().getStringExtra("head");
        // type and regMode fall back to 0 when absent, so a missing mode takes the plain
        // registration path in onClick().
        type = getIntent().getIntExtra("type", 0);
        qqId = getIntent().getStringExtra("qqId");
        weChatId = getIntent().getStringExtra("weChatId");
        regMode = getIntent().getIntExtra("isT", 0);

        // Already verified: show the stored data read-only
        if (AppStateUtils.isLoggedIn() && AppStateUtils.isRealNameVerified()) {
            // Both conditions must hold; a signed-in user who is not yet verified keeps the
            // editable form and the button, which then takes the verifyRealName path.
            btnConfirm.setVisibility(View.GONE);
            etCard.setText(AppStateUtils.getIdCard());
            etUsername.setText(AppStateUtils.getRealName());
            etCard.setEnabled(false);
            etUsername.setEnabled(false);
        }

        // The dialog view is inflated without a parent and kept, so its button can be found and
        // wired below.
        View view = getLayoutInflater().inflate(R.layout.dialog_real_name, null);
        realNameDialog = new RealNameDialog(this, 0, 0, view, R.style.DialogThemeCop);
        // Not cancelable, so back presses and outside touches do not close it; only btn_can does,
        // and that always runs one of the two branches.
        realNameDialog.setCancelable(false);
        Button btn_can = (Button) view.findViewById(R.id.btn_can);
        btn_can.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                realNameDialog.dismiss();
                // A verification closes this screen. A registration stores the mobile number, posts
                // the events and opens MainActivity without finishing this activity here.
                if (realNameSuccess) {
                    goBack();
                } else {
                    AppStateUtils.setLoginName(mobile);
                    AppStateUtils.postSwitchViewEvent(0);
                    AppStateUtils.postAppBasicEvent(true);
                    MainActivity.start(RealNameActivity.this);
                }
            }
        });
    }

    @OnClick(R.id.btn_confirm)
    public void onClick(View v) {
        hideSoftKeyboard();
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Name is checked before card number; the first empty trimmed field shows a toast
                // and nothing is sent.
                if (StringUtils.isEmpty(etUsername.getText().toString().trim())) {
                    showToast(R.string.input_realname);
                    return;
                }
                if (StringUtils.isEmpty(etCard.getText().toString().trim())) {
                    showToast(R.string.please_enter_your_id_number);
                    return;
                }
                // Sign-in state is read at click time, not taken from the intent, so a signed-in
                // user always gets verification even if registration extras were passed.
                if (AppStateUtils.isLoggedIn()) {
                    presenter.verifyRealName(etCard.getText().toString().trim(), etUsername.getText().toString().trim(), AppStateUtils.getUsername());
                } else {
                    if (regMode == 1) {
                        // Registration mode 1 relies on regInfo from startWithBean() or
                        // onPhoneInfo(); the trimmed name and card number are passed last.
                        presenter.registerWithInvite(regInfo, province, city, area, mobile, password, repeatPassword, code, invitationCode, nick, etUsername.getText().toString().trim(), etCard.getText().toString().trim());
                    } else {
                        // Concatenating with an empty string turns a null head into the text null.
                        presenter.registerAccount(mobile, verificationCode, "" + head, nick, type, qqId, weChatId, etUsername.getText().toString().trim(), etCard.getText().toString().trim());
                    }
                }

                break;
        }
    }

    @Override
    public void onTitleBarClick(View v, int action, String title) {
        if (action == 2) {
            goBack();
        }
    }

    @Override
    public void onComplete() {
        // Registration with the invite record done: same dialog as a plain registration.
        onRegistered();
    }

    @Override
    public void onRegistered() {
        // Resetting the flag makes the dialog button take the registration branch even after an
        // earlier verification result.
        realNameSuccess = false;
        realNameDialog.show();
    }

    @Override
    public void onPhoneInfo(RegGetByPhoneBean regInfo) {
        // A null record is ignored, so any regInfo from the intent is kept.
        if (regInfo != null) {
            this.regInfo = regInfo;
        }
    }

    @Override
    public void onResult(BaseRespose model) {

    }

    @Override
    public void onRealNameResult(RealNameBean bean) {
        // A null bean shows nothing and leaves the form as it is.
        if (bean != null) {
            realNameSuccess = true;
            realNameDialog.show();
        }
    }


    @Override
    public void onFailure() {
        // A refusal keeps the user on this screen with the server's message; the dialog is only for
        // a registration or verification that went through.
    }
}
