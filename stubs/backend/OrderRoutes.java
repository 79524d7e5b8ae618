/*
 * Part of the backend stand-in (see BackendServer): checkout quotes, placing and paying orders
 * (balance, or the Alipay / WeChat order data the app hands to their SDKs), group orders, the
 * order list and its actions, after-sale requests and return parcels, reviews, and the user's
 * invoice details.
 * Order states as the app reads them: 1 awaiting payment, 2 awaiting shipment, 3 awaiting
 * receipt, 4 complete, 5 cancelled.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static backend.Store.d;
import static backend.Store.i;
import static backend.Store.s;

final class OrderRoutes {

    /** Group orders form with this many paid members. */
    private static final int GROUP_SIZE = 2;

    private OrderRoutes() {
    }

    static void register(BackendServer server) {
        // ---- quote: json is a list of OrderJson {shopid, goodsList [{id, skuid, number}], logisticsId},
        // discount a list of {discountId, user_discount_id} (the user's chosen coupons)
        server.on("api/order/getOrderDetail", c -> quote(c, c.user(), false).answer());
        BackendServer.Route place = c -> {
            JsonObject u = c.user();
            JsonObject address = address(c, u);
            Quote q = quote(c, u, true);
            List<JsonObject> cartLines = list(c.str("cartids"));
            List<JsonObject> orders = new ArrayList<>();
            for (Shop shop : q.shops) {
                orders.add(newOrder(c, u, address, shop, q));
            }
            // the cart rows that were checked out
            for (JsonObject line : cartLines) {
                JsonObject row = c.store.byId("carts", i(line, "id"));
                if (row != null && i(row, "user_id") == i(u, "id")) {
                    c.store.table("carts").remove(row);
                }
            }
            return pay(c, u, orders, c.num("paytype", -1));
        };
        server.on("api/order/pay", place);
        // an earlier order bought again: the app sends its goods as json
        server.on("api/order/reOrder", place);
        // group order: type "1" opens a group, "0" joins the group orderid
        server.on("api/order/groupPay", c -> {
            JsonObject u = c.user();
            JsonObject address = address(c, u);
            Quote q = quote(c, u, true);
            if (q.shops.size() != 1) {
                throw Call.fail("A group order holds one shop's goods");
            }
            JsonObject group;
            if ("1".equals(c.str("type"))) {
                group = new JsonObject();
                group.addProperty("goods_id", c.num("id", 0));
                group.addProperty("user_id", i(u, "id"));
                group.addProperty("user_nick", s(u, "nick"));
                group.addProperty("user_head", s(u, "head"));
                group.addProperty("assemble_needed", GROUP_SIZE);
                group.addProperty("already_assemble", 0);
                group.addProperty("assemble_end_time", later(24));
                group.addProperty("state", 0);
                c.store.insert("groups", group);
            } else {
                group = c.store.byId("groups", c.num("orderid", 0));
                if (group == null || i(group, "state") != 0) {
                    throw Call.fail("This group is no longer open");
                }
            }
            JsonObject order = newOrder(c, u, address, q.shops.get(0), q);
            order.addProperty("is_assemble", 1);
            order.addProperty("assemble_type", 1);
            order.addProperty("assemble_id", i(group, "id"));
            order.addProperty("assemble_needed", i(group, "assemble_needed"));
            order.addProperty("already_assemble", i(group, "already_assemble"));
            order.addProperty("assemble_end_time", s(group, "assemble_end_time"));
            List<JsonObject> orders = new ArrayList<>();
            orders.add(order);
            return pay(c, u, orders, c.num("paytype", -1));
        });
        // an unpaid order paid now: payType 0 Alipay, 1 WeChat, 2 balance
        server.on("api/order/payment", c -> {
            JsonObject u = c.user();
            JsonObject order = order(c, u, "orderId");
            if (i(order, "state") != 1) {
                throw Call.fail("This order is not awaiting payment");
            }
            List<JsonObject> orders = new ArrayList<>();
            orders.add(order);
            return pay(c, u, orders, c.num("payType", -1));
        });

        // ---- order list and actions
        server.on("api/order/pageUser", c -> {
            int state = c.num("state", 0);
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> mine = c.store.where("orders", "user_id", i(c.user(), "id"));
            for (int k = mine.size() - 1; k >= 0; k--) {
                JsonObject o = mine.get(k);
                if (i(o, "deleted") == 0 && (state == 0 || i(o, "state") == state)) {
                    rows.add(o);
                }
            }
            return Store.page(rows, c.pageNumber(), c.pageSize());
        });
        // cancel: an unpaid order, or a paid one not yet shipped (the payment goes back to the balance)
        server.on("api/order/deleteUserOrder", c -> {
            JsonObject u = c.user();
            JsonObject order = order(c, u, "orderId");
            int state = i(order, "state");
            if (state != 1 && state != 2) {
                throw Call.fail("This order can no longer be cancelled");
            }
            if (state == 2) {
                u.addProperty("balance", Store.money(d(u, "balance") + d(order, "total_price")));
                u.addProperty("expenseBalance", Store.money(d(u, "expenseBalance") + d(order, "total_price")));
                UserCenterRoutes.balanceRecord(c.store, u, d(order, "total_price"), 3, 1, "Order cancelled");
            }
            order.addProperty("state", 5);
            return null;
        });
        server.on("api/order/delete", c -> {
            JsonObject order = order(c, c.user(), "orderId");
            if (i(order, "state") == 2 || i(order, "state") == 3) {
                throw Call.fail("An order in progress can't be deleted");
            }
            order.addProperty("deleted", 1);
            return null;
        });
        server.on("api/order/receiving", c -> {
            JsonObject order = order(c, c.user(), "id");
            if (i(order, "state") != 3) {
                throw Call.fail("This order is not awaiting receipt");
            }
            order.addProperty("state", 4);
            order.addProperty("deal_finished_time", Store.now());
            return null;
        });

        // ---- after-sale: one refund a product. refund_types 1 return and refund, 2 refund only,
        // 3 exchange; status 1 awaiting review, 4 failed, 7 cancelled by the buyer (the seller
        // moves the others). A failed or cancelled refund may be applied for again.
        server.on("api/order/refund", c -> {
            JsonObject u = c.user();
            JsonObject order = order(c, u, "orderId");
            if (i(order, "state") < 2 || i(order, "state") > 4) {
                throw Call.fail("This order can't be refunded");
            }
            int type = c.num("refund_types", 0);
            if (type < 1 || type > 3) {
                throw Call.fail("Please choose a refund type");
            }
            String reason = c.need("otherReason");
            JsonArray images = new JsonArray();
            for (JsonObject img : list(c.str("urljson"))) {
                JsonObject image = new JsonObject();
                image.addProperty("image", s(img, "url"));
                image.addProperty("type", s(img, "type"));
                images.add(image);
            }
            List<JsonObject> lines = list(c.need("orderProductIdList"));
            for (JsonObject line : lines) {
                JsonObject p = c.store.byId("orderProducts", i(line, "orderProductId"));
                if (p == null || i(p, "order_id") != i(order, "id")) {
                    throw Call.fail("No such product in this order");
                }
                JsonObject r = c.store.byId("refunds", i(p, "refund_id"));
                if (r != null && i(r, "status") != 4 && i(r, "status") != 7) {
                    throw Call.fail("This product already has a refund in progress");
                }
            }
            for (JsonObject line : lines) {
                JsonObject p = c.store.byId("orderProducts", i(line, "orderProductId"));
                JsonObject r = c.store.byId("refunds", i(p, "refund_id"));
                if (r == null) {
                    r = new JsonObject();
                    r.addProperty("user_id", i(u, "id"));
                    r.addProperty("order_id", i(order, "id"));
                    r.addProperty("order_product_id", i(p, "id"));
                    r.addProperty("create_time", Store.now());
                    c.store.insert("refunds", r);
                    r.addProperty("refund_number", 100000 + i(r, "id"));
                }
                r.addProperty("refund_types", type);
                r.addProperty("cause", reason);
                r.addProperty("remark", c.str("remark"));
                r.add("refundImageList", images);
                r.addProperty("price", type == 3 ? 0 : d(p, "orderDetailPrice"));
                r.addProperty("status", 1);
                r.addProperty("issue_status", 0);
                r.addProperty("update_time", Store.now());
                p.addProperty("refund_id", i(r, "id"));
                p.addProperty("refund", 1);
                p.addProperty("is_refund_ok", 1);
                p.addProperty("status", 1);
            }
            return null;
        });
        server.on("api/order/pageUserRefund", c -> {
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> mine = c.store.where("refunds", "user_id", i(c.user(), "id"));
            for (int k = mine.size() - 1; k >= 0; k--) {
                JsonObject r = mine.get(k);
                JsonObject order = c.store.byId("orders", i(r, "order_id"));
                JsonObject row = r.deepCopy();
                row.addProperty("refund_id", i(r, "id"));
                // a failed refund may be taken to the platform
                if (i(r, "status") == 4 && i(r, "issue_status") == 0) {
                    row.addProperty("issue_status", 1);
                }
                row.addProperty("state", i(order, "state"));
                // the refunded product, carrying its order's id, number and shop
                JsonObject item = c.store.byId("orderProducts", i(r, "order_product_id")).deepCopy();
                item.addProperty("id", i(order, "id"));
                for (String f : new String[]{"order_number", "shop_name", "shop_image"}) {
                    item.addProperty(f, s(order, f));
                }
                row.add("order", item);
                rows.add(row);
            }
            return Store.page(rows, c.pageNumber(), c.pageSize());
        });
        server.on("api/refund/refundDetail", c -> {
            JsonObject r = refund(c, "refund_id");
            JsonObject p = c.store.byId("orderProducts", i(r, "order_product_id"));
            JsonObject detail = r.deepCopy();
            detail.addProperty("id", i(p, "id"));
            for (String f : new String[]{"goods_sku_id", "title", "image", "buy_remark", "orderDetailPrice"}) {
                detail.add(f, p.get(f));
            }
            detail.addProperty("otherReason", s(r, "cause"));
            return detail;
        });
        server.on("api/order/cancelRefund", c -> {
            JsonObject r = refund(c, "id");
            if (i(r, "status") != 1) {
                throw Call.fail("This refund can no longer be cancelled");
            }
            r.addProperty("status", 7);
            r.addProperty("update_time", Store.now());
            c.store.byId("orderProducts", i(r, "order_product_id")).addProperty("status", 7);
            return null;
        });

        // ---- return shipping: the couriers the shops ship with, and the parcel of a refund the
        // seller accepted for return (status 5); it then awaits the seller's receipt (status 6)
        server.on("GET api/refund/deliveryList", c -> {
            c.user();
            JsonArray couriers = new JsonArray();
            List<Integer> seen = new ArrayList<>();
            for (JsonObject shop : c.store.table("shops")) {
                for (JsonElement e : shop.getAsJsonArray("freight")) {
                    JsonObject carrier = e.getAsJsonObject();
                    if (!seen.contains(i(carrier, "id"))) {
                        seen.add(i(carrier, "id"));
                        JsonObject courier = new JsonObject();
                        courier.addProperty("id", i(carrier, "id"));
                        courier.addProperty("name", s(carrier, "logistics_name"));
                        couriers.add(courier);
                    }
                }
            }
            return couriers;
        });
        server.on("api/refund/delivery", c -> {
            JsonObject r = refund(c, "id");
            if (i(r, "status") != 5) {
                throw Call.fail("This refund is not awaiting your parcel");
            }
            if (!seenCourier(c.store, c.num("logisticsId", 0))) {
                throw Call.fail("Please choose a courier");
            }
            r.addProperty("logistics_id", c.num("logisticsId", 0));
            r.addProperty("express_no", c.need("expressId"));
            r.addProperty("phone", c.need("phone"));
            r.addProperty("status", 6);
            r.addProperty("update_time", Store.now());
            c.store.byId("orderProducts", i(r, "order_product_id")).addProperty("status", 6);
            return null;
        });

        // ---- review of a product of a received order: type 0 good, 1 medium, 2 bad (the goods'
        // comment levels); urljson a list of {url, type}
        server.on("api/order/comment", c -> {
            JsonObject u = c.user();
            JsonObject p = c.store.byId("orderProducts", c.num("orderProductId", 0));
            JsonObject order = p == null ? null : c.store.byId("orders", i(p, "order_id"));
            if (order == null || i(order, "user_id") != i(u, "id")) {
                throw Call.fail("No such product");
            }
            if (i(order, "state") != 4 || i(p, "comment_type") != 0) {
                throw Call.fail("This product can't be reviewed");
            }
            int level = c.num("type", -1);
            if (level < 0 || level > 2) {
                throw Call.fail("Please choose a rating");
            }
            StringBuilder sku = new StringBuilder();
            for (JsonObject pair : list(s(p, "buy_remark"))) {
                sku.append(sku.length() == 0 ? "" : " ").append(s(pair, "skuKey")).append("：").append(s(pair, "skuValue"));
            }
            JsonArray images = new JsonArray();
            for (JsonObject img : list(c.str("urljson"))) {
                JsonObject image = new JsonObject();
                image.addProperty("image", s(img, "url"));
                images.add(image);
            }
            JsonObject comment = new JsonObject();
            comment.addProperty("goods_id", i(p, "goods_id"));
            comment.addProperty("user_id", i(u, "id"));
            comment.addProperty("nick", s(u, "nick"));
            comment.addProperty("head", s(u, "head"));
            comment.addProperty("level", level);
            comment.addProperty("content", c.need("content"));
            comment.addProperty("sku", sku.toString());
            comment.addProperty("create_time", Store.now());
            comment.add("image", images);
            c.store.insert("comments", comment);
            p.addProperty("comment_type", 1);
            return null;
        });

        // ---- uploads: the file part "image" (a photo, or a video in the .mp4 form) is kept and its
        // URL answered (refund, review, dispute, appeal, report and validation photos)
        server.on("api/order/image", c -> upload(c, "order"));
        server.on("api/order/refundImage", c -> upload(c, "refund"));

        // ---- couriers, and the tracking of an order's parcel (and of its return parcel, if any)
        server.on("api/logistics/list", c -> Store.array(c.store.table("couriers")));
        server.on("system/kuaidi/query", c -> tracking(c));

        // ---- disputes: a failed refund (status 4) is taken to the platform (issue_status 1 → 2);
        // then the buyer posts to its thread. imgList is the JSON list of {url, type} sent.
        server.on("api/refund/issue", c -> {
            JsonObject u = c.user();
            JsonObject r = refund(c, "refund_id");
            if (i(r, "issue_status") != 2) {
                if (i(r, "status") != 4) {
                    throw Call.fail("Only a failed refund can be taken to the platform");
                }
                r.addProperty("issue_status", 2);
                r.addProperty("update_time", Store.now());
            }
            JsonObject m = new JsonObject();
            m.addProperty("refund_id", i(r, "id"));
            m.addProperty("user_id", i(u, "id"));
            m.addProperty("product_name", s(c.store.byId("orderProducts", i(r, "order_product_id")), "title"));
            m.addProperty("content", c.need("content"));
            m.addProperty("imgList", c.str("imgList"));
            m.addProperty("message_type", "USER");
            m.addProperty("create_time", Store.now());
            c.store.insert("issues", m);
            return null;
        });
        server.on("api/refund/issueList", c -> {
            JsonObject r = refund(c, "refund_id");
            return Store.array(c.store.where("issues", "refund_id", i(r, "id")));
        });

        // ---- the goods of an order's product as they were when ordered
        server.on("api/order/orderSnapshot", c -> {
            JsonObject u = c.user();
            JsonObject p = c.store.byId("orderProducts", c.num("orderProductId", 0));
            JsonObject order = p == null ? null : c.store.byId("orders", i(p, "order_id"));
            if (order == null || i(order, "user_id") != i(u, "id")) {
                throw Call.fail("No such product");
            }
            List<JsonObject> snap = c.store.where("snapshots", "order_product_id", i(p, "id"));
            JsonObject answer = new JsonObject();
            for (String f : new String[]{"image", "title", "price", "buy_remark"}) {
                answer.add(f, p.get(f));
            }
            answer.addProperty("content", snap.isEmpty() ? "" : s(snap.get(0), "content"));
            return answer;
        });

        // ---- invoice details (one record a user)
        server.on("api/user/viewinvoice", c -> invoice(c.store, c.user()));
        server.on("api/user/invoice", c -> {
            JsonObject u = c.user();
            JsonObject inv = invoice(c.store, u);
            if (inv == null) {
                inv = new JsonObject();
                inv.addProperty("user_id", i(u, "id"));
                c.store.insert("invoices", inv);
            }
            inv.addProperty("name", c.need("name"));
            for (String f : new String[]{"duty_paragraph", "unit_address", "phone", "bank_deposit", "bank_account", "mailbox"}) {
                inv.addProperty(f, c.str(f));
            }
            inv.addProperty("state", c.num("state", 0));
            return null;
        });
    }

    // ---- quotes

    /** One shop's part of a checkout. */
    private static final class Shop {
        JsonObject shop;
        JsonArray products = new JsonArray();
        double amount;
        int count;
        double couponPrice;
        JsonArray coupons = new JsonArray();
        JsonArray freights = new JsonArray();
        JsonObject freight;
        String remark = "";
        int invoice;
    }

    private static final class Quote {
        List<Shop> shops = new ArrayList<>();
        JsonArray platformCoupons = new JsonArray();
        double platformCouponPrice;
        List<JsonObject> usedCoupons = new ArrayList<>();
        int points;
        double pointsWorth;

        /** What the shop's order costs: goods less coupons (the platform one on the first shop) and points, plus freight. */
        double total(Shop shop) {
            boolean first = shops.get(0) == shop;
            double goods = Math.max(0, shop.amount - shop.couponPrice - (first ? platformCouponPrice : 0));
            return Store.money(goods + d(shop.freight, "price") - (first ? pointsWorth : 0));
        }

        double payable() {
            double a = 0;
            for (Shop shop : shops) {
                a += total(shop);
            }
            return Store.money(a);
        }

        double amount() {
            double a = 0;
            for (Shop shop : shops) {
                a += shop.amount;
            }
            return a;
        }

        double shopCouponPrice() {
            double a = 0;
            for (Shop shop : shops) {
                a += shop.couponPrice;
            }
            return a;
        }

        JsonObject answer() {
            JsonObject total = new JsonObject();
            total.addProperty("total_price", Store.money(amount()));
            total.addProperty("merchantCouponPrice", Store.money(shopCouponPrice()));
            total.addProperty("plantCouponPrice", Store.money(platformCouponPrice));
            total.addProperty("order_price", Store.money(Math.max(0, amount() - shopCouponPrice() - platformCouponPrice)));
            JsonArray json = new JsonArray();
            for (Shop shop : shops) {
                JsonObject o = new JsonObject();
                o.addProperty("shopid", i(shop.shop, "id"));
                o.add("discount", shop.coupons);
                o.add("freights", shop.freights);
                json.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("total_price", total);
            data.add("discount", platformCoupons);
            data.add("json", json);
            return data;
        }
    }

    /** placing: an order is being placed, so each shop needs its carrier (logisticsId). */
    private static Quote quote(Call c, JsonObject u, boolean placing) throws Call.Fail {
        List<Integer> chosen = new ArrayList<>();
        for (JsonObject d : list(c.str("discount"))) {
            chosen.add(i(d, "user_discount_id"));
        }
        Quote q = new Quote();
        for (JsonObject line : list(c.need("json"))) {
            Shop shop = new Shop();
            shop.shop = c.store.byId("shops", i(line, "shopid"));
            if (shop.shop == null) {
                throw Call.fail("No such shop");
            }
            JsonArray goodsList = line.has("goodsList") && line.get("goodsList").isJsonArray() ? line.getAsJsonArray("goodsList") : new JsonArray();
            for (JsonElement e : goodsList) {
                JsonObject g = e.getAsJsonObject();
                JsonObject goods = c.store.byId("goods", i(g, "id"));
                JsonObject sku = CartRoutes.sku(goods, i(g, "skuid"));
                if (goods == null || sku == null || i(goods, "state") != 0) {
                    throw Call.fail("An item is no longer on sale");
                }
                int number = Math.max(1, i(g, "number"));
                if (number > i(sku, "stock")) {
                    throw Call.fail("Not enough stock");
                }
                // type "0": bought straight from the goods page, where the zone's tiers are shown
                double unit = "0".equals(c.str("type")) ? unitPrice(c.store, goods, sku, number) : d(sku, "price");
                // a group order costs the group price the goods page shows (the SKU's discount price)
                if (c.path.equals("api/order/groupPay")) {
                    unit = d(sku, "discount_price");
                }
                JsonObject p = new JsonObject();
                p.addProperty("goods_id", i(goods, "id"));
                p.addProperty("goods_sku_id", i(sku, "id"));
                p.addProperty("title", s(goods, "title"));
                p.addProperty("image", s(sku, "image").isEmpty() ? s(goods, "image") : s(sku, "image"));
                p.addProperty("buy_remark", sku.get("sku").toString());
                p.addProperty("price", unit);
                p.addProperty("number", number);
                p.addProperty("goodsPutaway", 1);
                shop.products.add(p);
                shop.amount += number * unit;
                shop.count += number;
            }
            if (shop.count == 0) {
                throw Call.fail("No goods chosen");
            }
            shop.remark = s(line, "remark");
            shop.invoice = i(line, "invoice");
            // carriers: the first is the shop's default; free at or above the shop's free_over amount
            boolean free = d(shop.shop, "free_over") > 0 && shop.amount >= d(shop.shop, "free_over");
            for (JsonElement e : shop.shop.getAsJsonArray("freight")) {
                JsonObject carrier = e.getAsJsonObject();
                JsonObject f = new JsonObject();
                f.addProperty("id", i(carrier, "id"));
                f.addProperty("logistics_name", s(carrier, "logistics_name"));
                f.addProperty("price", free ? 0 : Store.money(d(carrier, "first_price") + (shop.count - 1) * d(carrier, "extra_price")));
                f.addProperty("flag", shop.freights.size() == 0 ? 1 : 0);
                shop.freights.add(f);
                if (i(carrier, "id") == i(line, "logisticsId")) {
                    shop.freight = f;
                }
            }
            if (placing && shop.freight == null) {
                throw Call.fail("Please choose a delivery method");
            }
            for (JsonObject held : usable(c.store, u, i(shop.shop, "id"), shop.amount)) {
                shop.coupons.add(held);
                if (chosen.contains(i(held, "user_discount_id"))) {
                    shop.couponPrice += Math.min(d(held, "price"), shop.amount - shop.couponPrice);
                    q.usedCoupons.add(c.store.byId("userCoupons", i(held, "user_discount_id")));
                }
            }
            q.shops.add(shop);
        }
        for (JsonObject held : usable(c.store, u, 0, q.amount() - q.shopCouponPrice())) {
            q.platformCoupons.add(held);
            if (chosen.contains(i(held, "user_discount_id")) && q.platformCouponPrice == 0) {
                q.platformCouponPrice = Math.min(d(held, "price"), q.amount() - q.shopCouponPrice());
                q.usedCoupons.add(c.store.byId("userCoupons", i(held, "user_discount_id")));
            }
        }
        if (placing && "1".equals(c.str("integralType"))) {
            // points deduction on the first shop: at most integral_exchange points, each worth integral_price
            JsonObject basic = c.store.settings.getAsJsonObject("basic");
            Shop first = q.shops.get(0);
            q.points = Math.min(i(u, "integral"), i(basic, "integral_exchange"));
            q.pointsWorth = Math.min(q.points * d(basic, "integral_price"),
                    Math.max(0, first.amount - first.couponPrice - q.platformCouponPrice) + d(first.freight, "price"));
        }
        if (placing && (c.num("paytype", -1) < 0 || c.num("paytype", -1) > 2)) {
            throw Call.fail("Please choose a payment method");
        }
        if (placing && c.num("paytype", -1) == 2 && d(u, "balance") < q.payable()) {
            throw Call.fail("Your balance is not enough");
        }
        return q;
    }

    /**
     * The SKU's price; goods of a flash sale (zone type 1) cost its discount price, goods of a
     * discount zone (type 2) with quantity tiers the price of the largest tier the quantity reaches
     * (as the goods page and its checkout show them; the cart shows and charges the SKU's price).
     */
    private static double unitPrice(Store store, JsonObject goods, JsonObject sku, int number) {
        JsonObject zone = store.byId("specialZones", i(goods, "special_zone_id"));
        double unit = d(sku, "price");
        int reached = 0;
        if (zone != null && i(zone, "type") == 1) {
            unit = d(sku, "discount_price");
        }
        if (zone != null && i(zone, "type") == 2 && goods.has("goodsSpecialZonePrice")) {
            for (JsonElement e : goods.getAsJsonArray("goodsSpecialZonePrice")) {
                JsonObject tier = e.getAsJsonObject();
                if (number >= i(tier, "number") && i(tier, "number") > reached) {
                    reached = i(tier, "number");
                    unit = d(tier, "price");
                }
            }
        }
        return unit;
    }

    /** The user's unused coupons of a shop (0: platform) whose threshold the amount reaches. */
    private static List<JsonObject> usable(Store store, JsonObject u, int shopId, double amount) {
        List<JsonObject> out = new ArrayList<>();
        String now = Store.now();
        for (JsonObject uc : store.where("userCoupons", "user_id", i(u, "id"))) {
            JsonObject coupon = store.byId("coupons", i(uc, "coupon_id"));
            if (i(uc, "state") == 0 && coupon != null && i(coupon, "shop_id") == shopId
                    && amount >= d(coupon, "limit_price") && now.compareTo(s(coupon, "end_time")) <= 0) {
                JsonObject held = coupon.deepCopy();
                held.addProperty("user_discount_id", i(uc, "id"));
                held.addProperty("shopName", s(store.byId("shops", shopId), "title"));
                out.add(held);
            }
        }
        return out;
    }

    // ---- orders and payment

    private static JsonObject newOrder(Call c, JsonObject u, JsonObject address, Shop shop, Quote q) {
        boolean first = q.shops.get(0) == shop;
        double discount = shop.couponPrice + (first ? q.platformCouponPrice : 0);
        double total = q.total(shop);
        if (first) {
            UserCenterRoutes.points(c.store, u, -q.points, "Order points deduction");
        }
        JsonObject o = new JsonObject();
        o.addProperty("user_id", i(u, "id"));
        o.addProperty("state", 1);
        o.addProperty("order_number", Store.now().replaceAll("\\D", "") + c.store.token(6));
        o.addProperty("shop_id", i(shop.shop, "id"));
        o.addProperty("shop_name", s(shop.shop, "title"));
        o.addProperty("shop_image", s(shop.shop, "image"));
        o.addProperty("total_price_shop", Store.money(shop.amount));
        o.addProperty("freight_price", d(shop.freight, "price"));
        o.addProperty("logistics_id", i(shop.freight, "id"));
        o.addProperty("discount_coupon_price", Store.money(discount));
        o.addProperty("total_price", Store.money(total));
        o.addProperty("price", Store.money(total));
        o.addProperty("number", shop.count);
        o.addProperty("remark", shop.remark);
        o.addProperty("invoice", shop.invoice);
        for (String f : new String[]{"province", "city", "region", "detailed_address"}) {
            o.addProperty(f, s(address, f));
        }
        o.addProperty("rec_name", s(address, "name"));
        o.addProperty("rec_mobile", s(address, "mobile"));
        o.addProperty("create_time", Store.now());
        o.addProperty("is_refude_ok", 0);
        o.addProperty("deleted", 0);
        c.store.insert("orders", o);
        JsonObject firstProduct = null;
        for (JsonElement e : shop.products) {
            JsonObject p = e.getAsJsonObject();
            p.addProperty("order_id", i(o, "id"));
            p.addProperty("orderDetailPrice", Store.money(d(p, "price") * i(p, "number")));
            c.store.insert("orderProducts", p);
            JsonObject snap = new JsonObject();
            snap.addProperty("order_product_id", i(p, "id"));
            snap.addProperty("content", s(c.store.byId("goods", i(p, "goods_id")), "content"));
            c.store.insert("snapshots", snap);
            firstProduct = firstProduct == null ? p : firstProduct;
            JsonObject sku = CartRoutes.sku(c.store.byId("goods", i(p, "goods_id")), i(p, "goods_sku_id"));
            sku.addProperty("stock", i(sku, "stock") - i(p, "number"));
        }
        o.add("orderProduct", shop.products);
        o.addProperty("title", s(firstProduct, "title"));
        o.addProperty("image", s(firstProduct, "image"));
        for (JsonObject uc : q.usedCoupons) {
            uc.addProperty("state", 1);
        }
        return o;
    }

    /** Balance: paid at once (data null). Alipay: the order string. WeChat: the prepay data. */
    private static Object pay(Call c, JsonObject u, List<JsonObject> orders, int payType) throws Call.Fail {
        double sum = 0;
        StringBuilder numbers = new StringBuilder();
        for (JsonObject o : orders) {
            sum += d(o, "total_price");
            numbers.append(numbers.length() == 0 ? "" : ",").append(s(o, "order_number"));
        }
        sum = Store.money(sum);
        if (payType == 2) {
            if (d(u, "balance") < sum) {
                throw Call.fail("Your balance is not enough");
            }
            UserCenterRoutes.spend(u, sum);
            UserCenterRoutes.balanceRecord(c.store, u, sum, 2, 1, "Order payment");
            for (JsonObject o : orders) {
                paid(c.store, o);
            }
            return null;
        }
        if (payType == 0) {
            // Alipay gets an order string with only out_trade_no, total_amount and subject and no
            // signature, unlike the app-pay order string of the Alipay open platform, which also
            // carries app_id, method, biz_content and a sign made with the merchant's private key,
            // and which the Alipay SDK needs before it will start a payment.
            return "out_trade_no=" + numbers + "&total_amount=" + String.format("%.2f", sum) + "&subject=TopTen order";
        }
        if (payType == 1) {
            // The WeChat data has an empty appid and partnerid, and a prepayid, noncestr and sign
            // that are random tokens. In WeChat Pay's app payment, the prepayid comes from
            // WeChat's unified-order call and the sign is computed over these fields with the
            // merchant key, so WeChat does not accept data built this way.
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "");
            wx.addProperty("partnerid", "");
            wx.addProperty("prepayid", "wx" + c.store.token(24));
            wx.addProperty("packageX", "Sign=WXPay");
            wx.addProperty("noncestr", c.store.token(16));
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign", c.store.token(32).toUpperCase());
            return wx;
        }
        throw Call.fail("Please choose a payment method");
    }

    private static void paid(Store store, JsonObject o) {
        o.addProperty("state", 2);
        o.addProperty("pay_finished_time", Store.now());
        // a paid order may be refunded
        o.addProperty("is_refude_ok", 1);
        if (i(o, "is_assemble") == 1) {
            JsonObject group = store.byId("groups", i(o, "assemble_id"));
            group.addProperty("already_assemble", i(group, "already_assemble") + 1);
            boolean formed = i(group, "already_assemble") >= i(group, "assemble_needed");
            group.addProperty("state", formed ? 1 : 0);
            for (JsonObject member : store.where("orders", "assemble_id", i(group, "id"))) {
                member.addProperty("already_assemble", i(group, "already_assemble"));
                member.addProperty("assemble_type", formed ? 2 : 1);
            }
        }
    }

    /** Keeps the uploaded file part "image" and answers its URL (a video keeps its .mp4 name). */
    static String upload(Call c, String kind) throws Call.Fail {
        c.user();
        byte[] file = c.files.get("image");
        if (file == null) {
            throw Call.fail("Please choose a file");
        }
        String ext = c.fileNames.getOrDefault("image", "").endsWith(".mp4") ? ".mp4" : ".jpg";
        String path = "upload/" + kind + "/" + c.store.token(16) + ext;
        c.store.files.put(path, file);
        return path;
    }

    /**
     * id: an order of the user (the refund list sends its order's id), else a refund's id. An
     * order's parcel gets its tracking number when the order is first looked up after shipping;
     * an order with a return parcel on the way answers that parcel, the timeline holding both.
     */
    private static JsonObject tracking(Call c) throws Call.Fail {
        JsonObject u = c.user();
        int id = c.num("id", 0);
        JsonObject order = c.store.byId("orders", id);
        JsonObject ret = null;
        if (order == null || i(order, "user_id") != i(u, "id")) {
            ret = c.store.byId("refunds", id);
            if (ret == null || i(ret, "user_id") != i(u, "id")) {
                throw Call.fail("No such order");
            }
            order = c.store.byId("orders", i(ret, "order_id"));
        } else {
            for (JsonObject r : c.store.where("refunds", "order_id", id)) {
                if (!s(r, "express_no").isEmpty()) {
                    ret = r;
                }
            }
        }
        List<String[]> events = new ArrayList<>();
        events.add(new String[]{s(order, "create_time"), "订单已提交"});
        if (!s(order, "pay_finished_time").isEmpty()) {
            events.add(new String[]{s(order, "pay_finished_time"), "订单已付款，等待商家发货"});
        }
        JsonObject carrier = c.store.byId("couriers", i(order, "logistics_id"));
        if (i(order, "state") == 3 || i(order, "state") == 4) {
            if (s(order, "logistics_number").isEmpty()) {
                order.addProperty("logistics_number", "SF" + (1000000000L + i(order, "id") * 7919L));
                order.addProperty("deliver_time", Store.now());
            }
            events.add(new String[]{s(order, "deliver_time"), "商家已发货，" + s(carrier, "name") + "已揽收，运单号 " + s(order, "logistics_number")});
        }
        if (!s(order, "deal_finished_time").isEmpty()) {
            events.add(new String[]{s(order, "deal_finished_time"), "已签收"});
        }
        String name = s(carrier, "name");
        String number = s(order, "logistics_number");
        if (ret != null && !s(ret, "express_no").isEmpty()) {
            JsonObject back = c.store.byId("couriers", i(ret, "logistics_id"));
            name = s(back, "name");
            number = s(ret, "express_no");
            events.add(new String[]{s(ret, "update_time"), "买家已寄回退货，" + name + "运单号 " + number});
        }
        JsonArray list = new JsonArray();
        java.util.Collections.reverse(events);
        events.sort((a, b) -> b[0].compareTo(a[0]));
        for (String[] e : events) {
            JsonObject step = new JsonObject();
            step.addProperty("startTime", e[0]);
            JsonArray lines = new JsonArray();
            JsonObject line = new JsonObject();
            line.addProperty("content", e[1]);
            lines.add(line);
            step.add("list", lines);
            list.add(step);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("logistics_name", name);
        answer.addProperty("logistics_number", number);
        answer.add("list", list);
        return answer;
    }

    private static JsonObject order(Call c, JsonObject u, String field) throws Call.Fail {
        JsonObject o = c.store.byId("orders", c.num(field, 0));
        if (o == null || i(o, "user_id") != i(u, "id") || i(o, "deleted") == 1) {
            throw Call.fail("No such order");
        }
        return o;
    }

    private static boolean seenCourier(Store store, int id) {
        for (JsonObject shop : store.table("shops")) {
            for (JsonElement e : shop.getAsJsonArray("freight")) {
                if (i(e.getAsJsonObject(), "id") == id) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonObject refund(Call c, String field) throws Call.Fail {
        JsonObject r = c.store.byId("refunds", c.num(field, 0));
        if (r == null || i(r, "user_id") != i(c.user(), "id")) {
            throw Call.fail("No such refund");
        }
        return r;
    }

    private static JsonObject address(Call c, JsonObject u) throws Call.Fail {
        JsonObject a = c.store.byId("addresses", c.num("addressid", 0));
        if (a == null || i(a, "user_id") != i(u, "id")) {
            throw Call.fail("Please choose a delivery address");
        }
        return a;
    }

    private static JsonObject invoice(Store store, JsonObject u) {
        List<JsonObject> mine = store.where("invoices", "user_id", i(u, "id"));
        return mine.isEmpty() ? null : mine.get(0);
    }

    private static String later(int hours) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + hours * 3600000L));
    }

    private static List<JsonObject> list(String json) throws Call.Fail {
        List<JsonObject> out = new ArrayList<>();
        if (json.isEmpty()) {
            return out;
        }
        try {
            JsonElement e = new JsonParser().parse(json);
            if (e.isJsonArray()) {
                for (JsonElement line : e.getAsJsonArray()) {
                    out.add(line.getAsJsonObject());
                }
            }
        } catch (RuntimeException e) {
            throw Call.fail("Malformed json");
        }
        return out;
    }
}
