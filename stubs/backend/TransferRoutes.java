/*
 * Part of the backend stand-in (see BackendServer): membership transfer — a partner (grade 2) or
 * senior partner (grade 3) lists the membership for a price, another user buys it (balance at
 * once; Alipay / WeChat order data stays unpaid) and takes the grade, the seller drops to grade 0
 * and is paid into the (withdrawable) balance. Transfer states: 0 listed, 1 sold, 2 withdrawn.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Store.d;
import static backend.Store.i;
import static backend.Store.s;

/**
 * Registers the transfer routes, which read and change rows in the in-memory transfers and users
 * tables, so listings, sales and grade changes last only as long as the process.
 */
final class TransferRoutes {

    private TransferRoutes() {
    }

    static void register(BackendServer server) {
        // listed transfers, newest first; keyWords matches the seller's phone or nick
        server.on("api/user/transferList", c -> {
            c.user();
            String key = c.str("keyWords");
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> listed = c.store.where("transfers", "state", 0);
            for (int k = listed.size() - 1; k >= 0; k--) {
                JsonObject seller = c.store.byId("users", i(listed.get(k), "user_id"));
                if (key.isEmpty() || s(seller, "username").contains(key) || s(seller, "nick").contains(key)) {
                    rows.add(vip(c.store, listed.get(k)));
                }
            }
            return Store.page(rows, c.pageNumber(), 10);
        });
        server.on("api/user/transferDetail", c -> vip(c.store, listed(c)));
        // list one's own membership: grade 2 or 3, one listing at a time
        server.on("api/user/systemTransfer", c -> {
            JsonObject u = c.user();
            if (!canTransfer(c.store, u)) {
                throw Call.fail("Only a partner without a listed transfer can transfer the membership");
            }
            double price = c.dbl("transferPrice");
            if (price <= 0) {
                throw Call.fail("Please enter the price");
            }
            JsonObject t = new JsonObject();
            t.addProperty("user_id", i(u, "id"));
            t.addProperty("title", c.str("title"));
            t.addProperty("remark", c.str("remark"));
            t.addProperty("transferPrice", Store.money(price));
            t.addProperty("user_grade", i(u, "userGrade"));
            t.addProperty("state", 0);
            t.addProperty("create_time", Store.now());
            c.store.insert("transfers", t);
            return null;
        });
        server.on("api/user/transferDelete", c -> {
            JsonObject t = listed(c);
            if (i(t, "user_id") != i(c.user(), "id")) {
                throw Call.fail("This is not your transfer");
            }
            t.addProperty("state", 2);
            return null;
        });
        // buying: paytype 0 Alipay, 1 WeChat (unpaid here), 2 balance (done at once)
        server.on("api/user/transferOrder", c -> {
            JsonObject u = c.user();
            JsonObject t = listed(c);
            if (i(t, "user_id") == i(u, "id")) {
                throw Call.fail("You can't buy your own membership");
            }
            int payType = c.num("paytype", -1);
            Object pay = UserCenterRoutes.charge(c, u, d(t, "transferPrice"), payType, "Membership transfer");
            if (payType == 2) {
                JsonObject seller = c.store.byId("users", i(t, "user_id"));
                seller.addProperty("balance", Store.money(d(seller, "balance") + d(t, "transferPrice")));
                seller.addProperty("withdrawBalance", Store.money(d(seller, "withdrawBalance") + d(t, "transferPrice")));
                UserCenterRoutes.balanceRecord(c.store, seller, d(t, "transferPrice"), 0, 2, "Membership transfer");
                seller.addProperty("userGrade", 0);
                u.addProperty("userGrade", i(t, "user_grade"));
                t.addProperty("state", 1);
                t.addProperty("buyer_id", i(u, "id"));
                t.addProperty("seller_username", s(seller, "username"));
                t.addProperty("buyer_username", s(u, "username"));
                t.addProperty("deal_time", Store.now());
            }
            return pay;
        });
        // the sold transfers, and per grade (3 senior partner "black", 2 partner "platinum") how
        // many, the last price and date, and its change on the one before (rate, %)
        server.on("api/user/transferLog", c -> {
            c.user();
            List<JsonObject> sold = c.store.where("transfers", "state", 1);
            sold.sort((a, b) -> s(b, "deal_time").compareTo(s(a, "deal_time")));
            JsonObject out = new JsonObject();
            out.addProperty("date", Store.now().substring(0, 10));
            grade(out, sold, 3, "black");
            grade(out, sold, 2, "platinum");
            JsonArray logs = new JsonArray();
            for (JsonObject t : sold) {
                JsonObject log = new JsonObject();
                log.addProperty("orderUserId", i(t, "buyer_id"));
                log.addProperty("totalPrice", d(t, "transferPrice"));
                log.addProperty("userGrade", i(t, "user_grade"));
                log.addProperty("createTime", s(t, "deal_time"));
                log.addProperty("orderUsername", s(t, "buyer_username"));
                log.addProperty("username", s(t, "seller_username"));
                logs.add(log);
            }
            out.add("transferLogList", logs);
            return out;
        });
    }

    /** Whether the user may list the membership (user information's tranStatus). */
    static boolean canTransfer(Store store, JsonObject u) {
        if (i(u, "userGrade") != 2 && i(u, "userGrade") != 3) {
            return false;
        }
        for (JsonObject t : store.where("transfers", "user_id", i(u, "id"))) {
            if (i(t, "state") == 0) {
                return false;
            }
        }
        return true;
    }

    private static void grade(JsonObject out, List<JsonObject> sold, int grade, String name) {
        List<JsonObject> of = new ArrayList<>();
        for (JsonObject t : sold) {
            if (i(t, "user_grade") == grade) {
                of.add(t);
            }
        }
        out.addProperty(name + "TotalNum", of.size());
        out.addProperty(name + "Price", of.isEmpty() ? 0 : d(of.get(0), "transferPrice"));
        out.addProperty(name + "Date", of.isEmpty() ? "" : s(of.get(0), "deal_time"));
        double before = of.size() < 2 ? 0 : d(of.get(1), "transferPrice");
        out.addProperty(name + "Rate", before == 0 ? 0 : Store.money((d(of.get(0), "transferPrice") - before) * 100 / before));
    }

    private static JsonObject listed(Call c) throws Call.Fail {
        JsonObject t = c.store.byId("transfers", c.num("transferId", 0));
        if (t == null || i(t, "state") != 0) {
            throw Call.fail("No such transfer");
        }
        return t;
    }

    private static JsonObject vip(Store store, JsonObject t) {
        JsonObject seller = store.byId("users", i(t, "user_id"));
        JsonObject v = new JsonObject();
        v.addProperty("transferId", i(t, "id"));
        v.addProperty("userId", i(seller, "id"));
        v.addProperty("head", s(seller, "head"));
        v.addProperty("user_nick", s(seller, "nick"));
        v.addProperty("username", s(seller, "username"));
        v.addProperty("userGrade", i(t, "user_grade"));
        v.addProperty("transferPrice", d(t, "transferPrice"));
        v.addProperty("subordinateTotal", store.where("users", "superior_id", i(seller, "id")).size());
        v.addProperty("remark", s(t, "remark"));
        JsonObject vip = store.settings.getAsJsonObject("vip");
        v.addProperty("platinumDesc", s(vip, "platinumDesc"));
        v.addProperty("blackDesc", s(vip, "blackDesc"));
        return v;
    }
}
