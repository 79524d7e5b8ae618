/*
 * Drives the wallet, complaint and membership-transfer flows of the Me tab end to end. Each test
 * starts signed in on Me, then checks what the screens show and what the backend recorded through
 * host.table and host.data. Tests that need a user who already has a listing switch accounts with
 * signInAs, which replays the login screen. The rest run as the default user, who does not own the
 * seeded listing and starts with a 500.0 balance.
 */
package com.valrovex.topten.ui.personalinformation;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.valrovex.topten.start.AppHost;
import com.valrovex.topten.ui.login.activity.LoginActivity;
import com.valrovex.topten.ui.main.activity.MainActivity;
import com.valrovex.topten.ui.personalinformation.activity.StoreActivity;
import com.valrovex.topten.ui.personalinformation.activity.ToTransferActivity;
import com.valrovex.topten.ui.personalinformation.activity.TransferListActivity;
import com.valrovex.topten.utils.AppStateUtils;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet, report and membership transfer jobs of the "Me" area, each from the Me tab through the
 * app's own screens against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * JUnit makes a new test class instance per method, so each test gets its own instance of this
     * rule field.
     */
    @Rule
    public final AppHost host = new AppHost();

    @Before
    public void signInAndOpenMe() {
        // Every test starts on the Me tab, so the taps that follow name entries on that screen.
        host.signedInOn("Me");
    }

    @Test
    public void reportWithPhotoIsFiled() throws Exception {
        host.tap("Report");
        host.waitFor(300);
        host.type("etTitle", "Fake goods");
        host.tap("llType");
        host.tap("确定");
        // Confirming the type dialog without scrolling keeps its first entry, so tvType must show
        // the first report type the backend offers.
        assertEquals("the backend's first report type", "商品质量", host.text("tvType"));
        host.type("etContent", "See the photo");
        host.type("etUser", "13800000000");
        host.tap("fiv");
        // pick reports whether the chooser accepted the photo, and the wait lets it be handled
        // before tvPost. The filed report's image is later expected to point under upload/.
        assertTrue(host.pick(host.photo("report.jpg")));
        host.waitFor(500);
        host.tap("tvPost");
        host.waitFor(800);
        // A successful post closes the report screen and leaves MainActivity on top.
        assertTrue(host.current() instanceof MainActivity);
        List<JsonObject> reports = host.table("complaints");
        // The newest complaint is the last row of the table, so this reads the one just filed.
        JsonObject report = reports.get(reports.size() - 1);
        assertEquals("Fake goods", report.get("title").getAsString());
        assertTrue(report.get("image").getAsString().contains("upload/"));
    }

    @Test
    public void transferListShowsListingsDealsAndSearch() throws Exception {
        // Switches to the second seeded user, who owns a listing.
        signInAs("13800000002");
        host.tap("Transfer list");
        host.waitFor(800);
        // The listing asks 300 for the membership. The trailing space in "750 " is part of the
        // platinum price text as the screen shows it.
        assertEquals("300", host.text("tvTransferMoney"));
        assertEquals("750 ", host.text("tvPlatinumPrice"));
        host.type("etKeyword", "zzz");
        host.tap("tvSearch");
        host.waitFor(500);
        // A keyword that matches nothing empties the list, so no row with a tvTransferMoney view
        // remains.
        assertNull(host.find("tvTransferMoney"));
        host.type("etKeyword", "Friend");
        host.tap("tvSearch");
        host.waitFor(500);
        // Searching "Friend" brings the listing back, recognised by its remark.
        assertEquals("诚心转让", host.text("tvRemark"));
    }

    @Test
    public void ownListingWithdrawnThenTransferOpens() throws Exception {
        signInAs("13800000002");
        host.tap("Transfer list");
        host.waitFor(800);
        // Withdrawing first asks for confirmation, and tv_determine accepts it.
        host.tap("tvDelete");
        host.tap("tv_determine");
        host.waitFor(800);
        // The backend is checked as well as the screen: the user's listing array is now empty.
        assertEquals(0, host.data("api/user/transferList").getAsJsonObject().getAsJsonArray("list").size());
        assertNull(host.find("tvTransferMoney"));
        // With no listing left, this entry opens the form for publishing a new one.
        host.tap("llToTransfer");
        assertTrue(host.current() instanceof ToTransferActivity);
    }

    @Test
    public void listedMembershipBoughtWithBalance() throws Exception {
        // Runs as the default user, who does not own the listing and is offered a buy button
        // instead.
        host.tap("Transfer list");
        host.waitFor(800);
        // tvBuy is pressed twice with a wait between. The second press leads to the payment choice
        // tapped next.
        host.tap("tvBuy");
        host.waitFor(500);
        host.tap("tvBuy");
        host.tap("余额付款");
        host.tap("btn_determine");
        host.waitFor(800);
        assertTrue(host.current() instanceof TransferListActivity);
        assertNull(host.find("tvTransferMoney"));
        JsonObject ext = host.data("api/user/information").getAsJsonObject();
        // The purchase moves the membership to the buyer as grade 2. The 300 price comes off the
        // 500 balance, leaving 200.
        assertEquals(2, ext.get("userGrade").getAsInt());
        assertEquals(200.0, ext.getAsJsonObject("userExtend").get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void ownMembershipPublishedForTransfer() throws Exception {
        signInAs("13800000002");
        // Withdraws seeded listing 1 through the backend so the form is free to publish a new one.
        host.data("api/user/transferDelete", "transferId", "1");
        host.tap("Transfer list");
        host.waitFor(800);
        host.tap("llToTransfer");
        // A lone "." is not a valid amount, so tvTransfer must keep the form open.
        host.type("etMoney", ".");
        host.type("etReMark", "Quick sale");
        host.tap("tvTransfer");
        assertTrue("a malformed amount is refused", host.current() instanceof ToTransferActivity);
        host.type("etMoney", "450");
        host.tap("tvTransfer");
        host.waitFor(800);
        assertTrue(host.current() instanceof TransferListActivity);
        // The new 450 listing and its remark take the withdrawn one's place on the list.
        assertEquals("450", host.text("tvTransferMoney"));
        assertEquals("Quick sale", host.text("tvRemark"));
    }

    @Test
    public void sellersStoreOpensFromTheirListing() throws Exception {
        host.tap("Transfer list");
        host.waitFor(800);
        host.tap("tvStore");
        assertTrue(host.current() instanceof StoreActivity);
        // Robolectric's WebView shadow records the last URL handed to loadUrl, and that URL is
        // checked instead of any loaded page.
        String url = shadowOf((WebView) host.find("webView")).getLastLoadedUrl();
        // The URL must begin with 2 followed by the session id parameter. Passing url as the
        // message shows the actual value if the check fails.
        assertTrue(url, url.startsWith("2&sessionId=" + AppStateUtils.getSessionId()));
    }

    @Test
    public void topUpByAlipayStaysUnpaid() throws Exception {
        host.tap("ll_wallet");
        host.tap("Recharge");
        host.waitFor(300);
        // Chooses the 50 amount and the Alipay option before asking to recharge.
        host.tap("50元");
        host.tap("支付宝支付");
        host.tap("btn_to_recharge");
        host.waitFor(800);
        // The Alipay attempt ends in a "支付失败" toast. A 50.0 top-up record is still stored with
        // paid 0, and the balance stays at 500.0.
        assertEquals("支付失败", host.toast());
        JsonObject record = host.data("api/balance/page").getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(50.0, record.get("price").getAsDouble(), 0.001);
        assertEquals(0, record.get("paid").getAsInt());
        assertEquals(500.0, host.data("api/user/information").getAsJsonObject().getAsJsonObject("userExtend").get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void withdrawalGoesToTheOnlyBoundAccountAndShowsInWalletAndBills() throws Exception {
        // Binds exactly one withdrawal account (type 3) through the backend, so the withdraw
        // screen has a single account to pay out to.
        host.data("api/withdrawal/addWithdrawalInfo", "type", "3", "zfuName", "Demo", "zfbNumber", "demo@alipay.example");
        host.tap("ll_wallet");
        assertEquals("500.0", host.text("tv_price"));
        // The wallet splits the 500.0 balance into 100.0 withdrawable and 400.0 shopping credit
        // that cannot be withdrawn. The newline separates each amount from its label.
        assertEquals("100.0\n可提现", host.text("tv_withdraw_balance"));
        assertEquals("400.0\n购物金(不可提现)", host.text("tv_expense_balance"));
        host.tap("Withdraw");
        host.waitFor(500);
        host.type("et_price", "20");
        host.tap("btn_put_forward");
        host.waitFor(800);
        // Withdrawing 20 comes off both figures: 500.0 − 20 = 480.0 and 100.0 − 20 = 80.0.
        assertEquals("480.0", host.text("tv_price"));
        assertEquals("80.0\n可提现", host.text("tv_withdraw_balance"));
        host.tap("Bill");
        host.waitFor(500);
        // The bill list shows the withdrawal as a negative amount, matched by its line in
        // visibleViews.
        assertTrue(host.visibleViews().contains("-  TextView  \"-20.0\""));
    }

    @Test
    public void balancePaymentShowsUnderPaymentBills() throws Exception {
        // Stores a 20 withdrawal and a balance payment (paytype 2) for listing 1 directly on the
        // backend, so the bills hold one entry of each kind.
        host.data("api/withdrawal/addWithdrawalInfo", "type", "3", "zfuName", "Demo", "zfbNumber", "demo@alipay.example");
        host.data("api/withdrawal/saveAll", "price", "20", "type", "3");
        host.data("api/user/transferOrder", "transferId", "1", "paytype", "2");
        host.tap("ll_wallet");
        host.tap("Bill");
        // Goes from mi_view's CommonNavigator to the parent of its title container, the layout
        // whose last child is expected to be the line indicator.
        ViewGroup tabs = (ViewGroup) ((CommonNavigator) ((ViewGroup) host.find("mi_view")).getChildAt(0)).getTitleContainer().getParent();
        assertTrue("the tabs are underlined", tabs.getChildAt(tabs.getChildCount() - 1) instanceof LinePagerIndicator);
        // The payment tab must list the -300.0 membership payment and leave out the 20 withdrawal.
        host.tap("支付");
        host.waitFor(500);
        List<String> views = host.visibleViews();
        assertTrue(views.contains("-  TextView  \"-300.0\""));
        assertTrue(!views.contains("-  TextView  \"-20.0\""));
    }

    // ---- helpers

    /** Signs in again through the login screen as another user (the seed's second user has a listing). */
    private void signInAs(String mobile) {
        // Relaunches the login screen over whatever is open; no sign-out is done first.
        host.launch(LoginActivity.class);
        host.type("et_username", mobile);
        host.type("et_password", "123456");
        host.tap("btn_sign_in");
        host.waitFor(1500);
        // Closes the popups shown after login before tapping Me, then waits for that tab to load.
        host.closePopups();
        host.tap("Me");
        host.waitFor(500);
    }

}
