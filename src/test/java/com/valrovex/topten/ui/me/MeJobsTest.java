/*
 * Signs in and opens the Me tab before each test. Tests cover the dashboard and its entries,
 * transaction snapshots, anti-fake validation orders, and the settings screens: log out,
 * cancellation, cache, agreement, password and phone changes. Each UI step is confirmed on the
 * backend through host.api and host.data. validation() finds a validation order by id in the first
 * listOrder page, and cancelDay() reads cancel_day from the user information. openValidations and
 * scrollToEnd set up the validation list that four tests share.
 */
package com.valrovex.topten.ui.me;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.valrovex.topten.start.AppHost;
import com.valrovex.topten.ui.main.activity.MainActivity;
import com.valrovex.topten.ui.me.activity.AddValidationActivity;
import com.valrovex.topten.ui.me.activity.AgreementUserActivity;
import com.valrovex.topten.ui.me.activity.CancellationActivity;
import com.valrovex.topten.ui.me.activity.ChangeMobileActivity;
import com.valrovex.topten.ui.me.activity.ChangePasswordActivity;
import com.valrovex.topten.ui.me.activity.SetUpActivity;
import com.valrovex.topten.ui.me.activity.TransactionSnapshotActivity;
import com.valrovex.topten.ui.me.activity.TransactionSnapshotItemActivity;
import com.valrovex.topten.ui.me.activity.ValidationActivity;
import com.valrovex.topten.ui.order.activity.MyOrderActivity;
import com.valrovex.topten.ui.personalinformation.activity.CollectionActivity;
import com.valrovex.topten.ui.systemmessage.activity.SystemMessageActivity;
import com.valrovex.topten.utils.AppStateUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab's jobs, from the signed-in dashboard through the settings screens. */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    @Rule
    public final AppHost host = new AppHost();

    @Before
    public void openMeTab() {
        host.signedInOn("Me");
    }

    /**
     * Reads data.cancel_day from the signed-in user's information; the withdrawal test expects 20
     * and then 15.
     */
    private int cancelDay() throws Exception {
        return host.api("api/user/information").getAsJsonObject("data").get("cancel_day").getAsInt();
    }

    @Test
    public void dashboardShowsTheSignedInUser() {
        assertEquals("Demo", host.text("tv_name"));
        assertEquals("13800000000", host.text("tv_mobile"));
        assertEquals("200", host.text("tv_integral"));
        // The wallet is shown in its number form, "500.0", not as a whole amount.
        assertEquals("500.0", host.text("tv_wallet"));
    }

    @Test
    public void dashboardEntriesOpenTheirScreens() {
        host.tap("To pay");
        assertEquals(MyOrderActivity.class, host.current().getClass());
        host.back();
        host.tap("ll_collection");
        assertEquals(CollectionActivity.class, host.current().getClass());
        host.back();
        host.tap("My messages");
        assertEquals(SystemMessageActivity.class, host.current().getClass());
        host.back();
        host.tap("Authenticity check");
        assertEquals(ValidationActivity.class, host.current().getClass());
        host.back();
        host.tap("Spokesman");
        WebView web = (WebView) host.find("webView");
        boolean[] answered = {false};
        // The same null-callback check as the home notice page, here on the Spokesman web screen.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> answered[0] = uris == null, null);
        host.tap("tv_cancel");
        assertTrue("a file request closed with no source chosen is answered", answered[0]);
    }

    @Test
    public void transactionSnapshotOfAnOrderedProduct() throws Exception {
        // Places an order through the pay endpoint before touching the UI, so the order list holds
        // "手机壳 透明".
        host.data("api/order/pay", "addressid", "1", "paytype", "2",
                "json", "[{\"shopid\":1,\"logisticsId\":1,\"goodsList\":[{\"id\":3,\"skuid\":301,\"number\":1}]}]");
        host.tap("ll_order");
        host.waitFor(800);
        host.tap("手机壳 透明");
        host.waitFor(500);
        host.tap("ll_transaction_snapshot");
        assertEquals(TransactionSnapshotActivity.class, host.current().getClass());
        host.tap("Transaction snapshot");
        host.waitFor(500);
        assertEquals(TransactionSnapshotItemActivity.class, host.current().getClass());
        assertEquals("手机壳 透明", host.text("tv_title"));
    }

    /** Opens the validation orders (seed: id 4 validated, 3 in transit, 2 awaiting the courier number, 1 unpaid). */
    private void openValidations() {
        host.tap("Authenticity check");
        host.waitFor(500);
        assertEquals(ValidationActivity.class, host.current().getClass());
    }

    private void scrollToEnd() {
        ((RecyclerView) host.find("recyclerView")).scrollToPosition(3);
        host.waitFor(100);
    }

    private JsonObject validation(int id) throws Exception {
        // Searches the first page of up to 10; an id not found fails with an AssertionError that
        // names it.
        for (JsonElement v : host.data("api/antifake/listOrder", "pageNumber", "1", "pageSize", "10").getAsJsonObject().getAsJsonArray("list")) {
            if (v.getAsJsonObject().get("id").getAsInt() == id) {
                return v.getAsJsonObject();
            }
        }
        throw new AssertionError("no validation order " + id);
    }

    @Test
    public void validationOrdersShowTheirStates() {
        openValidations();
        // The top two rows, checked right after opening.
        assertEquals("[验证完成, 运输中]", host.texts("order_status_tv").subList(0, 2).toString());
        scrollToEnd();
        List<String> states = host.texts("order_status_tv");
        // The last two rows, taken from the end of the list, since the scroll changes which rows
        // are bound.
        assertEquals("[未填写快递单号, 未付款]", states.subList(states.size() - 2, states.size()).toString());
    }

    @Test
    public void courierNumberWithTheCompanyPicker() throws Exception {
        openValidations();
        scrollToEnd();
        host.tap("快递单号");
        host.type("kuaidi_number_editText", "YT123456");
        host.tap("wuliu_ll");
        // Swiping from 顺丰 moves the picker; 确定 then keeps the company it stops on, which reads 中通.
        assertTrue(host.swipe("顺丰"));
        host.tap("确定");
        assertEquals("中通", host.text("wuliu_tv"));
        host.tap("OK");
        host.waitFor(500);
        // The number field is gone, so the dialog closed after OK.
        assertEquals(null, host.find("kuaidi_number_editText"));
        scrollToEnd();
        assertFalse("the list shows the new state", host.texts("order_status_tv").contains("未填写快递单号"));
        JsonObject v = validation(2);
        // The backend now holds state 2, the typed number, and logistics id "2" for the chosen
        // company.
        assertEquals(2, v.get("order_state").getAsInt());
        assertEquals("YT123456", v.get("express_id").getAsString());
        assertEquals("2", v.get("logistics_id").getAsString());
    }

    @Test
    public void confirmReceiptOfAValidatedItem() throws Exception {
        openValidations();
        // 确认收货 shows on the top row, which is order 4.
        host.tap("确认收货");
        host.waitFor(500);
        assertEquals(ValidationActivity.class, host.current().getClass());
        assertEquals(1, validation(4).get("is_receipt").getAsInt());
    }

    @Test
    public void requestAValidationOfAnOrder() throws Exception {
        // An order must exist before one of its items can be picked for validation.
        host.data("api/order/pay", "addressid", "1", "paytype", "2",
                "json", "[{\"shopid\":1,\"logisticsId\":1,\"goodsList\":[{\"id\":3,\"skuid\":301,\"number\":1}]}]");
        openValidations();
        host.tap("sure_btn");
        host.waitFor(800);
        host.tap("select_img_btn");
        // select_img_btn picks the order's item and this sure_btn confirms it, opening
        // AddValidationActivity.
        host.tap("sure_btn");
        host.waitFor(500);
        assertEquals(AddValidationActivity.class, host.current().getClass());
        host.tap("select_send_back_platform");
        host.tap("choose_address_ll");
        host.waitFor(500);
        host.tap("ll_root");
        host.waitFor(500);
        // The total is shown only once a return address is chosen.
        assertEquals("¥ 38", host.text("total_text"));
        host.tap("validation_img");
        host.tap("tv_select_from_the_album");
        // pick returns true when the photo reaches the album picker.
        assertTrue(host.pick(host.photo("paper.jpg")));
        host.waitFor(800);
        host.type("anPaperCode_et", "P0005");
        host.type("manufacturerName_et", "手机壳");
        host.type("anSn_et", "SN0005");
        host.tap("commit_btn");
        host.tap("余额付款");
        // Pays from the balance; the app then returns to ValidationActivity.
        host.tap("btn_determine");
        host.waitFor(800);
        assertEquals(ValidationActivity.class, host.current().getClass());
        // The new request is order 5, stored with state 1 and the entered paper code and picture.
        JsonObject v = validation(5);
        assertEquals(1, v.get("order_state").getAsInt());
        assertEquals("P0005", v.get("an_paper_code").getAsString());
        assertTrue(v.get("an_paper_pic").getAsString().length() > 0);
    }

    @Test
    public void logOutEndsTheSession() throws Exception {
        // The session is captured before logout so it can be tried afterwards.
        String session = AppStateUtils.getSessionId();
        host.tap("Settings");
        assertEquals(SetUpActivity.class, host.current().getClass());
        host.tap("btn_exit");
        host.waitFor(500);
        assertEquals(MainActivity.class, host.current().getClass());
        assertTrue(com.valrovex.common.commonutils.StringUtils.isEmpty(AppStateUtils.getSessionId()));
        // The old session now gets code 0, unlike the 1 a successful login returns below.
        assertEquals("0", host.api("api/user/information", "sessionId", session).get("code").getAsString());
    }

    @Test
    public void withdrawThenApplyForCancellation() throws Exception {
        host.tap("Settings");
        host.tap("btn_cancellation");
        assertEquals(CancellationActivity.class, host.current().getClass());
        host.tap("btn_submit");
        host.waitFor(500);
        // The first submit returns to settings, and the backend then reports 20.
        assertEquals(SetUpActivity.class, host.current().getClass());
        assertEquals(20, cancelDay());
        host.tap("btn_cancellation");
        host.tap("tv_determine");
        host.waitFor(500);
        assertEquals(CancellationActivity.class, host.current().getClass());
        // Choosing cancellation again and confirming tv_determine reopens the cancellation screen,
        // with 15 reported.
        assertEquals(15, cancelDay());
    }

    @Test
    public void settingsClearTheCacheAndShowTheAgreement() {
        host.tap("Settings");
        host.tap("清除缓存");
        // showedToast is true if any toast with this text was shown, so later toasts do not hide
        // it.
        assertTrue(ShadowToast.showedToast("清除成功"));
        host.tap("平台协议书");
        assertEquals(AgreementUserActivity.class, host.current().getClass());
        WebView page = (WebView) host.find("web_view");
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<p>User agreement.</p>"));
    }

    @Test
    public void changePasswordWithSmsCode() throws Exception {
        host.tap("Settings");
        host.tap("修改密码");
        assertEquals(ChangePasswordActivity.class, host.current().getClass());
        host.tap("tv_verifyion_code");
        host.waitFor(500);
        host.type("et_verification_code", host.backend().smsCode("13800000000"));
        host.type("et_new_password", "654321");
        host.type("et_confirm_new_password", "654320");
        host.tap("btn_submit");
        host.waitFor(500);
        // A confirmation that differs by one digit keeps the user on the form.
        assertEquals("a differing confirmation is refused", ChangePasswordActivity.class, host.current().getClass());
        host.type("et_confirm_new_password", "654321");
        host.tap("btn_submit");
        host.waitFor(500);
        assertEquals(SetUpActivity.class, host.current().getClass());
        // The backend accepts the new password for this phone.
        assertEquals("1", host.api("api/user/login", "mobile", "13800000000", "password", "654321").get("code").getAsString());
    }

    @Test
    public void changeTheBoundPhone() throws Exception {
        host.tap("view_personal_data");
        host.tap("ll_mobile");
        assertEquals(ChangeMobileActivity.class, host.current().getClass());
        host.type("et_phone", "13900000001");
        host.tap("tv_verifyion_code");
        host.waitFor(500);
        host.type("et_verification_code", "0");
        host.tap("btn_submit");
        host.waitFor(500);
        // A wrong code leaves the user on the form, and the phone stays bound.
        assertEquals("a wrong code changes nothing", ChangeMobileActivity.class, host.current().getClass());
        host.type("et_verification_code", host.backend().smsCode("13900000001"));
        host.tap("btn_submit");
        host.waitFor(500);
        assertTrue(host.current() instanceof com.valrovex.topten.ui.personalinformation.activity.PersonalInformationActivity);
        assertEquals("13900000001", AppStateUtils.getUsername());
        // The new phone signs in with the unchanged password, 123456.
        assertEquals("1", host.api("api/user/login", "mobile", "13900000001", "password", "123456").get("code").getAsString());
    }
}
