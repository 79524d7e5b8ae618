package com.valrovex.topten.ui.commodity;

import android.view.ViewGroup;
import android.widget.TextView;

import com.valrovex.topten.start.AppHost;
import com.valrovex.topten.ui.classification.activity.GoodsListActivity;
import com.valrovex.topten.ui.commodity.activity.CommodityDetailsActivity;
import com.valrovex.topten.ui.commodity.activity.CommodityReviewActivity;
import com.valrovex.topten.ui.main.activity.SplashActivity;
import com.valrovex.topten.ui.shoppingcart.activity.SettlementActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The goods details page and the screens it opens (spec sheet, coupons, reviews, shop), for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class CommodityJobsTest {

    private BackendServer server;
    private final AppHost host = new AppHost();

    @Before
    public void start() throws Exception {
        server = AppHost.startBackend();
        host.launch(SplashActivity.class);
        host.await("Categories");
        host.signIn();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void addToCartCountsOnTheCartBadge() {
        openDetails(5);
        host.tap("view_add_to_cart");
        pickSpec("6寸");
        host.tap("tv_confirm");
        host.await("tv_shopping_cart_count");
        assertEquals("1", host.text("tv_shopping_cart_count"));
    }

    @Test
    public void buyNowSettlesTheChosenSpec() {
        openDetails(1);
        host.tap("view_purchase_immediately");
        pickSpec("黑色");
        host.tap("tv_confirm");
        host.await("btn_place_order");
        assertEquals(SettlementActivity.class, host.current().getClass());
        assertNotNull(host.find("T10 智能手机 128G"));
        assertNotNull(host.find("颜色：黑色 "));
    }

    @Test
    public void favouriteIsKeptForTheNextVisit() {
        openDetails(1);
        host.tap("view_collection");
        host.waitFor(500);
        assertTrue(host.find("iv_collection").isSelected());
        host.back();
        openDetails(1);
        assertTrue(host.find("iv_collection").isSelected());
    }

    @Test
    public void shopCouponIsClaimedOnce() {
        openDetails(1);
        host.tap("ll_coupon");
        host.await("ivOperation");
        host.tap("ivOperation");
        host.waitFor(500);
        assertTrue(ShadowToast.showedToast("领取成功"));
        host.tap("ivOperation");
        host.waitFor(500);
        assertTrue(ShadowToast.showedToast("You already have this coupon"));
    }

    @Test
    public void reviewsAreShownByTab() {
        openDetails(1);
        host.tap("ll_evaluate");
        host.await("很好用");
        assertEquals(CommodityReviewActivity.class, host.current().getClass());
        assertEquals("中评(1)", host.text("tv_chinese_commentary"));
        host.tap("view_chinese_commentary");
        host.await("一般");
        assertNull(host.find("很好用"));
    }

    @Test
    public void followingAShopAndUnfollowingRestoresItsFans() {
        openDetails(1);
        host.tap("ll_shop");
        host.await("粉丝数120");
        host.tap("tv_collection");
        host.await("粉丝数121");
        assertEquals("已收藏", host.text("tv_collection"));
        host.tap("tv_collection");
        host.waitFor(500);
        assertEquals("粉丝数120", host.text("tv_number"));
        assertEquals("收藏", host.text("tv_collection"));
    }

    @Test
    public void shopCategoryListsTheShopsGoods() {
        openDetails(4);
        host.tap("ll_shop");
        host.await("家居");
        host.tap("家居");
        host.await("不粘炒锅 32cm");
        assertEquals(GoodsListActivity.class, host.current().getClass());
        assertNotNull(host.find("厨师刀"));
    }

    /** Opens the details page as the app's lists do, and waits for it to load. */
    private void openDetails(int goodsId) {
        CommodityDetailsActivity.start(host.current(), goodsId);
        host.settle();
        host.await("tv_price");
    }

    /** Taps a value in the spec sheet's SKU picker. */
    private void pickSpec(String value) {
        host.await("tfl_sku");
        ViewGroup tags = (ViewGroup) host.find("tfl_sku");
        for (int i = 0; i < tags.getChildCount(); i++) {
            TextView tag = (TextView) tags.getChildAt(i).findViewById(com.valrovex.topten.R.id.tv_title);
            if (value.equals(tag.getText().toString())) {
                tags.getChildAt(i).performClick();
            }
        }
        host.settle();
        assertFalse(host.text("tv_stock").isEmpty());
    }
}
