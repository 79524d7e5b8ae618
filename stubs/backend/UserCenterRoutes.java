/*
 * Part of the backend stand-in (see BackendServer): the "Me" area — profile edits, favourites and
 * browse history pages, points / balance / distribution records, the user's coupons, reports, the VIP
 * centre (invitation code, share title, grade upgrades) and the wallet (withdrawal accounts, bank
 * cards, withdrawals, top-ups). Alipay and WeChat can't be had: their order data is handed out
 * and the payment stays unpaid; only balance payments complete.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static backend.Store.d;
import static backend.Store.i;
import static backend.Store.s;

final class UserCenterRoutes {

    private UserCenterRoutes() {
    }

    static void register(BackendServer server) {
        // ---- profile: empty fields are left as they are
        server.on("api/user/update", c -> {
            JsonObject u = c.user();
            for (String field : new String[]{"head", "nick", "sex", "birthday"}) {
                if (!c.str(field).isEmpty()) {
                    u.addProperty(field, c.str(field));
                }
            }
            return null;
        });
        server.on("api/user/updateHead", c -> {
            JsonObject u = c.user();
            if (!c.files.containsKey("head")) {
                throw Call.fail("Please choose a picture");
            }
            String path = "upload/head/" + i(u, "id") + "-" + c.store.token(8) + ".png";
            c.store.files.put(path, c.files.get("head"));
            u.addProperty("head", path);
            return path;
        });

        // ---- favourites and browse history, newest first
        server.on("api/goods/pageCollect", c -> goodsPage(c, "collections"));
        server.on("api/user/goodsBrowse", c -> goodsPage(c, "browse"));
        server.on("api/shop/pageCollect", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : newest(c.store.where("shopCollections", "user_id", i(c.user(), "id")))) {
                JsonObject shop = c.store.byId("shops", i(r, "shop_id"));
                if (shop != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("shop_id", i(shop, "id"));
                    row.addProperty("image", s(shop, "image"));
                    row.addProperty("title", s(shop, "title"));
                    row.addProperty("content", s(shop, "content"));
                    rows.add(row);
                }
            }
            return Store.page(rows, c.pageNumber(), c.pageSize());
        });

        // ---- records: points (state "" = all), balance (state -1 = all, as the bill's first tab
        // sends; type 0 = any), distribution
        server.on("api/integral/record/page", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : newest(c.store.where("integralRecords", "user_id", i(c.user(), "id")))) {
                if (c.str("state").isEmpty() || c.str("state").equals(s(r, "state"))) {
                    rows.add(r);
                }
            }
            return Store.page(rows, c.pageNumber(), c.pageSize());
        });
        server.on("api/balance/page", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : newest(c.store.where("balanceRecords", "user_id", i(c.user(), "id")))) {
                if ((c.num("state", -1) < 0 || c.num("state", -1) == i(r, "state"))
                        && (c.num("type", 0) == 0 || c.num("type", 0) == i(r, "type"))) {
                    rows.add(r);
                }
            }
            return Store.page(rows, c.pageNumber(), c.pageSize());
        });
        server.on("api/distribution/record/page", c -> {
            JsonObject u = c.user();
            List<JsonObject> rows = newest(c.store.where("distributionRecords", "user_id", i(u, "id")));
            double commission = 0;
            int integral = 0;
            for (JsonObject r : rows) {
                commission += d(r, "commission");
                integral += i(r, "integral");
            }
            JsonObject out = new JsonObject();
            out.addProperty("integral", integral);
            out.addProperty("commission", Store.money(commission));
            out.addProperty("url", s(c.store.settings.getAsJsonObject("basic"), "distribution_url"));
            out.add("page", Store.page(rows, c.pageNumber(), c.pageSize()));
            return out;
        });

        // ---- the user's coupons: state 0 unused, 1 used, 2 expired
        server.on("v2/api/discount/user/one", c -> {
            JsonObject u = c.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject uc : newest(c.store.where("userCoupons", "user_id", i(u, "id")))) {
                JsonObject coupon = c.store.byId("coupons", i(uc, "coupon_id"));
                if (coupon == null) {
                    continue;
                }
                int state = i(uc, "state") == 0 && Store.now().compareTo(s(coupon, "end_time")) > 0 ? 2 : i(uc, "state");
                if (state == c.num("state", 0)) {
                    JsonObject row = shaped(c.store, coupon);
                    row.addProperty("id", i(uc, "id"));
                    row.addProperty("discount_id", i(coupon, "id"));
                    row.addProperty("state", state);
                    rows.add(row);
                }
            }
            return Store.page(rows, c.pageNumber(), c.pageSize());
        });
        server.on("v2/api/discount/user/give", c -> {
            JsonObject u = c.user();
            JsonObject uc = c.store.byId("userCoupons", c.num("id", 0));
            if (uc == null || i(uc, "user_id") != i(u, "id") || i(uc, "state") != 0) {
                throw Call.fail("No such unused coupon");
            }
            List<JsonObject> to = c.store.where("users", "username", c.need("username"));
            if (to.isEmpty()) {
                throw Call.fail("No such user");
            }
            if (i(to.get(0), "id") == i(u, "id")) {
                throw Call.fail("You can't give a coupon to yourself");
            }
            uc.addProperty("user_id", i(to.get(0), "id"));
            return null;
        });
        // ---- banners of the coupon centre (type 1) and the exchange centre (type 3)
        server.on("api/banner/page", c -> {
            JsonObject out = new JsonObject();
            JsonArray list = new JsonArray();
            // the app loads these URLs as they come: absolute, on this server's address
            for (JsonObject banner : Store.sorted(c.store.where("banners", "type", c.num("type", 0)))) {
                JsonObject copy = banner.deepCopy();
                copy.addProperty("banner_url", server.url() + s(banner, "banner_url"));
                list.add(copy);
            }
            out.add("list", list);
            return out;
        });
        // ---- exchange centre: coupons bought with T coins (exchangeLimit coins each; give_num left,
        // get_number exchanged); use_type 0 lists all
        server.on("v2/api/discount/share/listLife", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject coupon : c.store.table("coupons")) {
                if (i(coupon, "coins") == 1 && (c.num("use_type", 0) == 0 || c.num("use_type", 0) == i(coupon, "use_type"))
                        && Store.now().compareTo(s(coupon, "get_end_time")) <= 0) {
                    rows.add(exchangeable(c.store, coupon));
                }
            }
            return Store.page(rows, c.pageNumber(), c.pageSize()).get("list");
        });
        server.on("v2/api/discount/share/view", c -> exchangeable(c.store, exchangeCoupon(c)));
        server.on("v2/api/discount/share/exchange", c -> {
            JsonObject u = c.user();
            JsonObject coupon = exchangeCoupon(c);
            int number = Math.max(1, c.num("number", 1));
            if (i(coupon, "number") < number) {
                throw Call.fail("This coupon is all gone");
            }
            double coins = Store.money(d(coupon, "exchangeLimit") * number);
            if (d(u, "t_cone") < coins) {
                throw Call.fail("Not enough T coins");
            }
            u.addProperty("t_cone", Store.money(d(u, "t_cone") - coins));
            coupon.addProperty("number", i(coupon, "number") - number);
            for (int k = 0; k < number; k++) {
                JsonObject uc = new JsonObject();
                uc.addProperty("user_id", i(u, "id"));
                uc.addProperty("coupon_id", i(coupon, "id"));
                uc.addProperty("state", 0);
                uc.addProperty("exchanged", 1);
                uc.addProperty("create_time", Store.now());
                c.store.insert("userCoupons", uc);
            }
            return null;
        });
        // ---- today's steps (the exchange centre and VIP centre show them); each full step_per_coin
        // steps of the day earns a T coin, once
        server.on("api/user/updateUserSetup", c -> {
            JsonObject u = c.store.byId("users", c.num("userId", 0));
            if (u == null) {
                throw Call.fail("No such user");
            }
            String today = Store.now().substring(0, 10);
            if (!today.equals(s(u, "step_date"))) {
                u.addProperty("step_date", today);
                u.addProperty("step", 0);
                u.addProperty("step_coins", 0);
            }
            int step = Math.max(i(u, "step"), c.num("step", 0));
            u.addProperty("step", step);
            int earned = step / Math.max(1, i(c.store.settings.getAsJsonObject("basic"), "step_per_coin")) - i(u, "step_coins");
            if (earned > 0) {
                u.addProperty("step_coins", i(u, "step_coins") + earned);
                u.addProperty("t_cone", Store.money(d(u, "t_cone") + earned));
            }
            return null;
        });
        server.on("v2/api/discount/share/list", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject shop : c.store.table("shops")) {
                for (JsonObject coupon : GoodsRoutes.coupons(c.store, i(shop, "id"), c.userOrNull())) {
                    if (c.num("use_type", 0) == 0 || c.num("use_type", 0) == i(coupon, "use_type")) {
                        rows.add(coupon);
                    }
                }
            }
            return Store.page(rows, c.pageNumber(), c.pageSize()).get("list");
        });

        // ---- reports (complaints) to the platform: a type from the list, title, content, contact
        // and optional image/video JSON
        server.on("v2/api/complaintType", c -> {
            JsonObject out = new JsonObject();
            out.add("list", Store.array(c.store.table("complaintTypes")));
            return out;
        });
        server.on("v2/api/complaint/add", c -> {
            JsonObject u = c.user();
            if (c.store.byId("complaintTypes", c.num("complaintType", 0)) == null) {
                throw Call.fail("Please choose a type");
            }
            JsonObject r = new JsonObject();
            r.addProperty("user_id", i(u, "id"));
            r.addProperty("complaintType", c.num("complaintType", 0));
            r.addProperty("title", c.need("title"));
            r.addProperty("content", c.need("content"));
            r.addProperty("name", c.need("name"));
            r.addProperty("image", c.str("image"));
            r.addProperty("create_time", Store.now());
            c.store.insert("complaints", r);
            return null;
        });

        // ---- VIP centre
        server.on("api/user/system", c -> vip(c.store, c.user()));
        server.on("api/user/invitationCode", c -> {
            JsonObject u = c.user();
            if (i(u, "superior_id") != 0) {
                throw Call.fail("Your inviter is already set");
            }
            List<JsonObject> found = c.store.where("users", "invitation_code", c.need("superInvitationCode"));
            if (found.isEmpty() || i(found.get(0), "id") == i(u, "id")) {
                throw Call.fail("Unknown invitation code");
            }
            u.addProperty("superior_id", i(found.get(0), "id"));
            return null;
        });
        server.on("api/user/shareTitle", c -> {
            c.user().addProperty("shareTitle", c.need("shareTitle"));
            return null;
        });
        // level 1 senior member, 2 partner, 3 senior partner; paytype 0 Alipay, 1 WeChat, 2 balance
        server.on("api/user/systemLevel", c -> {
            JsonObject u = c.user();
            int level = c.num("level", 0);
            if (level < 1 || level > 3) {
                throw Call.fail("No such grade");
            }
            if (level <= i(u, "userGrade")) {
                throw Call.fail("You already have this grade");
            }
            JsonObject vip = c.store.settings.getAsJsonObject("vip");
            double price = d(vip, new String[]{"seniorPrice", "platinumPrice", "blackPrice"}[level - 1]);
            Object answer = charge(c, u, price, c.num("paytype", -1), "VIP grade " + level);
            if (c.num("paytype", -1) == 2) {
                u.addProperty("userGrade", level);
            }
            return answer;
        });

        // ---- wallet: withdrawal accounts (type "2" WeChat, "3" Alipay)
        server.on("api/withdrawal/page", c -> {
            JsonObject u = c.user();
            JsonObject out = new JsonObject();
            out.add("wxWithdrawal", Store.array(accounts(c.store, u, "2")));
            out.add("zfbWithdrawal", Store.array(accounts(c.store, u, "3")));
            return out;
        });
        server.on("api/withdrawal/addWithdrawalInfo", c -> {
            JsonObject u = c.user();
            String type = c.need("type");
            if (!accounts(c.store, u, type).isEmpty()) {
                throw Call.fail("This account is already bound");
            }
            JsonObject a = new JsonObject();
            a.addProperty("user_id", i(u, "id"));
            a.addProperty("type", type);
            if ("2".equals(type)) {
                a.addProperty("wx_name", c.str("wx_name"));
                a.addProperty("wx_number", c.need("openid"));
            } else if ("3".equals(type)) {
                a.addProperty("zfu_name", c.need("zfuName"));
                a.addProperty("zfu_number", c.need("zfbNumber"));
            } else {
                throw Call.fail("No such account type");
            }
            a.addProperty("mobile", c.str("mobile"));
            a.addProperty("create_time", Store.now());
            c.store.insert("withdrawalAccounts", a);
            return null;
        });
        server.on("api/withdrawal/delete", c -> {
            JsonObject u = c.user();
            String type = c.need("type");
            int id = "2".equals(type) ? c.num("wxId", 0) : c.num("zfbId", 0);
            for (JsonObject a : accounts(c.store, u, type)) {
                if (i(a, "id") == id) {
                    c.store.table("withdrawalAccounts").remove(a);
                    return null;
                }
            }
            throw Call.fail("No such account");
        });
        server.on("api/withdrawal/save", c -> withdraw(c, c.user(), null));
        server.on("api/withdrawal/saveAll", c -> withdraw(c, c.user(), c.need("type")));

        // ---- bank cards
        server.on("api/bankcard/page", c -> Store.array(c.store.where("bankCards", "user_id", i(c.user(), "id"))));
        server.on("api/bankcard/add", c -> {
            JsonObject u = c.user();
            JsonObject card = new JsonObject();
            card.addProperty("user_id", i(u, "id"));
            card.addProperty("bank_name", c.need("bankName"));
            card.addProperty("bank_address", c.need("bankAddress"));
            card.addProperty("name", c.need("name"));
            card.addProperty("ic_type", c.need("icType"));
            card.addProperty("default_state", c.store.where("bankCards", "user_id", i(u, "id")).isEmpty() ? 1 : 0);
            c.store.insert("bankCards", card);
            return null;
        });
        server.on("api/bankcard/delete", c -> {
            JsonObject card = card(c);
            c.store.table("bankCards").remove(card);
            return null;
        });
        server.on("api/bankcard/defaultState", c -> {
            JsonObject card = card(c);
            for (JsonObject other : c.store.where("bankCards", "user_id", i(card, "user_id"))) {
                other.addProperty("default_state", other == card ? 1 : 0);
            }
            return null;
        });

        // ---- top-up: type "0" Alipay, "1" WeChat
        server.on("api/pay/topUp", c -> {
            double price = c.dbl("price");
            if (price <= 0) {
                throw Call.fail("Please enter the amount");
            }
            int type = c.num("type", -1);
            if (type != 0 && type != 1) {
                throw Call.fail("Please choose a payment method");
            }
            JsonObject u = c.user();
            Object pay = charge(c, u, price, type, "Top-up");
            JsonObject record = balanceRecord(c.store, u, price, 0, 1, "Top-up (awaiting payment)");
            record.addProperty("paid", 0);
            return pay;
        });
    }

    /** Goods linked to the user in a table (favourites, browse history) as a page of list items. */
    private static JsonObject goodsPage(Call c, String table) throws Call.Fail {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : newest(c.store.where(table, "user_id", i(c.user(), "id")))) {
            JsonObject g = c.store.byId("goods", i(r, "goods_id"));
            if (g != null) {
                JsonObject item = GoodsRoutes.item(c.store, g);
                // state 0 is on sale; 0 here marks goods taken off the shelf
                item.addProperty("goodsPutaway", i(g, "state") == 0 ? 1 : 0);
                rows.add(item);
            }
        }
        return Store.page(rows, c.pageNumber(), c.pageSize());
    }

    private static List<JsonObject> newest(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        Collections.reverse(out);
        return out;
    }

    /** A coupon with its shop names, as the shop coupon list shows it. */
    private static JsonObject exchangeCoupon(Call c) throws Call.Fail {
        JsonObject coupon = c.store.byId("coupons", c.num("id", 0));
        if (coupon == null || i(coupon, "coins") != 1) {
            throw Call.fail("No such coupon");
        }
        return coupon;
    }

    private static JsonObject exchangeable(Store store, JsonObject coupon) {
        JsonObject out = shaped(store, coupon);
        out.addProperty("give_num", i(coupon, "number"));
        int exchanged = 0;
        for (JsonObject uc : store.where("userCoupons", "coupon_id", i(coupon, "id"))) {
            exchanged += i(uc, "exchanged");
        }
        out.addProperty("get_number", exchanged);
        return out;
    }

    private static JsonObject shaped(Store store, JsonObject coupon) {
        JsonObject out = coupon.deepCopy();
        JsonObject shop = store.byId("shops", i(coupon, "shop_id"));
        out.addProperty("create_shop_id", i(coupon, "shop_id"));
        out.addProperty("shopName", s(shop, "title"));
        out.addProperty("shop_title", s(shop, "title"));
        return out;
    }

    private static JsonObject vip(Store store, JsonObject u) {
        JsonObject out = store.settings.getAsJsonObject("vip").deepCopy();
        out.addProperty("username", s(u, "username"));
        out.addProperty("user_nick", s(u, "nick"));
        out.addProperty("head", s(u, "head"));
        out.addProperty("userGrade", i(u, "userGrade"));
        out.addProperty("invitationCode", s(u, "invitation_code"));
        JsonObject superior = store.byId("users", i(u, "superior_id"));
        out.addProperty("superInvitationCode", superior == null ? "" : s(superior, "invitation_code"));
        // 1: the inviter can still be set (the VIP centre then shows its modify button)
        out.addProperty("superInvitationCodeStatus", superior == null ? 1 : 0);
        out.addProperty("shareTitle", s(u, "shareTitle"));
        out.addProperty("subordinateTotal", store.where("users", "superior_id", i(u, "id")).size());
        int coupons = 0;
        for (JsonObject uc : store.where("userCoupons", "user_id", i(u, "id"))) {
            coupons += i(uc, "state") == 0 ? 1 : 0;
        }
        out.addProperty("couponTotal", coupons);
        out.addProperty("step", i(u, "step"));
        return out;
    }

    /**
     * Balance (2): paid at once from the balance, data null. Alipay (0): an order string. WeChat
     * (1): the prepay data. The last two stay unpaid here.
     */
    static Object charge(Call c, JsonObject u, double price, int payType, String subject) throws Call.Fail {
        price = Store.money(price);
        JsonObject record = new JsonObject();
        record.addProperty("user_id", i(u, "id"));
        record.addProperty("title", subject);
        record.addProperty("price", price);
        record.addProperty("create_time", Store.now());
        if (payType == 2) {
            if (d(u, "balance") < price) {
                throw Call.fail("Your balance is not enough");
            }
            spend(u, price);
            record.addProperty("state", 2);
            record.addProperty("type", 1);
            c.store.insert("balanceRecords", record);
            return null;
        }
        String number = "T" + System.currentTimeMillis() + c.store.token(4);
        if (payType == 0) {
            // Alipay's app payment takes a signed order string that carries app_id and sign, but
            // this one holds only the trade number, amount and subject, so the Alipay SDK cannot
            // start a real payment from it.
            return "out_trade_no=" + number + "&total_amount=" + String.format("%.2f", price) + "&subject=" + subject;
        }
        if (payType == 1) {
            JsonObject wx = new JsonObject();
            // The WeChat SDK needs the merchant's appid and partnerid and a sign computed over the
            // other fields, but here both ids are empty and the sign is a random token, so this
            // data only matches the shape of a prepay answer and can never be paid.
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

    /** Takes a payment from the balance: the shopping money (expenseBalance) first, then the withdrawable part. */
    static void spend(JsonObject u, double price) {
        double expense = Math.min(price, d(u, "expenseBalance"));
        u.addProperty("balance", Store.money(d(u, "balance") - price));
        u.addProperty("expenseBalance", Store.money(d(u, "expenseBalance") - expense));
        u.addProperty("withdrawBalance", Store.money(d(u, "withdrawBalance") - (price - expense)));
    }

    /**
     * A balance record as the bill tabs list them: state 0 income (type 1 top-up, 2 other income),
     * 1 withdrawal, 2 payment, 3 refund, 4 shop takings.
     */
    static JsonObject balanceRecord(Store store, JsonObject u, double price, int state, int type, String title) {
        JsonObject record = new JsonObject();
        record.addProperty("user_id", i(u, "id"));
        record.addProperty("title", title);
        record.addProperty("price", Store.money(price));
        record.addProperty("state", state);
        record.addProperty("type", type);
        record.addProperty("create_time", Store.now());
        return store.insert("balanceRecords", record);
    }

    /** Adds (or, negative, takes) points and writes the points record: state 0 earned, 1 spent. */
    static void points(Store store, JsonObject u, int points, String title) {
        if (points == 0) {
            return;
        }
        u.addProperty("integral", i(u, "integral") + points);
        JsonObject record = new JsonObject();
        record.addProperty("user_id", i(u, "id"));
        record.addProperty("title", title);
        record.addProperty("price", Math.abs(points));
        record.addProperty("state", points > 0 ? 0 : 1);
        record.addProperty("create_time", Store.now());
        store.insert("integralRecords", record);
    }

    private static List<JsonObject> accounts(Store store, JsonObject u, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : store.where("withdrawalAccounts", "user_id", i(u, "id"))) {
            if (type.equals(s(a, "type"))) {
                out.add(a);
            }
        }
        return out;
    }

    /**
     * Moves the amount from the (withdrawable) balance to the frozen one while the request is
     * handled; null type means the first bound account.
     */
    private static Object withdraw(Call c, JsonObject u, String type) throws Call.Fail {
        double price = Store.money(c.dbl("price"));
        if (price <= 0) {
            throw Call.fail("Please enter the amount");
        }
        double minimum = d(c.store.settings.getAsJsonObject("basic"), "minimum_price");
        if (price < minimum) {
            throw Call.fail("The minimum withdrawal is " + minimum);
        }
        List<JsonObject> to = new ArrayList<>();
        for (String t : type == null ? new String[]{"2", "3"} : new String[]{type}) {
            to.addAll(accounts(c.store, u, t));
        }
        if (to.isEmpty()) {
            throw Call.fail("Please bind a withdrawal account first");
        }
        if (d(u, "withdrawBalance") < price) {
            throw Call.fail("Your withdrawable balance is not enough");
        }
        u.addProperty("withdrawBalance", Store.money(d(u, "withdrawBalance") - price));
        u.addProperty("balance", Store.money(d(u, "balance") - price));
        u.addProperty("frozen_balance", Store.money(d(u, "frozen_balance") + price));
        JsonObject record = new JsonObject();
        record.addProperty("user_id", i(u, "id"));
        record.addProperty("title", "Withdrawal");
        record.addProperty("price", price);
        record.addProperty("state", 1);
        record.addProperty("type", 2);
        record.addProperty("account_id", i(to.get(0), "id"));
        record.addProperty("create_time", Store.now());
        c.store.insert("balanceRecords", record);
        return null;
    }

    private static JsonObject card(Call c) throws Call.Fail {
        JsonObject card = c.store.byId("bankCards", c.num("bankCardId", 0));
        if (card == null || i(card, "user_id") != i(c.user(), "id")) {
            throw Call.fail("No such bank card");
        }
        return card;
    }
}
