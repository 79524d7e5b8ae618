/*
 * Runs account flows from Main, with popups closed by @Before. Covered are password sign-in, QQ
 * and WeChat sign-in followed by binding a phone, plain registration, registration with an invite
 * code that goes through real-name verification, and password reset. SMS codes are read with
 * host.backend().smsCode only after tv_verifyion_code is tapped and time advanced, since the code
 * exists only once requested. fillRegisterForm and bindPhone hold the shared form steps. Results
 * are checked on the current activity, on screen texts and through AppStateUtils.
 */
package com.valrovex.topten.ui.login;

import android.webkit.WebView;

import com.valrovex.topten.start.AppHost;
import com.valrovex.topten.ui.login.activity.BindMobileActivity;
import com.valrovex.topten.ui.login.activity.LoginActivity;
import com.valrovex.topten.ui.login.activity.PrivacyPolicyActivity;
import com.valrovex.topten.ui.login.activity.RealNameActivity;
import com.valrovex.topten.ui.main.activity.MainActivity;
import com.valrovex.topten.utils.AppStateUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs: sign in (password, WeChat, QQ), bind a phone, register (plain and invited with real name), reset a password. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Rule
    public final AppHost host = new AppHost();

    @Before
    public void openMain() {
        host.openMain();
        host.closePopups();
    }

    /** Fills the register form up to the region, as the user does after "Create account". */
    private void fillRegisterForm(String phone) {
        // While signed out, the Me tab shows the login screen, which holds the create-account
        // link.
        host.tap("Me");
        host.tap("tv_create_user");
        host.type("et_username", "Neo");
        host.type("et_phone", phone);
        host.tap("tv_verifyion_code");
        host.waitFor(800);
        // The code is fetched after the request and the wait, otherwise the backend has none for
        // this phone.
        host.type("et_verification_code", host.backend().smsCode(phone));
        host.type("et_password", "abcdef");
        host.tap("llAddress");
        // The region picker loads asynchronously; 确定 accepts its default, which the register test
        // expects to read "广东省广州市番禺区".
        host.waitFor(1200);
        host.tap("确定");
        // Ticks the agreement and stops there, leaving btn_confirm to each caller.
        host.tap("fl_agree");
    }

    @Test
    public void cartTabAsksForLoginAndSigningInOpensIt() {
        // A signed-out tap on Cart opens LoginActivity instead of the tab.
        host.tap("Cart");
        assertEquals(LoginActivity.class, host.current().getClass());
        host.type("et_username", "13800000000");
        host.type("et_password", "123456");
        host.tap("btn_sign_in");
        host.waitFor(1500);
        assertEquals(MainActivity.class, host.current().getClass());
        assertTrue(AppStateUtils.isLoggedIn());
        host.closePopups();
        host.tap("Cart");
        host.waitFor(800);
        assertEquals(MainActivity.class, host.current().getClass());
        // Once signed in, the same tab stays on Main and shows the empty-cart view.
        assertTrue("the cart is shown", host.find("cl_empty_view") != null);
    }

    @Test
    public void registeringWithCodeAndRegionSignsTheNewUserIn() {
        // the user came in through a task link whose query holds a bare key
        assertTrue(host.open("com.valrovex.topten://task?taskType=USER&ref"));
        host.waitFor(1000);
        host.closePopups();
        fillRegisterForm("13900000001");
        assertEquals("广东省广州市番禺区", host.text("tvAddress"));
        host.tap("btn_confirm");
        host.waitFor(1500);
        assertEquals(MainActivity.class, host.current().getClass());
        host.closePopups();
        host.tap("Me");
        host.waitFor(1000);
        assertEquals("13900000001", host.text("tv_mobile"));
    }

    @Test
    public void invitedPhoneRegistersThroughRealName() {
        fillRegisterForm("13900000009");
        // This phone arrives with the invite code prefilled.
        assertEquals("DEMO01", host.text("etInviteCode"));
        // The correct code is kept so it can be retyped after the refused attempt.
        String code = host.text("et_verification_code");
        host.type("et_verification_code", "0");
        // Even with a wrong code, confirm moves on to the real-name form; the refusal only shows
        // when that form is submitted.
        host.tap("btn_confirm");
        host.type("et_username", "张三");
        host.type("et_card", "11010519900101123X");
        host.tap("btn_confirm");
        host.waitFor(1500);
        assertNull("a refused code shows no success dialog", host.dialog());
        // Back returns to the register form, where the correct code is entered.
        host.back();
        host.type("et_verification_code", code);
        host.tap("btn_confirm");
        assertEquals(RealNameActivity.class, host.current().getClass());
        host.type("et_username", "张三");
        host.type("et_card", "11010519900101123X");
        host.tap("btn_confirm");
        host.waitFor(1500);
        // btn_can closes the success dialog, which leads to Main.
        host.tap("btn_can");
        host.waitFor(1000);
        assertEquals(MainActivity.class, host.current().getClass());
        assertEquals("13900000009", AppStateUtils.getUsername());
        assertTrue(AppStateUtils.isRealNameVerified());
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneSignsIn() {
        host.tap("Me");
        host.tap("tv_forget_password");
        host.type("et_phone", "13800000000");
        host.tap("tv_verifyion_code");
        host.waitFor(800);
        host.type("et_verification_code", host.backend().smsCode("13800000000"));
        host.type("et_new_password", "654321");
        host.type("et_new_password2", "654321");
        host.tap("btn_confirm");
        host.waitFor(1500);
        // A completed reset returns to the login screen.
        assertEquals(LoginActivity.class, host.current().getClass());
        host.type("et_username", "13800000000");
        host.type("et_password", "123456");
        host.tap("btn_sign_in");
        host.waitFor(1500);
        // The old password no longer signs in, and the user stays on the login screen for the
        // retry.
        assertFalse("the old password no longer signs in", AppStateUtils.isLoggedIn());
        host.type("et_password", "654321");
        host.tap("btn_sign_in");
        host.waitFor(1500);
        assertEquals(MainActivity.class, host.current().getClass());
        assertTrue(AppStateUtils.isLoggedIn());
    }

    /** On the bind screen: asks for the phone's code and binds with it. */
    private void bindPhone(String phone) {
        host.type("et_phone", phone);
        host.tap("tv_verifyion_code");
        host.waitFor(800);
        host.type("et_verification_code", host.backend().smsCode(phone));
        // btn_login binds the phone and signs in in one step.
        host.tap("btn_login");
        host.waitFor(1500);
    }

    @Test
    public void qqSignInBindsTheExistingAccountOfThePhone() {
        host.tap("Me");
        host.tap("fl_qq_sign");
        host.waitFor(800);
        // The QQ path opens the bind screen with TYPE 1; WeChat uses 2.
        assertEquals(1, host.current().getIntent().getIntExtra("TYPE", 0));
        bindPhone("13800000000");
        assertEquals(MainActivity.class, host.current().getClass());
        assertEquals("13800000000", AppStateUtils.getUsername());
        // The nickname comes from the account already tied to the phone, not from QQ.
        assertEquals("signs in as the phone's account", "Demo", AppStateUtils.getNickname());
    }

    @Test
    public void bindingAPhoneToAWeChatSignInOpensMain() {
        host.tap("Me");
        host.tap("fl_wechat_sign");
        host.waitFor(800);
        assertEquals("a new account asks for a phone", BindMobileActivity.class, host.current().getClass());
        assertEquals(2, host.current().getIntent().getIntExtra("TYPE", 0));
        assertFalse(AppStateUtils.isLoggedIn());
        bindPhone("13900000123");
        assertEquals(MainActivity.class, host.current().getClass());
        host.closePopups();
        host.tap("Me");
        host.waitFor(1000);
        assertEquals("13900000123", host.text("tv_mobile"));
        // A new account made through WeChat is named "WeChat user".
        assertEquals("WeChat user", host.text("tv_name"));
    }

    @Test
    public void registerScreenShowsThePrivacyPolicy() {
        host.relaunch();
        // Waits for Main's Categories tab to appear, so the relaunch has finished before popups
        // are closed.
        host.await("Categories");
        host.waitFor(500);
        host.closePopups();
        host.tap("Me");
        host.tap("tv_create_user");
        host.tap("tv_privacy_policy");
        assertEquals(PrivacyPolicyActivity.class, host.current().getClass());
        WebView page = (WebView) host.find("web_view");
        // The policy arrives as HTML data, not a URL, so the shadow's last loadDataWithBaseURL
        // call is searched.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<p>Privacy policy.</p>"));
    }
}
