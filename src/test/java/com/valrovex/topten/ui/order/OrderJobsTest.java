/*
 * Drives order flows end to end through the app's screens under Robolectric. Each test first sets
 * up orders or refunds by calling the backend directly through AppHost (host.data and host.api).
 * It then opens My orders from the Me tab, taps through the screens, and checks both the views and
 * the rows the backend stores. The setup helpers (placeOrder, groupOrder, requestRefund, seller)
 * are called before openOrders, so the list loads with that data. The read-back helpers (orders,
 * refunds, thread) query the same backend after the UI has acted.
 */
package com.valrovex.topten.ui.order;

import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureExternalPreviewActivity;
import com.valrovex.topten.R;
import com.valrovex.topten.start.AppHost;
import com.valrovex.topten.ui.order.activity.EvaluationCommoditiesActivity;
import com.valrovex.topten.ui.order.activity.FillExpressActivity;
import com.valrovex.topten.ui.order.activity.LogisticsDetailsActivity;
import com.valrovex.topten.ui.order.activity.MyOrderActivity;
import com.valrovex.topten.ui.order.activity.OrderDetailsActivity;
import com.valrovex.topten.ui.order.activity.RefundActivity;
import com.valrovex.topten.ui.order.activity.RefundDetailsActivity;
import com.valrovex.topten.ui.shoppingcart.activity.PaymentActivity;
import com.valrovex.topten.ui.shoppingcart.activity.PaymentResultActivity;
import com.valrovex.topten.ui.shoppingcart.activity.SettlementActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order jobs through Me → My orders (MyOrderActivity and its tabs), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * Every step goes through this rule: taps, typing, waits, view lookups and calls to the
     * backend.
     */
    @Rule
    public final AppHost host = new AppHost();

    /**
     * Runs before each test, so every test starts signed in on the main screen with its popups
     * closed.
     */
    @Before
    public void signIn() {
        host.openMain();
        host.signIn();
        host.closePopups();
    }

    @Test
    public void tabsListOrdersByStatus() throws Exception {
        // Two orders: a balance-paid one of SKU 401 (goods 4, shop 2, carrier 3) and an unpaid
        // Alipay one of SKU 301. Each of the two tabs checked below then lists exactly one order.
        placeOrder(2, 401, 1);
        placeOrder(0, 301, 1);
        openOrders();
        // Tabs are tapped by their label. goodsOnTab then checks that the pager landed on the
        // expected index (2 for 待发货, 1 for 待付款) and lists that page's titles, which include the
        // row's button labels.
        host.tap("待发货");
        host.waitFor(500);
        assertEquals("[不粘炒锅 32cm, Cancel order]", goodsOnTab(2));
        host.tap("待付款");
        host.waitFor(500);
        assertEquals("[手机壳 透明, Cancel order, Pay]", goodsOnTab(1));
    }

    @Test
    public void unpaidOrderIsPaidFromTheBalance() throws Exception {
        // payType 0 leaves the order unpaid, so its row offers Pay.
        placeOrder(0, 301, 1);
        openOrders();
        host.tap("Pay");
        host.waitFor(300);
        assertEquals(PaymentActivity.class, host.current().getClass());
        host.tap("余额付款");
        // Submits the balance payment chosen on the line above. The backend's order should then
        // hold state 2, the same state completedOrderIsBoughtAgain sees after a balance payment.
        host.tap("btn_confirm_pay");
        host.waitFor(500);
        assertEquals(PaymentResultActivity.class, host.current().getClass());
        assertTrue(host.find("支付成功") != null);
        assertEquals(2, orders().get(0).getAsJsonObject().get("state").getAsInt());
    }

    @Test
    public void cancelledOrderIsThenDeleted() throws Exception {
        placeOrder(0, 301, 1);
        openOrders();
        // Cancel asks for confirmation. tv_determine is the confirm button of these dialogs, used
        // the same way below for delete, refund cancel and receipt.
        host.tap("Cancel order");
        assertTrue(host.find("确认取消该订单？") != null);
        host.tap("tv_determine");
        host.waitFor(500);
        // The cancelled order stays listed with state 5 until it is deleted; after that the list
        // query returns nothing.
        assertEquals(5, orders().get(0).getAsJsonObject().get("state").getAsInt());
        assertTrue(host.find("已取消") != null);
        host.tap("Delete order");
        host.tap("tv_determine");
        host.waitFor(500);
        assertEquals(0, orders().size());
        assertNull(host.find("手机壳 透明"));
    }

    @Test
    public void completedOrderIsBoughtAgain() throws Exception {
        // Two of SKU 301, paid. Setting state 3 stands for the seller's shipment, and receiving is
        // then called on order 1 directly, so the row offers Buy again.
        placeOrder(2, 301, 2);
        seller("orders", "state", 3);
        host.api("api/order/receiving", "id", "1");
        openOrders();
        host.tap("Buy again");
        host.waitFor(800);
        assertEquals(SettlementActivity.class, host.current().getClass());
        host.tap("btn_place_order");
        host.tap("余额付款");
        host.tap("btn_determine");
        host.waitFor(800);
        assertTrue(host.find("支付成功") != null);
        // Buy again creates a new order, id 2, which orders() lists first. It keeps the original
        // quantity of 2 and ends paid with state 2.
        JsonObject again = orders().get(0).getAsJsonObject();
        assertEquals(2, again.get("id").getAsInt());
        assertEquals(2, again.get("state").getAsInt());
        assertEquals(2, again.getAsJsonArray("orderProduct").get(0).getAsJsonObject().get("number").getAsInt());
    }

    @Test
    public void refundIsRequestedFromOrderDetails() throws Exception {
        placeOrder(2, 301, 2);
        openOrders();
        host.tap("手机壳 透明");
        host.waitFor(500);
        assertEquals(OrderDetailsActivity.class, host.current().getClass());
        // The details show the default address (address id 1 in placeOrder) and the quantity x2.
        assertTrue(host.find("广东省广州市番禺区市桥街 1 号") != null);
        assertTrue(host.find("x2") != null);
        // goods 39.8 plus carrier 1 (12 for the first item, 2 for the next)
        assertTrue(host.find("53.8") != null);
        host.tap("tvRefund");
        assertEquals(RefundActivity.class, host.current().getClass());
        host.tap("ll_root");
        // Tapping the product row selects it. The refund amount covers goods only, without
        // carriage: 2 × 19.9 = 39.8, where 19.9 is the single-item amount that
        // refundListShowsDetailsAndCancels sees.
        assertEquals("39.8", host.text("tvRefundMoney"));
        host.tap("tvSelectReason");
        // Accepts the reason picker's preselected entry, which the backend stores as the cause
        // asserted below.
        host.tap("确定");
        host.tap("fiv");
        // Two photos go to the picker. The wait lets them land in the grid before a grid item is
        // tapped to preview it.
        assertTrue(host.pick(host.photo("box.jpg"), host.photo("label.jpg")));
        host.waitFor(800);
        host.tap("fiv");
        assertEquals("a picked picture opens full screen", PictureExternalPreviewActivity.class, host.current().getClass());
        // Back from the preview returns to the refund form, so tvPost submits it and the app
        // returns to order details.
        host.back();
        host.tap("tvPost");
        host.waitFor(500);
        assertEquals(OrderDetailsActivity.class, host.current().getClass());
        JsonObject refund = refunds().get(0).getAsJsonObject();
        assertEquals(2, refund.getAsJsonArray("refundImageList").size());
        assertEquals(1, refund.get("status").getAsInt());
        // refund_types 2 comes from the form's default refund type, and status 1 is the status the
        // new request starts with.
        assertEquals(2, refund.get("refund_types").getAsInt());
        assertEquals("拍多了/拍错了/不想要", refund.get("cause").getAsString());
        assertEquals(39.8, refund.get("price").getAsDouble(), 0.001);
    }

    @Test
    public void refundListShowsDetailsAndCancels() throws Exception {
        placeOrder(2, 301, 1);
        // A type 2 refund on order product 1; the list shows it with the 仅退款 label.
        requestRefund(2);
        openOrders();
        host.tap("退款/售后");
        host.waitFor(500);
        assertTrue(host.find("仅退款  等待审核") != null);
        assertTrue(host.find("手机壳 透明") != null);
        host.tap("View details");
        host.waitFor(500);
        assertEquals(RefundDetailsActivity.class, host.current().getClass());
        assertTrue(host.find("等待审核") != null);
        // The order holds one item of SKU 301, so the refund amount is the single price, 19.9.
        assertTrue(host.find("退款金额：￥19.9") != null);
        host.back();
        host.tap("Cancel refund");
        assertTrue(host.find("确认取消该退款申请？") != null);
        host.tap("tv_determine");
        host.waitFor(500);
        // Cancelling keeps the request listed with status 7, and the row label changes to match.
        assertEquals(7, refunds().get(0).getAsJsonObject().get("status").getAsInt());
        assertTrue(host.find("仅退款  取消退款") != null);
    }

    @Test
    public void receivedGoodsAreReviewed() throws Exception {
        // The seller's state 3 makes Confirm receipt available; after confirming, the order holds
        // state 4.
        placeOrder(2, 301, 1);
        seller("orders", "state", 3);
        openOrders();
        host.tap("Confirm receipt");
        host.tap("tv_determine");
        host.waitFor(500);
        assertEquals(4, orders().get(0).getAsJsonObject().get("state").getAsInt());
        host.tap("手机壳 透明");
        host.waitFor(500);
        host.tap("Review");
        assertEquals(EvaluationCommoditiesActivity.class, host.current().getClass());
        host.tap("view_chinese_commentary");
        host.tap("iv_icon");
        // Two review photos. tap(2, "iv_icon") then opens one of them, and the photo pager is
        // expected at index 1, the second picture.
        assertTrue(host.pick(host.photo("front.jpg"), host.photo("back.jpg")));
        host.waitFor(800);
        host.tap(2, "iv_icon");
        assertEquals("the tapped picture shows", 1, ((ViewPager) host.find("photoViewPager")).getCurrentItem());
        host.back();
        host.type("et_commodity_review", "还行");
        host.tap("btn_submit");
        host.waitFor(500);
        assertEquals(OrderDetailsActivity.class, host.current().getClass());
        // The review lands on goods 3 (SKU 301 / 100), and the first comment of type 1 is read
        // back.
        JsonObject comments = host.api("api/goods/goodsComment", "id", "3", "type", "1").getAsJsonObject("data");
        assertEquals("还行", comments.getAsJsonObject("page").getAsJsonArray("list").get(0).getAsJsonObject().get("content").getAsString());
        assertTrue(host.find("已评论") != null);
    }

    @Test
    public void returnParcelIsEntered() throws Exception {
        placeOrder(2, 301, 1);
        // A type 1 refund, whose list label reads 退货退款 below. The seller's status 5 makes the row
        // offer Enter tracking number.
        requestRefund(1);
        seller("refunds", "status", 5);
        openOrders();
        host.tap("退款/售后");
        host.waitFor(500);
        host.tap("Enter tracking number");
        host.waitFor(500);
        assertEquals(FillExpressActivity.class, host.current().getClass());
        host.tap("llExpress");
        // Accepts the carrier picker's preselected entry, 顺丰.
        host.tap("确定");
        assertEquals("顺丰", host.text("tvExpress"));
        host.type("etExpressNo", "SF1001");
        host.type("etPhone", "13800000000");
        host.tap("tvSubmit");
        host.waitFor(500);
        JsonObject refund = refunds().get(0).getAsJsonObject();
        // Submitting moves the refund to status 6 and stores the tracking number.
        assertEquals(6, refund.get("status").getAsInt());
        assertEquals("SF1001", refund.get("express_no").getAsString());
        assertTrue(host.find("退货退款  待卖家确认收货") != null);
    }

    @Test
    public void parcelIsTrackedFromTheOrderList() throws Exception {
        placeOrder(2, 301, 1);
        seller("orders", "state", 3);
        openOrders();
        host.tap("Track parcel");
        host.waitFor(500);
        assertEquals(LogisticsDetailsActivity.class, host.current().getClass());
        // visibleViews is a text dump of the laid-out views, and the tracking event is matched as
        // a substring of it.
        assertTrue(host.visibleViews().toString().contains("已揽收，运单号 SF"));
    }

    @Test
    public void groupOrderInvitesFriendsBySharing() throws Exception {
        groupOrder();
        openOrders();
        host.tap("Invite");
        View row = host.find("微信");
        // The 微信 label is not itself clickable, so the loop climbs to its nearest clickable
        // ancestor, the share row.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The row starts an activity whose intent wraps the share intent under EXTRA_INTENT, as a
        // chooser intent does. Its text carries the invitation link with goods 7 and order 1.
        Intent shared = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("goodsId=7&orderId=1"));
    }

    @Test
    public void groupOrderDetailsShowMembersAndCancelWhenTimeRunsOut() throws Exception {
        groupOrder();
        // Sets the end time five seconds ahead, in the app's date format and the default time
        // zone. The six-second wait below passes it, and the expired group order is then expected
        // at state 5 with no further taps.
        seller("orders", "assemble_end_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 5000)));
        openOrders();
        host.tap("保温杯 500ml 拼团");
        host.waitFor(500);
        // The details list the group's members, with the one who started it marked Leader.
        assertTrue(host.find("Leader") != null);
        host.waitFor(6000);
        assertEquals(5, orders().get(0).getAsJsonObject().get("state").getAsInt());
    }

    @Test
    public void refundIsCancelledFromOrderDetails() throws Exception {
        // One order from shop 1 with two products, goods 3 (SKU 301) and goods 2 (SKU 201), so
        // order products 1 and 2 exist. State 3 followed by receiving makes the order received
        // before the refund.
        host.data("api/order/pay", "addressid", "1", "paytype", "2", "json", "[{\"shopid\":1,\"logisticsId\":1,\"goodsList\":"
                + "[{\"id\":3,\"skuid\":301,\"number\":1},{\"id\":2,\"skuid\":201,\"number\":1}]}]");
        seller("orders", "state", 3);
        host.api("api/order/receiving", "id", "1");
        // the second product's refund: refund 1 of order product 2
        host.data("api/order/refund", "orderId", "1", "refund_types", "2", "otherReason", "x",
                "orderProductIdList", "[{\"orderProductId\":2}]");
        openOrders();
        host.tap("手机壳 透明");
        host.waitFor(500);
        // Only the second product's row has a refund, so the second Refund details entry is the
        // one tapped.
        host.tap(2, "Refund details");
        host.waitFor(500);
        assertEquals(RefundDetailsActivity.class, host.current().getClass());
        host.back();
        host.tap("Withdraw refund");
        host.tap("tv_determine");
        host.waitFor(500);
        // Withdrawing from the details gives the same status 7 as cancelling from the refund list.
        assertEquals(7, refunds().get(0).getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void failedRefundIsTakenToThePlatform() throws Exception {
        placeOrder(2, 301, 1);
        requestRefund(2);
        // The seller's refund status 4 makes Ask the platform available on the row.
        seller("refunds", "status", 4);
        openOrders();
        host.tap("退款/售后");
        host.waitFor(500);
        host.tap("Ask the platform");
        host.waitFor(500);
        // The platform form shows the refunded product's name.
        assertEquals("手机壳 透明", host.text("tvCommodityName"));
        host.type("etReason", "卖家拒绝");
        host.tap("fiv");
        assertTrue(host.pick(host.photo("chat.jpg")));
        host.waitFor(800);
        host.tap("tvSubmit");
        host.waitFor(500);
        // The submitted complaint is the first post of refund 1's thread, and its image list holds
        // the uploaded path.
        assertEquals("卖家拒绝", thread().get(0).getAsJsonObject().get("content").getAsString());
        assertTrue(thread().get(0).getAsJsonObject().get("imgList").getAsString().contains("upload/"));
    }

    @Test
    public void disputeThreadTakesAPost() throws Exception {
        placeOrder(2, 301, 1);
        requestRefund(2);
        seller("refunds", "status", 4);
        // A first post is created directly, so the one made in the UI is the second, at index 1.
        host.data("api/refund/issue", "refund_id", "1", "content", "卖家拒绝");
        openOrders();
        host.tap("退款/售后");
        host.waitFor(500);
        host.tap("Dispute");
        host.waitFor(500);
        assertTrue(host.find("卖家拒绝") != null);
        host.type("etContent", "请处理");
        host.tap("fiv");
        assertTrue(host.pick(host.photo("parcel.jpg")));
        host.waitFor(800);
        host.tap("tvPost");
        host.waitFor(500);
        assertEquals("请处理", thread().get(1).getAsJsonObject().get("content").getAsString());
        assertTrue(thread().get(1).getAsJsonObject().get("imgList").getAsString().contains("upload/"));
    }

    private JsonArray thread() throws Exception {
        // Reads refund 1's dispute posts in order; refund_id 1 is the only refund the dispute
        // tests create.
        return host.data("api/refund/issueList", "refund_id", "1").getAsJsonArray();
    }

    /** Starts a group on goods 7 (shop 2, carrier 3), paid from the balance. */
    private void groupOrder() throws Exception {
        // type "1" together with goods 7 and SKU 701 starts the group; paytype 2 pays from the
        // balance.
        host.data("api/order/groupPay", "id", "7", "type", "1", "addressid", "1", "paytype", "2",
                "json", "[{\"shopid\":2,\"logisticsId\":3,\"goodsList\":[{\"id\":7,\"skuid\":701,\"number\":1}]}]");
    }

    private void requestRefund(int type) throws Exception {
        // Always refunds order product 1 of order 1 with a fixed reason text; the type goes as a
        // string.
        host.data("api/order/refund", "orderId", "1", "refund_types", "" + type, "otherReason", "x",
                "orderProductIdList", "[{\"orderProductId\":1}]");
    }

    private JsonArray refunds() throws Exception {
        // Returns data.list of the user's refunds. Tests read index 0 because each of them creates
        // a single refund.
        return host.api("api/order/pageUserRefund").getAsJsonObject("data").getAsJsonArray("list");
    }

    /** The goods titles the pager's current page lists (every page stays laid out). */
    private String goodsOnTab(int tab) {
        // Fails at once if the pager is not on the requested tab, so titles from the wrong page
        // are never compared.
        ViewPager pager = (ViewPager) host.find("viewPager");
        assertEquals(tab, pager.getCurrentItem());
        List<String> titles = new ArrayList<>();
        // Searches only that tab's fragment view, so titles from neighbouring pages don't mix in.
        collectTitles(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab).getView(), titles);
        return titles.toString();
    }

    private void collectTitles(View view, List<String> titles) {
        // Any TextView with id tv_title counts, which is how the button labels end up in the
        // expected lists.
        if (view.getId() == R.id.tv_title && view instanceof TextView) {
            titles.add(((TextView) view).getText().toString());
        }
        // The instanceof check in the loop condition ends the recursion at leaves. Children are
        // visited in index order, so the titles come out in layout order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collectTitles(((ViewGroup) view).getChildAt(i), titles);
        }
    }

    private void openOrders() {
        // Taps Me, then ll_order, to reach My orders. The assertion stops the test here if
        // navigation failed.
        host.tap("Me");
        host.waitFor(500);
        host.tap("ll_order");
        host.waitFor(800);
        assertEquals(MyOrderActivity.class, host.current().getClass());
    }

    /** Places an order of one item of shop goods at the default address: payType 2 balance (paid), 0 Alipay (left unpaid). */
    private void placeOrder(int payType, int skuId, int number) throws Exception {
        // The SKU decides shop and carrier: 401 goes to shop 2 with carrier 3, and any other SKU
        // to shop 1 with carrier 1. The goods id is skuId / 100 by integer division, so
        // placeOrder(0, 301, 1) sends
        // [{"shopid":1,"logisticsId":1,"goodsList":[{"id":3,"skuid":301,"number":1}]}].
        String json = "[{\"shopid\":" + (skuId == 401 ? 2 : 1) + ",\"logisticsId\":" + (skuId == 401 ? 3 : 1)
                + ",\"goodsList\":[{\"id\":" + skuId / 100 + ",\"skuid\":" + skuId + ",\"number\":" + number + "}]}]";
        host.data("api/order/pay", "addressid", "1", "paytype", "" + payType, "json", json);
    }

    private JsonArray orders() throws Exception {
        // With state "0" the query returns orders in every state these tests reach (unpaid, paid,
        // cancelled, received), newest first. completedOrderIsBoughtAgain shows this with order 2
        // at index 0.
        return host.api("api/order/pageUser", "state", "0").getAsJsonObject("data").getAsJsonArray("list");
    }

    /** The stand-in has no seller side: the test takes the seller's step on a row of the backend's state. */
    private void seller(String table, String field, Object value) throws Exception {
        // Changes only the first row. Gson's JsonObject.add replaces an existing field, and
        // toJsonTree turns an int into a JSON number and a String into a JSON string.
        host.table(table).get(0).add(field, new Gson().toJsonTree(value));
    }
}
