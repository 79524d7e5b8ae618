/*
 * Exercises the goods details page, and the screens it leads to, for a signed-in user. These are
 * settlement, the cart, coupons, reviews, shop pages, photos and group buying. The @Before step
 * starts the app, signs in and clears popups, and openDetails then opens a page by goods id and
 * waits until it takes taps. Assertions check both what the screens show and, through host.data,
 * what the backend recorded. Private helpers collect views by id, read a row's price and tap SKU
 * tags in the spec sheet.
 */
package com.valrovex.topten.ui.commodity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.valrovex.topten.start.AppHost;
import com.valrovex.topten.ui.commodity.activity.CommodityDetailsActivity;
import com.valrovex.topten.ui.commodity.activity.CommodityReviewActivity;
import com.valrovex.topten.ui.commodity.activity.ShopAllMerchandiseActivity;
import com.valrovex.topten.ui.commodity.activity.WaitingForGroupActivity;
import com.valrovex.topten.ui.commodity.fragment.ShopAllMerchandiseFragment;
import com.valrovex.topten.ui.photo.PhotoViewActivity;
import com.valrovex.topten.ui.shoppingcart.activity.SettlementActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The goods details page and the screens it opens (spec sheet, coupons, reviews, shop), for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class CommodityJobsTest {

    @Rule
    public final AppHost host = new AppHost();

    @Before
    public void start() {
        // Every test runs after these three steps, so each begins signed in with the popups
        // closed.
        host.startApp();
        host.signIn();
        host.closePopups();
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
        // The expected spec text keeps its trailing space.
        assertNotNull(host.find("颜色：黑色 "));
    }

    @Test
    public void favouriteIsKeptForTheNextVisit() {
        openDetails(1);
        host.tap("view_collection");
        host.waitFor(500);
        // The heart icon's selected state marks a favourite. The second openDetails checks that it
        // comes back selected from a fresh load.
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
        // Index 0 is the first coupon row in the sheet.
        assertEquals("a 满…减… coupon is an amount", "¥", host.texts("tvUnit").get(0));
        host.tap("ivOperation");
        host.waitFor(500);
        // showedToast checks every toast shown so far in the test, not only the last, so the
        // second claim's message is checked separately below.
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
        // The middle-review tab label carries its count: one review here.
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
        // Following raises the fan count, and the await blocks until the new figure shows.
        host.tap("tv_collection");
        host.await("粉丝数121");
        assertEquals("已收藏", host.text("tv_collection"));
        host.tap("tv_collection");
        host.waitFor(500);
        assertEquals("粉丝数120", host.text("tv_number"));
        assertEquals("收藏", host.text("tv_collection"));
    }

    @Test
    public void specPickedInTheUpperListGoesToTheCart() throws Exception {
        openDetails(1);
        host.tap("view_add_to_cart");
        host.await("ll_root");
        // 白色 is tapped by its text in the upper list rather than through pickSpec, which only
        // searches tfl_sku.
        host.tap("白色");
        host.tap("tv_confirm");
        host.await("tv_shopping_cart_count");
        assertEquals("the cart badge counts it", "1", host.text("tv_shopping_cart_count"));
        // The cart list groups entries; the first group's first cart entry is the one just added.
        // 102 is the SKU id expected for 白色.
        JsonObject item = host.data("api/cart/list").getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonArray("cart").get(0).getAsJsonObject();
        assertEquals(102, item.get("goods_sku_id").getAsInt());
    }

    @Test
    public void buyNowBelowTheMinimumOrderIsRefused() {
        openDetails(3);
        host.tap("view_purchase_immediately");
        host.await("tv_confirm");
        // The numbered form picks one btn_add among several on screen.
        host.tap(2, "btn_add");
        // Two pieces show 14.9 and one piece 15.9 below, so the sheet's unit price follows the
        // count.
        assertEquals("14.9", last(host.texts("tv_price")));
        host.tap(2, "btn_reduce");
        host.tap(2, "btn_reduce");
        assertFalse("the count stops at 1", ShadowToast.showedToast("数量不能为0"));
        pickSpec("6.5英寸");
        assertEquals("15.9", last(host.texts("tv_price")));
        host.tap("tv_confirm");
        // At one piece, below the minimum of two, confirm only shows the toast and the details
        // page stays current.
        assertTrue(ShadowToast.showedToast("起订量为2件"));
        assertEquals(CommodityDetailsActivity.class, host.current().getClass());

        // Back to two pieces the price drops to 14.9 again, and confirm now reaches settlement.
        host.tap(2, "btn_add");
        assertEquals("14.9", last(host.texts("tv_price")));
        host.tap("tv_confirm");
        host.await("btn_place_order");
        assertEquals(SettlementActivity.class, host.current().getClass());
    }

    @Test
    public void zoneGoodsShowOnePriceInListDetailsSheetAndShop() {
        host.tap("Categories");
        // the new-user notice shows over the tab, and only its details take it away
        host.await("btn_detail");
        host.tap("btn_detail");
        host.back();
        host.await("智能手机");
        host.tap("智能手机");
        host.await("手机壳 透明");
        assertEquals("15.9", rowPrice("手机壳 透明"));
        host.tap("手机壳 透明");
        host.await("tv_price");
        assertEquals("15.9", host.text("tv_price"));
        host.tap("ll_specifications");
        host.await("tv_confirm");
        // The sheet's price is taken as the last tv_price found.
        assertEquals("15.9", last(host.texts("tv_price")));
        // view_close shuts the sheet so that the page's ll_shop can be tapped.
        host.tap("view_close");
        host.tap("ll_shop");
        host.await("全部商品");
        host.tap("全部商品");
        host.await("手机壳 透明");
        assertEquals("15.9", rowPrice("手机壳 透明"));
    }

    @Test
    public void sharingGoodsWithoutAdImagesToWeChatKeepsThePage() {
        openDetails(3);
        host.tap("view_share");
        host.await("微信");
        host.tap("微信");
        assertEquals(CommodityDetailsActivity.class, host.current().getClass());
        // After the WeChat share, the details page stays current and the share panel's other
        // entry, 微信朋友圈, is gone.
        assertNull(host.find("微信朋友圈"));
        host.tap("view_share");
        host.tap("复制链接");
        // The copied link must hold good_id 3, any further digits, and shareCode G3. The assertion
        // message shows the actual text on failure.
        assertTrue(host.text("koulin_editText"), host.text("koulin_editText").matches("goods/share\\?good_id=3\\d*&shareCode=G3"));
    }

    @Test
    public void parameterAndServiceSheetsListTheGoodsEntries() {
        openDetails(1);
        host.tap("llParameter");
        host.await("屏幕");
        assertNotNull(host.find("6.5英寸"));
        host.tap("tvComplete");
        // tvComplete closes the parameter sheet, so its 屏幕 row is gone before the service sheet
        // opens.
        assertNull(host.find("屏幕"));
        host.tap("llService");
        host.await("Genuine goods");
        assertEquals("服务说明", host.text("tvDialogTitle"));
    }

    @Test
    public void bannerOpensTheImagesFullScreen() {
        openDetails(1);
        host.tap("banner");
        host.await("photoViewPager");
        assertEquals(PhotoViewActivity.class, host.current().getClass());
        // 1/2 is the pager's position label: the first of goods 1's two images.
        assertNotNull(host.find("1/2"));
    }

    @Test
    public void shopHomeShareCouponsFilterByType() {
        openDetails(1);
        host.tap("ll_shop");
        host.await("tvCouponName");
        // all lists every matching view: two coupons under 全部, fewer under the 满件满减 filter.
        assertEquals(2, host.all("tvCouponName").size());
        host.tap("满件满减");
        assertTrue(host.all("tvCouponName").size() < 2);
        host.tap("全部");
        assertEquals(2, host.all("tvCouponName").size());
    }

    @Test
    public void shopActivityListsItsGoods() {
        openDetails(1);
        host.tap("ll_shop");
        host.await("新品上市");
        host.tap("新品上市");
        host.await("T10 蓝牙耳机");
        assertEquals(ShopAllMerchandiseActivity.class, host.current().getClass());
        // texts lists each tv_title shown, in order, so this checks both which goods appear and
        // their order.
        assertEquals(Arrays.asList("T10 智能手机 128G", "T10 蓝牙耳机"), host.texts("tv_title"));
    }

    @Test
    public void shopAllGoodsTabSortsBySales() {
        openDetails(1);
        host.tap("ll_shop");
        host.await("全部商品");
        host.tap("全部商品");
        host.await("tv_comprehensive");
        host.tap("Sales");
        host.waitFor(800);
        // The shop screen holds several fragments. Titles are read only inside the all-goods
        // fragment's view, so tv_title views of other tabs are not counted.
        View tab = fragment(ShopAllMerchandiseFragment.class).getView();
        List<String> titles = new ArrayList<>();
        for (View title : viewsWithId(tab, com.valrovex.topten.R.id.tv_title, new ArrayList<View>())) {
            titles.add(((TextView) title).getText().toString());
        }
        assertEquals(Arrays.asList("手机壳 透明", "T10 蓝牙耳机", "T10 智能手机 128G"), titles);
    }

    @Test
    public void shopQualificationTabShowsTheGivenImagesOnly() {
        openDetails(1);
        host.tap("ll_shop");
        host.await("企业资质");
        host.tap("企业资质");
        host.await("iv_business_license");
        host.waitFor(500);
        assertNotNull(((ImageView) host.find("iv_business_license")).getDrawable());
        assertNotNull(((ImageView) host.find("iv_image_one")).getDrawable());
        // The third image view has no drawable because the shop gave only two images. An ImageView
        // that was never set returns null from getDrawable.
        assertNull(((ImageView) host.find("iv_image_two")).getDrawable());
    }

    @Test
    public void pickedAddressShowsOnTheGoodsPage() throws Exception {
        // Saves an address through the backend before the page opens, so the address list has a
        // 收货人：Li entry to pick.
        host.data("api/address/save", "name", "Li", "mobile", "13900000000", "province", "北京市", "city", "北京市",
                "region", "", "detailedAddress", "建国路 8 号", "defaulted", "0");
        openDetails(1);
        host.tap("ll_address");
        host.await("收货人：Li");
        host.tap("收货人：Li");
        host.await("tv_price");
        assertEquals(CommodityDetailsActivity.class, host.current().getClass());
        // The page joins province, city, the empty region and the street with no separators.
        assertEquals("北京市北京市建国路 8 号", host.text("tv_address"));
    }

    @Test
    public void joiningAnOpenGroupSettlesAtTheGroupPrice() {
        // Goods 7 has an open group; tv_delegation leads to the waiting-for-group screen, from
        // which the user joins.
        openDetails(7);
        host.await("tv_delegation");
        host.tap("tv_delegation");
        host.await("tv_regimental_commander");
        assertEquals(WaitingForGroupActivity.class, host.current().getClass());
        host.tap("btn_join_in_the_competition");
        host.await("tv_confirm");
        // The sheet opened from joining shows the group price before any spec is picked.
        assertEquals("49.0", last(host.texts("tv_price")));
        pickSpec("银色");
        host.tap("tv_confirm");
        host.await("btn_place_order");
        assertEquals(SettlementActivity.class, host.current().getClass());
        assertEquals("49.0", host.text("tv_price"));
    }

    /**
     * Throws IndexOutOfBoundsException on an empty list, which fails the calling test.
     */
    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }

    /** The price shown on the goods row with this title. */
    private String rowPrice(String title) {
        // Returns null when no row has the title, which then fails the caller's assertEquals.
        for (View row : host.all("fl_root")) {
            if (title.equals(((TextView) row.findViewById(com.valrovex.topten.R.id.tv_title)).getText().toString())) {
                return ((TextView) row.findViewById(com.valrovex.topten.R.id.tv_price)).getText().toString();
            }
        }
        return null;
    }

    private Fragment fragment(Class<? extends Fragment> type) {
        // Casts the current activity to FragmentActivity and returns the first fragment of the
        // given type in its support manager, or null.
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    private static List<View> viewsWithId(View view, int id, List<View> out) {
        // Only views that are shown count, so hidden views with the same id are left out.
        if (view.getId() == id && view.isShown()) {
            out.add(view);
        }
        // The loop condition tests instanceof before casting, so leaf views skip the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            viewsWithId(((ViewGroup) view).getChildAt(i), id, out);
        }
        return out;
    }

    /** Opens the details page as the app's lists do, and waits for it to load. */
    private void openDetails(int goodsId) {
        CommodityDetailsActivity.start(host.current(), goodsId);
        // settle lets the started activity come up before await looks for its price.
        host.settle();
        host.await("tv_price");
        // the page takes taps only once its goods have loaded
        host.waitFor(500);
    }

    /** Taps a value in the spec sheet's SKU picker. */
    private void pickSpec(String value) {
        host.await("tfl_sku");
        ViewGroup tags = (ViewGroup) host.find("tfl_sku");
        // Clicks every tag whose title equals the value, then settles. A non-empty tv_stock
        // afterwards shows that a SKU took the choice.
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
