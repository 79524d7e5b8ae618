/*
 * Exercises the shopping cart and checkout. Cart rows are seeded straight through the backend with
 * addToCart, then the Cart tab, settlement, payment and invoice screens are driven, and displayed
 * totals are checked against the backend's cart and order rows. The cartRows and orders helpers
 * read backend state back, and last takes a screen's own total rather than a list row's. Prices
 * traced by the tests: sku 301 costs 19.9 and sku 201 costs 299.0.
 */
package com.valrovex.topten.ui.shoppingcart;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrovex.topten.start.AppHost;
import com.valrovex.topten.ui.commodity.activity.CommodityDetailsActivity;
import com.valrovex.topten.ui.main.activity.MainActivity;
import com.valrovex.topten.ui.shoppingcart.activity.InvoiceInformationActivity;
import com.valrovex.topten.ui.shoppingcart.activity.PaymentResultActivity;
import com.valrovex.topten.ui.shoppingcart.activity.SettlementActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Cart jobs through the Cart tab of MainActivity and the checkout it opens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {

    @Rule
    public final AppHost host = new AppHost();

    @Before
    public void signIn() {
        // Opens MainActivity, signs in and dismisses the popups, so each test starts signed in on
        // the main screen.
        host.openMain();
        host.signIn();
        host.closePopups();
    }

    @Test
    public void quantityChangesAreSavedAndZeroAsksThenDeletes() throws Exception {
        // The sku 301 row comes first in the cart, and the assertions on row 0 rely on that order.
        addToCart(3, 301, 1);
        addToCart(2, 201, 1);
        openCart();
        // Ticks every row so the total covers both.
        host.tap("btn_total_selection");
        host.tap("btn_add");
        host.waitFor(500);
        // The increment is saved to the backend at once, and the total becomes 2 × 19.9 + 299.0 =
        // 338.8.
        assertEquals("2", host.text("tv_number"));
        assertEquals(2, cartRows().get(0).getAsJsonObject().get("total_number").getAsInt());
        assertEquals("338.8", last("tv_price"));
        // Decrementing back to 1 is also saved straight away.
        host.tap("btn_reduce");
        host.waitFor(500);
        assertEquals(1, cartRows().get(0).getAsJsonObject().get("total_number").getAsInt());
        host.tap("btn_reduce");
        // Reducing below 1 does not delete yet; it shows this confirmation prompt.
        assertTrue(host.find("确认删除该商品？") != null);
        host.tap("tv_cancel");
        // Cancelling keeps the quantity at 1, so the total is 19.9 + 299.0 = 318.9.
        assertEquals("318.9", last("tv_price"));
        host.tap("btn_reduce");
        // Confirming the same prompt deletes the row on the backend.
        host.tap("tv_determine");
        host.waitFor(500);
        assertEquals(1, cartRows().size());
        // the reloaded rows come unticked, and the total with them
        assertEquals("0.0", last("tv_price"));
    }

    @Test
    public void cartRowOpensItsGoodsAndTheEmptyCartGoesHome() throws Exception {
        openCart();
        // With the cart empty, btn_home returns to the home screen, recognised by its search view.
        host.tap("btn_home");
        assertTrue(host.find("view_search") != null);
        addToCart(3, 301, 1);
        openCart();
        // Tapping a row by its goods title opens that goods' details screen.
        host.tap("手机壳 透明");
        host.waitFor(500);
        assertEquals(CommodityDetailsActivity.class, host.current().getClass());
    }

    @Test
    public void manageModeDeletesOnlyTheSelectedItem() throws Exception {
        addToCart(3, 301, 1);
        addToCart(2, 201, 1);
        // goods 3 goes off sale: it can no longer be settled, but it can still be deleted
        host.table("goods").stream().filter(goods -> goods.get("id").getAsInt() == 3).forEach(goods -> goods.addProperty("state", 1));
        openCart();
        // Switches the cart into manage mode, where btn_settlement deletes instead of settling.
        host.tap("Delete");
        // The first selection icon belongs to goods 3's row, so only sku 301 is removed and sku
        // 201 remains.
        host.tap("iv_selection");
        host.tap("btn_settlement");
        host.waitFor(500);
        JsonArray rows = cartRows();
        assertEquals(1, rows.size());
        assertEquals(201, rows.get(0).getAsJsonObject().get("goods_sku_id").getAsInt());
    }

    @Test
    public void checkoutPaysTheShownTotalFromTheBalance() throws Exception {
        // Two of sku 301 at 19.9 each make a goods total of 39.8.
        addToCart(3, 301, 2);
        openCart();
        host.tap("iv_selection");
        assertEquals("39.8", last("tv_price"));
        host.tap("btn_settlement");
        host.waitFor(800);
        assertEquals(SettlementActivity.class, host.current().getClass());
        // Captures the settlement total before paying, to compare it with the stored order.
        String shown = last("tv_price");
        host.tap("btn_place_order");
        host.tap("余额付款");
        host.tap("btn_determine");
        host.waitFor(800);
        assertEquals(PaymentResultActivity.class, host.current().getClass());
        assertTrue(host.find("支付成功") != null);
        JsonObject order = host.api("api/order/pageUser", "state", "0", "pageNumber", "1", "pageSize", "10")
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        // An order paid from the balance is stored with state 2, and settling empties the cart.
        assertEquals(2, order.get("state").getAsInt());
        // goods 39.8 plus the shop's default carrier (12 for the first item, 2 for the next)
        assertEquals("53.8", shown);
        assertEquals(53.8, order.get("total_price").getAsDouble(), 0.001);
        assertEquals(0, cartRows().size());
    }

    @Test
    public void pointsTakeTheirWorthOffTheOrderAndTheBalance() throws Exception {
        addToCart(3, 301, 2);
        // The goods total is 2 × 19.9 + 299.0 = 338.8, and settlement shows exactly that amount.
        addToCart(2, 201, 1);
        openCart();
        host.tap("btn_total_selection");
        host.tap("btn_settlement");
        host.waitFor(800);
        assertEquals("338.8", last("tv_price"));
        // Turning on the deduction applies 100 points worth 1.0, so 338.8 − 1.0 = 337.8.
        host.tap("ll_deduction");
        assertEquals("可用100积分，抵用1.0元", host.text("tv_deduction"));
        assertEquals("337.8", last("tv_price"));
        payWith("余额付款");
        assertTrue(host.find("支付成功") != null);
        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals(337.8, order.get("total_price").getAsDouble(), 0.001);
        // No invoice was requested, so the order's invoice flag is 0.
        assertEquals(0, order.get("invoice").getAsInt());
        JsonObject user = host.api("api/user/information").getAsJsonObject("data").getAsJsonObject("userExtend");
        // The balance loses only what was paid: 500 − 337.8 = 162.2. The test expects 100 points
        // to remain afterwards.
        assertEquals(500 - 337.8, user.get("balance").getAsDouble(), 0.001);
        assertEquals(100, user.get("integral").getAsInt());
    }

    @Test
    public void couponCarrierAndPickedAddressGoIntoAnUnpaidAlipayOrder() throws Exception {
        // Grants coupon 2 and saves an address with defaulted 0, so the test must pick it on the
        // address screen.
        host.data("api/discount/add", "id", "2");
        host.data("api/address/save", "name", "Li", "mobile", "13900000000", "province", "北京市", "city", "北京市",
                "region", "", "detailedAddress", "建国路 8 号", "defaulted", "0");
        addToCart(3, 301, 1);
        openCart();
        host.tap("iv_selection");
        host.tap("btn_settlement");
        host.waitFor(800);
        host.tap("cl_address");
        // Waits until the saved address shows in the list, then picks it by its receiver line.
        host.await("收货人：Li");
        host.tap("收货人：Li");
        host.waitFor(500);
        host.tap("ll_coupon");
        host.await("iv1");
        host.tap("iv1");
        host.tap("tvComplete");
        host.waitFor(500);
        host.tap("ll_distribution_fee");
        // Picks 中通 in place of the shop's default carrier.
        host.await("中通");
        host.tap("中通");
        host.waitFor(500);
        // 19.9 less the 5 coupon, plus 中通's 8
        assertEquals("22.9", last("tv_price"));
        payWith("支付宝支付");
        assertEquals(PaymentResultActivity.class, host.current().getClass());
        // Alipay ends on the result screen showing failure, with the order kept at state 1 and the
        // chosen receiver's name stored on it.
        assertTrue(host.find("支付失败") != null);
        JsonObject order = orders().get(0).getAsJsonObject();
        assertEquals(1, order.get("state").getAsInt());
        assertEquals(22.9, order.get("total_price").getAsDouble(), 0.001);
        assertEquals("Li", order.get("rec_name").getAsString());
    }

    @Test
    public void weChatPayLeavesTheOrderUnpaid() throws Exception {
        addToCart(3, 301, 1);
        openCart();
        host.tap("iv_selection");
        host.tap("btn_settlement");
        host.waitFor(800);
        // Unlike Alipay, WeChat payment leaves the app on the settlement screen, and the order is
        // still stored at state 1.
        payWith("微信支付");
        assertEquals(SettlementActivity.class, host.current().getClass());
        assertEquals(1, orders().get(0).getAsJsonObject().get("state").getAsInt());
    }

    @Test
    public void invoiceDetailsAreSavedFromCheckout() throws Exception {
        addToCart(3, 301, 1);
        openCart();
        host.tap("iv_selection");
        host.tap("btn_settlement");
        host.waitFor(800);
        // Keeps the settlement instance so the return can be shown to reach this same screen, not
        // a new one.
        Activity settlement = host.current();
        host.tap("ll_invoice");
        host.waitFor(500);
        Activity form = host.current();
        assertEquals(InvoiceInformationActivity.class, form.getClass());
        // Switches the form to a company invoice, whose fields are filled below.
        host.tap("fl_company");
        String[] fields = {"et_name", "et_tax_number", "et_unit_address", "et_telephone_number",
                "et_depositary_bank", "et_bank_account", "et_mailbox_address"};
        for (String field : fields) {
            // et_name gets the company name; the other six fields all get x1.
            host.type(field, field.equals("et_name") ? "Valrovex Ltd" : "x1");
        }
        host.tap("btn_confirm");
        host.waitFor(500);
        assertEquals(settlement, host.current());
        JsonObject invoice = host.api("api/user/viewinvoice").getAsJsonObject("data");
        assertEquals("Valrovex Ltd", invoice.get("name").getAsString());
        // The saved invoice info carries the typed name and state 0.
        assertEquals(0, invoice.get("state").getAsInt());
        host.tap("iv_invoice");
        // Back on settlement, tapping iv_invoice marks the order as wanting an invoice.
        assertTrue(host.find("iv_invoice").isSelected());
    }

    private void payWith(String way) {
        // Places the order, picks the payment way by its label, confirms, then waits for the round
        // trip.
        host.tap("btn_place_order");
        host.tap(way);
        host.tap("btn_determine");
        host.waitFor(800);
    }

    private JsonArray orders() throws Exception {
        // Tests read get(0) of this list as the order just placed.
        return host.api("api/order/pageUser", "state", "0").getAsJsonObject("data").getAsJsonArray("list");
    }

    private void openCart() {
        host.tap("Cart");
        host.waitFor(800);
    }

    /** The text of the last visible view with this id (the screen's own, below its list rows). */
    private String last(String id) {
        List<String> texts = host.texts(id);
        return texts.get(texts.size() - 1);
    }

    private void addToCart(int goodsId, int skuId, int number) throws Exception {
        // Builds the cart JSON by hand: goods 3, sku 301, number 2 gives
        // [{"skuId":301,"id":3,"number":2}].
        host.data("api/cart/add", "goodsId", "" + goodsId,
                "json", "[{\"skuId\":" + skuId + ",\"id\":" + goodsId + ",\"number\":" + number + "}]");
    }

    private JsonArray cartRows() throws Exception {
        JsonArray rows = new JsonArray();
        // The cart comes grouped per shop, each group with a cart array. Groups are concatenated
        // in order, so index 0 is the first shop's first row.
        for (com.google.gson.JsonElement shop : host.api("api/cart/list").getAsJsonArray("data")) {
            rows.addAll(shop.getAsJsonObject().getAsJsonArray("cart"));
        }
        return rows;
    }
}
