/*
 * Part of the backend stand-in (see BackendServer): anti-fake verification — a result per scanned
 * code (genuine, expired or counterfeit, from the seed's antifakeCodes), the user's free
 * verifications and paid re-verification, core validation orders (goods sent in to the shop or the
 * platform and checked there) — and the share reward.
 * Validation order states as the app reads them: 0 unpaid, 1 paid (awaiting the courier number),
 * 2 in transit, 3 received by the shop or platform, 6 validated (sent back; is_receipt 1 once the
 * user confirms receipt).
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Store.d;
import static backend.Store.i;
import static backend.Store.s;

final class AntifakeRoutes {

    private AntifakeRoutes() {
    }

    static void register(BackendServer server) {
        // ---- a scan: code "1" with state 1 genuine, 2 expired, 3 counterfeit; an unknown code fails.
        // A signed-in user's verification uses up a free time while any is left (verifyType 1),
        // else it is a paid one (verifyType 2).
        server.on("api/antifake/verifyQRCode", c -> {
            JsonObject code = code(c);
            JsonObject u = c.userOrNull();
            code.addProperty("scans", i(code, "scans") + 1);
            int verifyType = 2;
            if (u != null && freeTimes(c.store, u) > 0) {
                u.addProperty("verify_free_times", freeTimes(c.store, u) - 1);
                verifyType = 1;
            }
            JsonObject goods = c.store.byId("goods", i(code, "goods_id"));
            JsonObject g = new JsonObject();
            g.addProperty("id", i(goods, "id"));
            g.addProperty("shop_id", i(goods, "shop_id"));
            g.addProperty("share_code", s(goods, "share_code"));
            g.addProperty("title", s(goods, "title"));
            g.addProperty("image", s(goods, "image"));
            JsonObject data = new JsonObject();
            data.add("goods", g);
            data.addProperty("verifyType", verifyType);
            long days = (java.sql.Timestamp.valueOf(s(code, "expire_time")).getTime() - System.currentTimeMillis()) / 86400000L;
            data.addProperty("timeRemaining", Math.max(0, days) + "天");
            data.addProperty("scansTimes", String.valueOf(i(code, "scans")));
            JsonObject answer = new JsonObject();
            answer.addProperty("state", state(code));
            answer.add("data", data);
            return answer;
        });
        // qrCode "1": free verifications left (freeTimes: how many); "2": none left (freeTimes: the
        // price of a paid verification); "3": the code is counterfeit (core validation offered)
        server.on("api/antifake/getQRCodeFreeTimes", c -> {
            JsonObject u = c.user();
            JsonObject code = code(c);
            JsonObject answer = new JsonObject();
            int left = freeTimes(c.store, u);
            answer.addProperty("qrCode", state(code) == 3 ? "3" : left > 0 ? "1" : "2");
            answer.addProperty("freeTimes", left > 0 ? String.valueOf(left) : s(settings(c.store), "verify_price"));
            return answer;
        });
        // paid verification: payType 1 WeChat, 2 Alipay; both answer the WeChat prepay data and stay unpaid
        server.on("api/antifake/verifyPay", c -> {
            JsonObject u = c.user();
            JsonObject code = code(c);
            JsonObject pay = new JsonObject();
            pay.addProperty("user_id", i(u, "id"));
            pay.addProperty("code", s(code, "code"));
            pay.addProperty("verifyType", c.num("verifyType", 0));
            pay.addProperty("price", d(settings(c.store), "verify_price"));
            pay.addProperty("paid", 0);
            pay.addProperty("create_time", Store.now());
            c.store.insert("verifyPayments", pay);
            return UserCenterRoutes.charge(c, u, d(pay, "price"), 1, "Verification");
        });

        // ---- core validation orders
        server.on("api/antifake/listOrder", c -> {
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> mine = c.store.where("validations", "user_id", i(c.user(), "id"));
            for (int k = mine.size() - 1; k >= 0; k--) {
                rows.add(mine.get(k));
            }
            return Store.page(rows, c.pageNumber(), c.pageSize());
        });
        // where goods are sent for validation: the platform's address and the shop's
        server.on("api/antifake/address", c -> {
            c.user();
            JsonObject answer = new JsonObject();
            answer.add("platformAddress", returnAddress(c.store, 0));
            answer.add("shopAddress", returnAddress(c.store, c.num("shopId", 0)));
            return answer;
        });
        server.on("api/antifake/verifyFee", c -> {
            c.user();
            return fee(c.store, c.num("shopId", 0), c.str("cityId"));
        });
        // recType 0 sends the goods to the shop, 1 to the platform (mailId: that address); recId the
        // sender's address; the fees must be those verifyFee quotes. payType 2 pays from the
        // balance at once (state 1); Alipay 0 / WeChat 1 leave it unpaid (state 0).
        server.on("api/antifake/addCoreValidationOrder", c -> {
            JsonObject u = c.user();
            JsonObject order = c.store.byId("orders", c.num("goodsOrderId", 0));
            if (order == null || i(order, "user_id") != i(u, "id") || i(order, "state") < 2 || i(order, "state") > 4) {
                throw Call.fail("Please choose a paid order");
            }
            int recType = c.num("recType", -1);
            if (recType != 0 && recType != 1) {
                throw Call.fail("Please choose where to send the goods");
            }
            JsonObject mail = returnAddress(c.store, recType == 0 ? i(order, "shop_id") : 0);
            if (mail == null || i(mail, "id") != c.num("mailId", 0)) {
                throw Call.fail("No such receiving address");
            }
            JsonObject sender = c.store.byId("addresses", c.num("recId", 0));
            if (sender == null || i(sender, "user_id") != i(u, "id")) {
                throw Call.fail("Please choose your address");
            }
            JsonObject fee = fee(c.store, i(order, "shop_id"), s(sender, "city_id"));
            int total = i(fee, "serviceFee") + i(fee, "logisticsFee");
            if (c.num("totalPrice", -1) != total) {
                throw Call.fail("The fees have changed, please check them again");
            }
            if (c.str("anPaperPic").isEmpty()) {
                throw Call.fail("Please upload a photo");
            }
            int payType = c.num("payType", -1);
            Object pay = UserCenterRoutes.charge(c, u, total, payType, "Validation");
            JsonObject v = new JsonObject();
            v.addProperty("user_id", i(u, "id"));
            v.addProperty("goods_order_id", i(order, "id"));
            v.addProperty("order_number", "V" + Store.now().replaceAll("\\D", "") + c.store.token(4));
            v.addProperty("rec_type", recType);
            v.addProperty("rec_id", i(sender, "id"));
            v.addProperty("mail_id", i(mail, "id"));
            v.addProperty("express_fee", i(fee, "logisticsFee"));
            v.addProperty("price", i(fee, "serviceFee"));
            v.addProperty("total_price", total);
            for (String f : new String[]{"anSn:an_sn", "manufacturerName:manufacturer_name", "anPaperCode:an_paper_code", "anPaperPic:an_paper_pic"}) {
                v.addProperty(f.split(":")[1], c.str(f.split(":")[0]));
            }
            v.addProperty("pay_type", payType);
            v.addProperty("order_state", payType == 2 ? 1 : 0);
            if (payType == 2) {
                v.addProperty("pay_time", Store.now());
            }
            v.addProperty("create_time", Store.now());
            c.store.insert("validations", v);
            return pay;
        });
        server.on("api/antifake/setLogisticsNumber", c -> {
            JsonObject v = validation(c);
            if (i(v, "order_state") != 1) {
                throw Call.fail("This validation order is not awaiting a courier number");
            }
            if (c.store.byId("couriers", c.num("logisticsId", 0)) == null) {
                throw Call.fail("Please choose a courier");
            }
            v.addProperty("express_id", c.need("expressNumber"));
            v.addProperty("logistics_id", c.str("logisticsId"));
            v.addProperty("order_state", 2);
            return null;
        });
        server.on("api/antifake/receiving", c -> {
            JsonObject v = validation(c);
            if (i(v, "order_state") != 6 || i(v, "is_receipt") == 1) {
                throw Call.fail("This validation order is not awaiting receipt");
            }
            v.addProperty("is_receipt", 1);
            v.addProperty("deal_finished_time", Store.now());
            return null;
        });

        // ---- share reward: the first share of a link earns the share coupon (count 1, detail the
        // coupon as ShareSuccessCouponsPopup reads it); later shares earn points (count 0, detail.name
        // the text shown)
        server.on("api/share/shareVerify", c -> {
            JsonObject u = c.user();
            String url = c.need("shareUrl");
            boolean first = true;
            for (JsonObject sh : c.store.where("shares", "user_id", i(u, "id"))) {
                first &= !url.equals(s(sh, "url"));
            }
            JsonObject sh = new JsonObject();
            sh.addProperty("user_id", i(u, "id"));
            sh.addProperty("url", url);
            sh.addProperty("type", c.str("shareType"));
            sh.addProperty("create_time", Store.now());
            c.store.insert("shares", sh);
            JsonObject coupon = null;
            for (JsonObject cp : c.store.where("coupons", "share_reward", 1)) {
                coupon = coupon == null && i(cp, "number") > 0 ? cp : coupon;
            }
            JsonObject detail = new JsonObject();
            JsonObject answer = new JsonObject();
            if (first && coupon != null) {
                coupon.addProperty("number", i(coupon, "number") - 1);
                JsonObject uc = new JsonObject();
                uc.addProperty("user_id", i(u, "id"));
                uc.addProperty("coupon_id", i(coupon, "id"));
                uc.addProperty("state", 0);
                uc.addProperty("create_time", Store.now());
                c.store.insert("userCoupons", uc);
                detail.addProperty("name", s(coupon, "name"));
                detail.addProperty("version", d(coupon, "price"));
                detail.addProperty("width", i(coupon, "use_type"));
                detail.addProperty("remark", s(coupon, "case_num"));
                detail.addProperty("orderCount", s(coupon, "limit_price"));
                detail.addProperty("barcode", d(coupon, "discount"));
                detail.addProperty("quantity", s(coupon, "start_time"));
                detail.addProperty("updateTime", s(coupon, "end_time"));
                answer.addProperty("count", 1);
            } else {
                int points = i(settings(c.store), "share_integral");
                UserCenterRoutes.points(c.store, u, points, "分享奖励");
                // the reward popup shows this as the amount
                detail.addProperty("name", String.valueOf(points));
                answer.addProperty("count", 0);
            }
            answer.add("detail", detail);
            return answer;
        });
    }

    /** The seed's anti-fake settings (free times a user, verification price, fees). */
    private static JsonObject settings(Store store) {
        return store.settings.getAsJsonObject("antifake");
    }

    private static int freeTimes(Store store, JsonObject u) {
        return u.has("verify_free_times") ? i(u, "verify_free_times") : i(settings(store), "free_times");
    }

    /** The scanned text names a code as itself or as the value of a code= parameter. */
    private static JsonObject code(Call c) throws Call.Fail {
        String text = c.need("qrCodeUrl");
        int at = text.lastIndexOf("code=");
        String key = at < 0 ? text : text.substring(at + 5).split("&")[0];
        List<JsonObject> found = c.store.where("antifakeCodes", "code", key);
        if (found.isEmpty()) {
            throw Call.fail("Unknown code");
        }
        return found.get(0);
    }

    private static int state(JsonObject code) {
        if (i(code, "counterfeit") == 1) {
            return 3;
        }
        return Store.now().compareTo(s(code, "expire_time")) > 0 ? 2 : 1;
    }

    /** The address goods are sent to for validation: the platform's (shop 0) or the shop's. */
    private static JsonObject returnAddress(Store store, int shopId) {
        List<JsonObject> found = store.where("returnAddresses", "shop_id", shopId);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Service fee, and the courier fee: lower within the shop's province, higher elsewhere. */
    private static JsonObject fee(Store store, int shopId, String cityId) throws Call.Fail {
        JsonObject to = returnAddress(store, shopId);
        JsonObject city = store.byId("regions", cityId.matches("\\d+") ? Integer.parseInt(cityId) : 0);
        if (to == null || city == null) {
            throw Call.fail("Please choose your address");
        }
        JsonObject province = store.byId("regions", i(city, "pid"));
        JsonObject fee = new JsonObject();
        fee.addProperty("serviceFee", i(settings(store), "service_fee"));
        fee.addProperty("logisticsFee", s(province, "name").equals(s(to, "province"))
                ? i(settings(store), "near_logistics_fee") : i(settings(store), "far_logistics_fee"));
        return fee;
    }

    private static JsonObject validation(Call c) throws Call.Fail {
        JsonObject v = c.store.byId("validations", c.num("id", 0));
        if (v == null || i(v, "user_id") != i(c.user(), "id")) {
            throw Call.fail("No such validation order");
        }
        return v;
    }
}
