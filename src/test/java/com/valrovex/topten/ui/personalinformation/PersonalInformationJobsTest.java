/*
 * Exercises the Me area end to end under Robolectric. Each test starts signed in on the Me tab,
 * taps through the app's screens via AppHost, and checks both what is shown and what the backend
 * stores, reading it back with host.data. Some tests first seed data through direct backend calls
 * (extra addresses, favourites, bank cards, a second account) so the screens load with it. The
 * helpers read addresses, match lines of the visible-view dump, tap the n-th of several views
 * sharing an id, register another account, and reach checkout or the title bar's unnamed button.
 */
package com.valrovex.topten.ui.personalinformation;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrovex.topten.start.AppHost;
import com.valrovex.topten.ui.main.activity.MainActivity;
import com.valrovex.topten.utils.AppStateUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The "Me" area's jobs, each from the Me tab through the app's own screens against the backend
 * stand-in: profile, addresses, favourites, history, coupons, VIP centre and the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInformationJobsTest {

    /**
     * Every step goes through this rule: taps, typing, view lookups, waits and calls to the
     * backend.
     */
    @Rule
    public final AppHost host = new AppHost();

    /**
     * Each test begins signed in with the Me tab shown.
     */
    @Before
    public void signInAndOpenMe() {
        host.signedInOn("Me");
    }

    @Test
    public void profileNicknameEditReachesBackend() throws Exception {
        host.tap("view_personal_data");
        host.waitFor(300);
        // The profile shows the signed-in account's mobile, 13800000000, which later tests also
        // expect on its address.
        assertTrue(shown("tv_phone", "13800000000"));
        host.type("et_nickname", "Neo");
        host.tap("tvSave");
        host.waitFor(500);
        // The save is checked at the backend, where the nickname is stored under userExtend.nick.
        assertEquals("Neo", host.data("api/user/information").getAsJsonObject().getAsJsonObject("userExtend").get("nick").getAsString());
    }

    @Test
    public void avatarPickedFromTheAlbumIsUploadedIntoTheUserInfo() throws Exception {
        host.tap("view_personal_data");
        host.tap("ll_my_head");
        host.tap("Choose from album");
        // The album choice goes to the picker. After the wait, the upload path is expected in the
        // user info that AppStateUtils holds.
        assertTrue(host.pick(host.photo("album.jpg")));
        host.waitFor(800);
        assertTrue("the Me header's user info holds the upload", AppStateUtils.getHead().startsWith("upload/head/"));
    }

    @Test
    public void newAddressWithRegionPickerIsSavedAndListed() throws Exception {
        host.tap("Delivery addresses");
        host.waitFor(500);
        host.tap("btn_new_address");
        host.type("et_name", "Ann");
        host.type("et_mobile", "13900000001");
        host.type("et_detailed_address", "Road 2");
        host.tap("btn_preservation");
        // Saving before a region is picked is refused with a toast. The region picker's confirm
        // then accepts its preselected province, city and district, which the assertion below
        // expects.
        assertEquals("Please select the area", host.toast());
        host.tap("ll_address");
        host.waitFor(800);
        host.tap("确定");
        host.waitFor(500);
        host.tap("btn_preservation");
        host.waitFor(800);
        // The account already has one address, so the new one is second in the list.
        JsonObject saved = addresses().get(1).getAsJsonObject();
        assertEquals("Ann|13900000001|广东省|广州市|番禺区|Road 2", saved.get("name").getAsString() + "|" + saved.get("mobile").getAsString()
                + "|" + saved.get("province").getAsString() + "|" + saved.get("city").getAsString() + "|" + saved.get("region").getAsString()
                + "|" + saved.get("detailed_address").getAsString());
        assertTrue("back on the list", shown("tv_mobile", "13900000001"));
    }

    @Test
    public void addressEditedFromItsRow() throws Exception {
        host.tap("Delivery addresses");
        host.waitFor(500);
        // Edits the only row, the account's existing address. Just the name changes, and the
        // mobile, region and detail must survive.
        host.tap("tv_edit");
        host.type("et_name", "Demo Two");
        host.tap("btn_preservation");
        host.waitFor(500);
        JsonObject saved = addresses().get(0).getAsJsonObject();
        assertEquals("Demo Two|13800000000|番禺区|市桥街 1 号", saved.get("name").getAsString() + "|" + saved.get("mobile").getAsString()
                + "|" + saved.get("region").getAsString() + "|" + saved.get("detailed_address").getAsString());
        assertTrue("the list shows the edit", shown("tv_name", "收货人：Demo Two"));
    }

    @Test
    public void addressesClearedFromTitleBarAfterConfirm() throws Exception {
        host.tap("Delivery addresses");
        host.waitFor(500);
        host.tap("Clear");
        host.tap("tv_determine");
        host.waitFor(500);
        assertEquals(0, addresses().size());
        assertTrue(!shown("tv_mobile", "13800000000"));
    }

    @Test
    public void addressRowSetsDefaultThenDeletesAfterConfirm() throws Exception {
        // Adds a second, non-default address for Bob directly, so the list has the account's own
        // address at row 0 and Bob at row 1.
        host.data("api/address/save", "province", "北京市", "city", "北京市", "region", "朝阳区", "detailedAddress", "Road 3",
                "name", "Bob", "mobile", "13900000002", "defaulted", "0");
        host.tap("Delivery addresses");
        host.waitFor(500);
        // Row 1's default switch makes Bob the default; row 0, the old address, is then deleted
        // after confirming.
        tapNth("ll_default", 1);
        host.waitFor(500);
        assertEquals(1, addresses().get(1).getAsJsonObject().get("defaulted").getAsInt());
        tapNth("tv_delete", 0);
        host.tap("tv_determine");
        host.waitFor(500);
        assertEquals(1, addresses().size());
        assertEquals("Bob", addresses().get(0).getAsJsonObject().get("name").getAsString());
        assertTrue(!shown("tv_mobile", "13800000000"));
    }

    @Test
    public void twoFavouriteGoodsRemovedInOneVisit() throws Exception {
        // Marks goods 1 and 2 as favourites before the list opens.
        host.data("api/goods/isCollect", "id", "1");
        host.data("api/goods/isCollect", "id", "2");
        host.tap("ll_collection");
        host.waitFor(500);
        assertTrue(shown("tv_content", "6.5 inch screen, 128G storage."));
        // After the first removal the remaining row moves up, so index 0 is tapped both times.
        tapNth("tv_cancel", 0);
        host.waitFor(500);
        tapNth("tv_cancel", 0);
        host.waitFor(500);
        assertEquals(0, host.data("api/goods/pageCollect").getAsJsonObject().getAsJsonArray("list").size());
        assertTrue(host.all("tv_title").isEmpty());
    }

    @Test
    public void browsingHistoryShowsViewedGoods() throws Exception {
        // Opening goods 2's detail through the backend records it in the browsing history.
        host.data("api/goods/detail", "id", "2");
        host.tap("Browsing history");
        host.waitFor(500);
        assertTrue(shown("tv_title", "T10 蓝牙耳机"));
    }

    @Test
    public void couponClaimedInCentreShowsInMyCoupons() throws Exception {
        host.tap("ll_coupon");
        host.tap("tvGetCoupon");
        host.waitFor(500);
        // Claims the first coupon in the centre. The two backs return to Me, so the coupon list
        // reopens and loads again.
        tapNth("ivOperation", 0);
        host.waitFor(500);
        assertEquals(1, host.data("v2/api/discount/user/one", "state", "0").getAsJsonObject().getAsJsonArray("list").size());
        host.back();
        host.back();
        host.tap("ll_coupon");
        host.waitFor(500);
        assertTrue(shown("tvCouponName", "满199元减20元券"));
    }

    @Test
    public void couponGivenToAnotherUserLeavesMyList() throws Exception {
        // A second account must exist to receive the coupon; coupon 1 is then given to the
        // signed-in user directly.
        register("13900000003");
        host.data("api/discount/add", "id", "1");
        host.tap("ll_coupon");
        host.waitFor(500);
        tapNth("viewShare", 0);
        host.type("etShareUser", "13900000003");
        host.tap("ivShareRightNow");
        host.waitFor(500);
        // After sharing it to 13900000003, the user's state 0 coupon list is empty.
        assertEquals(0, host.data("v2/api/discount/user/one", "state", "0").getAsJsonObject().getAsJsonArray("list").size());
        assertTrue(!shown("tvCouponName", "满199元减20元券"));
    }

    @Test
    public void addressPickedForAnOrderShowsAtCheckout() throws Exception {
        host.data("api/address/save", "province", "北京市", "city", "北京市", "region", "朝阳区", "detailedAddress", "Road 3",
                "name", "Bob", "mobile", "13900000002", "defaulted", "0");
        // Bob's address is added before checkout, so the address list has a second row to pick.
        buyPhoneNow();
        host.tap("cl_address");
        host.waitFor(500);
        tapNth("ll_root", 1);
        // Checkout shows the name, then province, city, region and detail joined without
        // separators.
        assertEquals("Bob|北京市北京市朝阳区Road 3", host.text("tv_address_name") + "|" + host.text("tv_address_detailed"));
    }

    @Test
    public void couponCentreOpensTheLastCouponsRules() throws Exception {
        host.tap("ll_coupon");
        host.tap("tvGetCoupon");
        host.waitFor(500);
        // Scrolls the list so its last rows are laid out before the last tvRule is taken from
        // all().
        host.scroll("rvMyCoupon");
        tapNth("tvRule", host.all("tvRule").size() - 1);
        assertTrue(host.all("tvRuleContent").size() == 1);
    }

    @Test
    public void couponExchangedWithCoins() throws Exception {
        host.tap("Home");
        host.tap("步数兑换");
        host.waitFor(500);
        // Coins drop from 10.0 to 5.0 and the coupon count rises from 0 to 1, so one coupon costs
        // 5 coins.
        assertEquals("¥10.0|0", host.text("tvCoin") + "|" + host.text("tvCouponNum"));
        assertTrue(shown("tvOperation", "5元兑换"));
        host.tap("iv1");
        host.waitFor(500);
        host.tap("tvExchange");
        host.waitFor(500);
        assertEquals("¥5.0|1", host.text("tvCoin") + "|" + host.text("tvCouponNum"));
        assertEquals(1, host.data("v2/api/discount/user/one", "state", "0").getAsJsonObject().getAsJsonArray("list").size());
    }

    @Test
    public void pointsRecordsListAnOrdersDeduction() throws Exception {
        buyPhoneNow();
        // Switches the points deduction on before the order is placed.
        host.tap("iv_deduction");
        host.tap("btn_place_order");
        host.await("支付宝支付");
        host.tap("支付宝支付");
        host.tap("btn_determine");
        host.waitFor(500);
        // Backs out one screen at a time until the main screen, wherever payment left the app.
        while (!(host.current() instanceof MainActivity)) {
            host.back();
        }
        host.tap("Me");
        // the Me tab reloads the user behind a progress dialog
        host.waitFor(500);
        host.tap("ll_integral");
        host.waitFor(500);
        // The points page shows 100 and lists this order's deduction.
        assertEquals("100", host.text("tv_integral"));
        assertTrue(host.find("Order points deduction") != null);
    }

    @Test
    public void distributionPageOpensWithTheSession() {
        host.tap("My distribution");
        // The distribution page loads a URL ending in the current session id followed by
        // &headerStatus=2.
        assertTrue(shadowOf((WebView) host.find("webView")).getLastLoadedUrl().endsWith(AppStateUtils.getSessionId() + "&headerStatus=2"));
    }

    @Test
    public void vipRulePagerKeepsFourPagesAcrossResumes() {
        host.tap("VIP centre");
        host.waitFor(500);
        // Opens the upgrade screen and comes back, so the centre resumes; the rule pager must
        // still report four pages.
        host.tap("升级为高级会员");
        host.back();
        host.waitFor(500);
        assertEquals(4, ((ViewPager) host.find("viewPager")).getAdapter().getCount());
    }

    @Test
    public void vipUpgradedFromTheBalance() throws Exception {
        host.tap("VIP centre");
        host.waitFor(500);
        host.tap("升级为高级会员");
        host.tap("rlBalance");
        host.tap("tvSubmitOrder");
        host.waitFor(500);
        // Grade 3 is expected both in the app's stored state and in the backend's user system
        // data.
        assertEquals(3, AppStateUtils.getUserGrade());
        assertEquals(3, host.data("api/user/system").getAsJsonObject().get("userGrade").getAsInt());
        assertTrue(shown("tvLevel", "VIP：当前为高级合伙人(终身)"));
    }

    @Test
    public void shareTitleSetThenInvitationPosterShared() throws Exception {
        // Upgrades to level 2, paid from the balance, at the backend before the centre opens.
        host.data("api/user/systemLevel", "level", "2", "paytype", "2");
        host.tap("VIP centre");
        host.waitFor(500);
        host.type("etShareTitle", "Shop with me");
        host.tap("tvModifyShareTitle");
        host.waitFor(500);
        assertEquals("Shop with me", host.data("api/user/system").getAsJsonObject().get("shareTitle").getAsString());
        host.tap("ivToShare");
        assertTrue(shown("tv_title", "微信"));
    }

    @Test
    public void vipCentreSetsSuperiorInvitationCode() throws Exception {
        // The new account's invitation code is entered as the superior code and then stored on the
        // user.
        String code = register("13900000004");
        host.tap("VIP centre");
        host.waitFor(500);
        host.type("etInviteCode", code);
        host.tap("tvModifyInviteCode");
        host.waitFor(500);
        assertEquals(code, host.data("api/user/system").getAsJsonObject().get("superInvitationCode").getAsString());
    }

    @Test
    public void bankCardAddedThenMadeDefaultAndOtherDeleted() throws Exception {
        // A first card ending 4444 exists before the UI adds an ICBC card ending 2222; the list
        // masks all but the last four digits.
        host.data("api/bankcard/add", "bankName", "BOC", "bankAddress", "Beijing", "name", "Demo", "icType", "6222000033334444");
        host.tap("ll_wallet");
        host.tap("Withdrawal settings");
        tapTitleBarImage();
        host.type("et_bank_name", "ICBC");
        host.type("et_province_where_the_deposit_bank_is_located", "Guangdong");
        host.type("et_bank_account", "6222000011112222");
        host.type("et_username_of_bank_account", "Demo");
        host.tap("btn_preservation");
        host.waitFor(500);
        assertTrue(shown("tv_number", "**** **** **** **** **** 2222"));
        // Row 1, the ICBC card, becomes the default and row 0, the first card, is deleted, leaving
        // one card with default_state 1.
        tapNth("ll_default", 1);
        host.waitFor(500);
        tapNth("ll_delete", 0);
        host.tap("tv_determine");
        host.waitFor(500);
        JsonArray cards = host.data("api/bankcard/page").getAsJsonArray();
        assertEquals(1, cards.size());
        assertEquals("ICBC|Guangdong|6222000011112222|1", cards.get(0).getAsJsonObject().get("bank_name").getAsString() + "|"
                + cards.get(0).getAsJsonObject().get("bank_address").getAsString() + "|" + cards.get(0).getAsJsonObject().get("ic_type").getAsString()
                + "|" + cards.get(0).getAsJsonObject().get("default_state").getAsInt());
        assertTrue(!shown("tv_number", "**** **** **** **** **** 4444"));
    }

    @Test
    public void alipayAccountBoundForWithdrawal() throws Exception {
        host.tap("ll_wallet");
        host.tap("Withdrawal settings");
        host.waitFor(500);
        host.tap("alipay_btn");
        host.type("real_name_editText", "Demo");
        host.type("alipay_account_editText", "demo@alipay.example");
        host.tap("sure_btn");
        host.waitFor(500);
        // Each visibleViews line is the id, two spaces, the class name, two spaces, then the
        // quoted text; the bound account shows its real name.
        assertTrue(host.visibleViews().contains("alipay_tv  AppCompatTextView  \"支付宝账号:Demo\""));
        JsonObject account = host.data("api/withdrawal/page").getAsJsonObject().getAsJsonArray("zfbWithdrawal").get(0).getAsJsonObject();
        assertEquals("Demo|demo@alipay.example", account.get("zfu_name").getAsString() + "|" + account.get("zfu_number").getAsString());
    }

    // ---- helpers

    /** From the Home tab's flash sale: the phone, black, bought now; ends at checkout. */
    private void buyPhoneNow() {
        // Taps the flash-sale price 1899.0 to open the phone. Each await waits for the next
        // screen's view to appear before it is tapped.
        host.tap("Home");
        host.tap("1899.0");
        host.await("view_purchase_immediately");
        host.tap("view_purchase_immediately");
        host.await("黑色");
        host.tap("黑色");
        host.tap("tv_confirm");
        host.await("btn_place_order");
        host.waitFor(500);
    }

    private JsonArray addresses() throws Exception {
        return host.data("api/address/page").getAsJsonObject().getAsJsonArray("list");
    }

    private boolean shown(String id, String text) {
        // Builds one line of the visibleViews dump for an AppCompatTextView, so views of other
        // classes never match.
        return host.visibleViews().contains(id + "  AppCompatTextView  \"" + text + "\"");
    }

    /** Taps the n-th visible view with this id (list rows repeat their ids). */
    private void tapNth(String id, int n) {
        // all lists the views found with that id in order. performClick is called on the view
        // directly, and host.settle runs before the test goes on.
        host.all(id).get(n).performClick();
        host.settle();
    }

    /** Registers another user through the backend and returns its invitation code. */
    private String register(String mobile) throws Exception {
        // Requesting a code first makes the backend hold one, and smsCode reads it back for the
        // register call.
        host.data("api/user/getRegisterCode", "mobile", mobile);
        return host.data("api/user/register", "mobile", mobile, "password", "123456", "repeatPassword", "123456",
                "code", host.backend().smsCode(mobile)).getAsJsonObject().get("invitation_code").getAsString();
    }

    /** Taps the title bar's right image button (its id is generated, so it has no name). */
    private void tapTitleBarImage() {
        ViewGroup bar = (ViewGroup) host.find("titlebar");
        // Starts at child 1, skipping the bar's first child, and clicks the first shown
        // ImageButton after it.
        for (int i = 1; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton && bar.getChildAt(i).isShown()) {
                bar.getChildAt(i).performClick();
                host.settle();
                return;
            }
        }
        // Fails the test when the bar has no shown ImageButton past its first child.
        throw new AssertionError("no title bar image");
    }
}
