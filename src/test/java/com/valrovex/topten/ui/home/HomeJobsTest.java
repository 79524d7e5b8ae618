/*
 * Drives the home tab through the AppHost rule under Robolectric: taps views by id or visible
 * text, advances simulated time with waitFor, and asserts which activity is on top and what text
 * lists show. Most tests start from openMain and tap view_close to dismiss the start-up popup
 * before using the home tab. Two tests start from SplashActivity instead. Each test then follows
 * one flow: keyword search and its history, special-zone lists, banner slides, shop search with a
 * follow, popups, recommended goods, the new-user coupon, or the guide pages. The collectTexts
 * helper turns a view tree into a flat list of its texts for the history check.
 */
package com.valrovex.topten.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.valrovex.topten.start.AppHost;
import com.valrovex.topten.ui.classification.activity.GoodsListActivity;
import com.valrovex.topten.ui.commodity.activity.CommodityDetailsActivity;
import com.valrovex.topten.ui.commodity.activity.ShopActivity;
import com.valrovex.topten.ui.home.activity.AdDetailsActivity;
import com.valrovex.topten.ui.home.activity.DistrictListActivity;
import com.valrovex.topten.ui.home.activity.GeneralSearchActivity;
import com.valrovex.topten.ui.home.activity.ShopListActivity;
import com.valrovex.topten.ui.login.activity.LoginActivity;
import com.valrovex.topten.ui.main.activity.MainActivity;
import com.valrovex.topten.ui.main.activity.SplashActivity;
import com.valrovex.topten.ui.personalinformation.activity.CommonWebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.bgabanner.BGABanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home tab jobs: banner, columns, special zones, search, the start-up popups and the splash pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * A fresh host for every test, through which all app access goes.
     */
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void searchShowsMatchingGoodsAndKeepsTheKeyword() {
        host.openMain();
        host.tap("view_close");
        host.tap("view_search");
        // The search screen opens asynchronously, so time is advanced before the activity check.
        host.waitFor(500);
        assertEquals(GeneralSearchActivity.class, host.current().getClass());
        // find returns null when no view shows the text, so a non-null result means the hot-search
        // list has loaded.
        assertTrue("hot searches shown", host.find("炒锅") != null);
        host.type("et_search", "耳机");
        host.tap("tv_search");
        host.waitFor(800);
        assertEquals(GoodsListActivity.class, host.current().getClass());
        // texts lists every matching view's text in screen order, and List.toString gives "[a,
        // b]", so one comparison checks both the items and their order.
        assertEquals("[T10 蓝牙耳机]", host.texts("tv_title").toString());
        // This second search is typed into GoodsListActivity's own box, not the search screen's.
        host.type("et_search", "手机");
        host.tap("tv_search");
        host.waitFor(800);
        assertEquals("the list's own search box", "[T10 智能手机 128G, 手机壳 透明]", host.texts("tv_title").toString());
        // Back returns to GeneralSearchActivity, where the history shows only "耳机": the second
        // keyword, searched from the list screen, is not recorded.
        host.back();
        List<String> history = new ArrayList<>();
        // all returns every view with the id; the TextViews inside each are gathered in order.
        for (View tag : host.all("tfl_history")) {
            collectTexts(tag, history);
        }
        assertEquals("[耳机]", history.toString());
    }

    /**
     * Depth-first, pre-order walk: a TextView adds its text before any children are visited, so a
     * tag layout with two TextView children yields those two texts in child order. The ViewGroup
     * check sits in the loop condition, so a plain View or TextView runs no iterations.
     */
    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectTexts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void specialZoneMoreListsItsGoodsAndSortsBySales() {
        host.openMain();
        host.tap("view_close");
        host.tap("More");
        host.waitFor(800);
        assertEquals(DistrictListActivity.class, host.current().getClass());
        assertTrue(host.find("限时秒杀") != null);
        // The list first comes back in default order.
        assertEquals("[T10 智能手机 128G, T10 蓝牙耳机]", host.texts("tv_title").toString());
        // fl_right re-requests the list sorted by sales, which swaps the two titles here.
        host.tap("fl_right");
        host.waitFor(800);
        assertEquals("[T10 蓝牙耳机, T10 智能手机 128G]", host.texts("tv_title").toString());
    }

    @Test
    public void homeBannerAndColumnsOpenTheirScreens() {
        host.openMain();
        host.tap("view_close");
        // seed ads of the home banner in order: goods 1, shop 2, special zone 2, shop search
        assertTrue(host.tapSlide("banner", 3));
        assertEquals(DistrictListActivity.class, host.current().getClass());
        host.back();
        // A shop name tapped on the home tab opens that shop's page.
        host.tap("数码店");
        assertEquals(ShopActivity.class, host.current().getClass());
    }

    @Test
    public void shopSearchFromTheBannerFindsShopsAndLongPressFollows() {
        host.openMain();
        host.signIn();
        // Signing in raises a further popup; cancel_btn dismisses it before view_close dismisses
        // the start-up one.
        host.tap("cancel_btn");
        host.tap("view_close");
        assertTrue(host.tapSlide("banner", 4));
        host.waitFor(500);
        // The shop search screen is identified by this shop's name being shown before any search.
        assertTrue("shop search", host.find("数码旗舰店") != null);
        host.type("et_search", "店");
        host.tap("tv_search");
        host.waitFor(800);
        assertEquals(ShopListActivity.class, host.current().getClass());
        assertEquals("[数码旗舰店]", host.texts("tv_title").toString());
        assertEquals("120人关注", host.texts("tv_fans").get(0));
        // find returns the first matching view, so this is the top row of the results.
        View row = host.find("ll_root");
        row.performLongClick();
        // The follow request completes asynchronously; the fan count then goes from 120 to 121.
        host.waitFor(800);
        assertEquals("121人关注", host.texts("tv_fans").get(0));
    }

    @Test
    public void startUpAdPopupOpensTheAdDetails() {
        host.openMain();
        List<View> banners = host.all("banner");
        // Without view_close the start-up popup stays open, so both its banner and the home banner
        // exist.
        assertEquals("home banner and the popup's", 2, banners.size());
        assertTrue("the popup's banner takes the tap", host.tapSlide("banner", 1));
        assertEquals(AdDetailsActivity.class, host.current().getClass());
        WebView page = (WebView) host.find("web_view");
        // The ad body is handed to loadDataWithBaseURL as HTML text, so the shadow's last recorded
        // call is searched for the expected sentence.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Welcome offer."));
    }

    @Test
    public void recommendedGoodsOpenTheirOwnDetails() {
        host.openMain();
        host.tap("view_close");
        // Scrolls the list so the recommended row is bound before its text is tapped.
        host.scroll("recyclerView");
        host.tap("厨师刀");
        assertEquals(CommodityDetailsActivity.class, host.current().getClass());
        // The goods id is read under the empty key with default 0, so 0 would mean no id was
        // passed.
        assertEquals("seed goods 5", 5, host.current().getIntent().getIntExtra("", 0));
    }

    @Test
    public void newUserCouponIsClaimedFromTheHomeDialog() {
        host.openMain();
        // the seed's new-user coupon notice is the second user's
        host.launch(LoginActivity.class);
        host.type("et_username", "13800000002");
        host.type("et_password", "123456");
        host.tap("btn_sign_in");
        host.waitFor(1500);
        // Reads the sign-in toast before the claim, so the next toast check is about the claim.
        host.toast();
        host.tap("领取");
        host.waitFor(500);
        assertEquals("领取成功", host.toast());
        host.tap("view_search");
        // Opening search and coming back resumes Main, which is when the offer would be shown
        // again.
        host.back();
        host.waitFor(500);
        assertNull("claimed: not offered again", host.find("领取"));
    }

    @Test
    public void tappedSplashAdOpensItsGoodsOverMain() {
        host.launch(SplashActivity.class);
        host.waitFor(3000);
        // The first launch has already reached Main, so this relaunch shows the guide pages.
        host.relaunch();
        host.waitFor(2500);
        // seed guidance pages name goods 1 and 2
        assertTrue(host.tapSlide("banner", 2));
        assertEquals(CommodityDetailsActivity.class, host.current().getClass());
        // Slide 2 carries goods 2, read from the details intent under the same empty key.
        assertEquals(2, host.current().getIntent().getIntExtra("", 0));
        // The details screen was opened over Main, so Back lands on Main.
        host.back();
        assertEquals(MainActivity.class, host.current().getClass());
    }

    @Test
    public void newNoticePopupShowsAfterSignInAndOpensTheShownNotice() {
        host.openMain();
        host.signIn();
        // the notice popup shows over the start-up ad's
        assertEquals("com.valrovex.topten.ui.home.PopupView.MainMessagePopup", host.popup().getClass().getName());
        // unread notices of the seed in popup order: 1 (new), 2 (system)
        int shown = ((BGABanner) host.find("banner")).getCurrentItem();
        host.tap("sure_btn");
        assertEquals(CommonWebViewActivity.class, host.current().getClass());
        // toUri percent-encodes the embedded URL's "?", "=" and "&". The trailing %26 keeps id 1
        // from also matching 10.
        assertTrue(host.current().getIntent().toUri(0).contains("desc%3Fid%3D" + (shown + 1) + "%26"));
        WebView web = (WebView) host.find("webView");
        assertTrue("the page runs while shown", shadowOf(web).wasOnResumeCalled());
        // a link to another site opens outside the app, without the session
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/?sessionId=null");
        assertFalse(String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("elsewhere"));
        boolean[] answered = {false};
        // The callback sets the flag only when it receives null, which is what a dismissed chooser
        // passes.
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> answered[0] = uris == null, null);
        host.tap("tv_cancel");
        assertTrue("a file request closed with no source chosen is answered", answered[0]);
    }

    @Test
    public void secondLaunchShowsCachedGuidePagesThatCanBeSkipped() {
        host.launch(SplashActivity.class);
        host.waitFor(3000);
        // The first launch runs the splash delay and reaches Main.
        assertEquals("first launch reaches Main, which caches the pages", MainActivity.class, host.current().getClass());
        host.launch(SplashActivity.class);
        host.waitFor(2500);
        assertEquals(SplashActivity.class, host.current().getClass());
        // tvTime shows the skip label with the countdown; tapping it goes straight to Main.
        assertTrue(host.text("tvTime").startsWith("跳过"));
        host.tap("tvTime");
        assertEquals(MainActivity.class, host.current().getClass());
    }
}
