/*
 * Part of the backend stand-in (see BackendServer): home page columns and special zones,
 * categories, regions, goods search and pages, goods details and reviews, favourites, shops,
 * shop coupons and share passwords.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.d;
import static backend.Store.i;
import static backend.Store.s;

final class GoodsRoutes {

    private GoodsRoutes() {
    }

    static void register(BackendServer server) {
        // ---- home
        server.on("v1/api/columns/list", c -> c.str("type").isEmpty()
                ? Store.sorted(c.store.table("columns"))
                : Store.sorted(c.store.where("columns", "place", c.str("type"))));
        server.on("api/hot/get", c -> Store.sorted(c.store.table("hot")));
        server.on("api/goods/main", c -> {
            JsonArray zones = new JsonArray();
            for (JsonObject z : Store.sorted(c.store.table("specialZones"))) {
                JsonObject zone = zone(z);
                JsonArray goods = new JsonArray();
                for (JsonObject g : onSale(c.store, "special_zone_id", i(z, "id"))) {
                    if (goods.size() < i(z, "show_number")) {
                        goods.add(item(c.store, g));
                    }
                }
                zone.add("goods", goods);
                zones.add(zone);
            }
            JsonObject main = new JsonObject();
            main.add("specialZone", zones);
            main.add("circle", Store.array(latestCircles(c.store, 5)));
            return main;
        });
        server.on("api/goods/specialZone", c -> {
            List<JsonObject> rows = c.str("specialZoneId").isEmpty()
                    ? onSale(c.store, "recommend", 1)
                    : onSale(c.store, "special_zone_id", c.str("specialZoneId"));
            sortGoods(rows, c.str("sales"), c.str("price"), "");
            JsonObject data = new JsonObject();
            data.add("page", items(c.store, Store.page(rows, c.pageNumber(), c.pageSize())));
            return data;
        });

        // ---- categories, regions, search
        server.on("api/goods/clasify", c -> {
            String parent = !c.str("one_label_id").isEmpty() ? c.str("one_label_id")
                    : !c.str("two_label_id").isEmpty() ? c.str("two_label_id") : "0";
            return Store.sorted(c.store.where("categories", "pid", parent));
        });
        server.on("api/region/list", c -> c.store.where("regions", "pid", c.str("pid").isEmpty() ? "0" : c.str("pid")));
        server.on("api/goods/pageSearch", c -> {
            List<JsonObject> rows = new ArrayList<>();
            String words = c.str("search").toLowerCase();
            for (JsonObject g : onSale(c.store, null, null)) {
                if ((words.isEmpty() || s(g, "title").toLowerCase().contains(words))
                        && matches(g, "one_label_id", c.str("one_label_id"))
                        && matches(g, "two_label_id", c.str("two_label_id"))
                        && matches(g, "three_label_id", c.str("three_label_id"))
                        && matches(g, "brandid", c.str("brandid"))
                        && matches(g, "province", c.str("province"))
                        && matches(g, "city", c.str("city"))
                        && matches(g, "special_zone_id", c.str("specialZoneType"))
                        && matches(g, "isarea", c.str("isarea"))) {
                    rows.add(g);
                }
            }
            sortGoods(rows, c.str("sales"), c.str("price"), c.str("time"));
            return items(c.store, Store.page(rows, c.pageNumber(), c.pageSize()));
        });

        // ---- goods details, reviews, favourites
        server.on("api/goods/detail", c -> {
            JsonObject g = c.store.byId("goods", c.num("id", 0));
            if (g == null || i(g, "state") != 0) {
                throw Call.fail("This item is no longer on sale");
            }
            JsonObject u = c.userOrNull();
            if (u != null) {
                browse(c.store, u, i(g, "id"));
            }
            return detail(c.store, g, u);
        });
        server.on("api/goods/goodsComment", c -> {
            int type = c.num("type", 0);
            int[] counts = new int[4];
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : c.store.where("comments", "goods_id", c.num("id", 0))) {
                boolean shown = r.has("image") && r.getAsJsonArray("image").size() > 0;
                counts[i(r, "level")]++;
                counts[3] += shown ? 1 : 0;
                if (type == 3 ? shown : i(r, "level") == type) {
                    rows.add(0, r);
                }
            }
            JsonObject data = new JsonObject();
            data.add("page", Store.page(rows, c.pageNumber(), c.pageSize()));
            data.addProperty("praise", counts[0]);
            data.addProperty("average", counts[1]);
            data.addProperty("review", counts[2]);
            data.addProperty("buying_show", counts[3]);
            return data;
        });
        server.on("api/goods/isCollect", c -> {
            JsonObject u = c.user();
            int goodsId = c.num("id", 0);
            if (c.store.byId("goods", goodsId) == null) {
                throw Call.fail("No such item");
            }
            return toggle(c.store, "collections", u, "goods_id", goodsId) ? "Added to favourites" : "Removed from favourites";
        });
        // the members of a group, by the group's id (an open group of the goods page; group ids
        // start at 1001, apart from order ids) or by the id of one of its orders (order details)
        server.on("api/goods/member", c -> {
            JsonObject grp = c.store.byId("groups", c.num("id", 0));
            if (grp == null) {
                JsonObject order = c.store.byId("orders", c.num("id", 0));
                grp = order == null ? null : c.store.byId("groups", i(order, "assemble_id"));
            }
            if (grp == null) {
                throw Call.fail("No such group");
            }
            List<JsonObject> members = new ArrayList<>();
            if (grp.has("members")) {
                for (JsonElement e : grp.getAsJsonArray("members")) {
                    members.add(member(grp, e.getAsJsonObject()));
                }
            }
            for (JsonObject order : c.store.where("orders", "assemble_id", i(grp, "id"))) {
                if (i(order, "state") >= 2 && i(order, "state") <= 4) {
                    JsonObject user = c.store.byId("users", i(order, "user_id"));
                    JsonObject m = member(grp, order);
                    m.addProperty("user_nick", s(user, "nick"));
                    m.addProperty("user_head", s(user, "head"));
                    m.addProperty("is_assemble_leader", i(user, "id") == i(grp, "user_id") ? 1 : 0);
                    members.add(m);
                }
            }
            return members;
        });

        // ---- shops
        server.on("api/shop/recommendShop", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject shop : c.store.where("shops", "recommend", 1)) {
                out.add(shop(c.store, shop, c.userOrNull(), false));
            }
            return out;
        });
        server.on("api/shop/searchShop", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject shop : c.store.table("shops")) {
                if (s(shop, "title").toLowerCase().contains(c.str("title").toLowerCase())) {
                    rows.add(shop(c.store, shop, c.userOrNull(), false));
                }
            }
            return Store.page(rows, c.pageNumber(), c.pageSize());
        });
        server.on("POST api/shop/view", c -> shop(c.store, shopOf(c, "shopid"), c.userOrNull(), true));
        server.on("GET api/shop/view", c -> {
            JsonObject shop = shopOf(c, "shopid");
            JsonObject data = new JsonObject();
            data.addProperty("settled_image", s(shop, "settled_image"));
            data.add("discount", Store.array(coupons(c.store, i(shop, "id"), c.userOrNull())));
            return data;
        });
        server.on("api/shop/isCollectCancel", c -> {
            JsonObject u = c.user();
            JsonObject shop = shopOf(c, "id");
            return toggle(c.store, "shopCollections", u, "shop_id", i(shop, "id")) ? "Shop followed" : "Shop unfollowed";
        });
        server.on("api/shop/classification", c -> {
            int shopId = c.num("shopid", 0);
            List<JsonObject> out = new ArrayList<>();
            String parent = c.str("parent").isEmpty() ? "0" : c.str("parent");
            for (JsonObject cat : Store.sorted(c.store.where("categories", "pid", parent))) {
                for (JsonObject g : onSale(c.store, "shop_id", shopId)) {
                    if (i(g, "one_label_id") == i(cat, "id") || i(g, "two_label_id") == i(cat, "id")
                            || i(g, "three_label_id") == i(cat, "id")) {
                        out.add(cat);
                        break;
                    }
                }
            }
            return out;
        });
        server.on("api/shop/goods", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : onSale(c.store, "shop_id", c.num("shopid", 0))) {
                if (s(g, "title").toLowerCase().contains(c.str("title").toLowerCase())
                        && matches(g, "one_label_id", c.str("one_label_id"))
                        && matches(g, "two_label_id", c.str("two_label_id"))) {
                    rows.add(g);
                }
            }
            sortGoods(rows, c.str("sales"), c.str("price"), c.str("time"));
            return items(c.store, Store.page(rows, c.pageNumber(), c.pageSize()));
        });
        server.on("api/shop/ShopActivityGoods", c -> {
            JsonObject activity = c.store.byId("shopActivities", c.num("shopActivityid", 0));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : onSale(c.store, "shop_id", c.num("shopid", 0))) {
                boolean inActivity = activity == null || contains(activity.getAsJsonArray("goods_ids"), i(g, "id"));
                if (inActivity && s(g, "title").toLowerCase().contains(c.str("title").toLowerCase())) {
                    rows.add(g);
                }
            }
            sortGoods(rows, c.str("sales"), c.str("price"), c.str("time"));
            return items(c.store, Store.page(rows, c.pageNumber(), c.pageSize()));
        });

        // ---- shop coupons
        server.on("api/discount/available", c -> coupons(c.store, c.num("shopid", 0), c.userOrNull()));
        BackendServer.Route claim = c -> {
            JsonObject u = c.user();
            JsonObject coupon = c.store.byId("coupons", c.num("id", 0));
            if (coupon == null) {
                throw Call.fail("No such coupon");
            }
            String now = Store.now();
            if (now.compareTo(s(coupon, "get_start_time")) < 0 || now.compareTo(s(coupon, "get_end_time")) > 0) {
                throw Call.fail("This coupon can't be claimed now");
            }
            if (received(c.store, u, i(coupon, "id"))) {
                throw Call.fail("You already have this coupon");
            }
            if (i(coupon, "number") <= 0) {
                throw Call.fail("This coupon is all gone");
            }
            coupon.addProperty("number", i(coupon, "number") - 1);
            JsonObject uc = new JsonObject();
            uc.addProperty("user_id", i(u, "id"));
            uc.addProperty("coupon_id", i(coupon, "id"));
            uc.addProperty("state", 0);
            uc.addProperty("create_time", now);
            c.store.insert("userCoupons", uc);
            return null;
        };
        server.on("api/discount/add", claim);

        // ---- share passwords
        server.on("api/share/getPassword", c -> {
            JsonObject u = c.user();
            JsonObject share = new JsonObject();
            share.addProperty("password", "#" + c.store.token(8) + "#");
            share.addProperty("pageType", c.str("pageType"));
            share.addProperty("id", c.str("id"));
            share.addProperty("otherParam", c.str("otherParam"));
            share.addProperty("user_id", i(u, "id"));
            c.store.table("shares").add(share);
            return s(share, "password");
        });
        server.on("api/share/decodePassword", c -> {
            for (JsonObject share : c.store.table("shares")) {
                if (c.str("password").contains(s(share, "password"))) {
                    return share;
                }
            }
            throw Call.fail("No such share password");
        });
    }

    // ---- goods shaping

    /** Goods on sale (state 0) whose field equals the value; a null field gives all on sale. */
    static List<JsonObject> onSale(Store store, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : store.table("goods")) {
            if (i(g, "state") == 0 && (field == null || String.valueOf(value).equals(s(g, field)))) {
                out.add(g);
            }
        }
        return out;
    }

    private static boolean matches(JsonObject g, String field, String wanted) {
        return wanted.isEmpty() || wanted.equals(s(g, field));
    }

    private static boolean contains(JsonArray ids, int id) {
        if (ids != null) {
            for (JsonElement e : ids) {
                if (e.getAsInt() == id) {
                    return true;
                }
            }
        }
        return false;
    }

    /** sales: any value sorts by sales, most first; price "0" cheapest first, "1" dearest first; time: newest first. */
    static void sortGoods(List<JsonObject> rows, String sales, String price, String time) {
        Comparator<JsonObject> order = null;
        if (!sales.isEmpty()) {
            order = Comparator.comparingInt((JsonObject g) -> i(g, "sales")).reversed();
        } else if (!price.isEmpty()) {
            order = Comparator.comparingDouble((JsonObject g) -> d(g, "price"));
            if ("1".equals(price)) {
                order = order.reversed();
            }
        } else if (!time.isEmpty()) {
            order = Comparator.comparing((JsonObject g) -> s(g, "create_time")).reversed();
        }
        if (order != null) {
            rows.sort(order);
        }
    }

    /** A group member as OrderDetailsBean reads it: the member's row plus the group's state. */
    private static JsonObject member(JsonObject grp, JsonObject row) {
        JsonObject m = row.deepCopy();
        m.addProperty("assemble_id", i(grp, "id"));
        m.addProperty("assemble_needed", i(grp, "assemble_needed"));
        m.addProperty("already_assemble", i(grp, "already_assemble"));
        m.addProperty("assemble_end_time", s(grp, "assemble_end_time"));
        return m;
    }

    private static JsonObject zone(JsonObject z) {
        JsonObject zone = z.deepCopy();
        JsonObject time = new JsonObject();
        time.addProperty("start_time", s(z, "start_time"));
        time.addProperty("end_time", s(z, "end_time"));
        zone.add("specialZoneTime", time);
        return zone;
    }

    /** A goods row as lists show it: the record with its lowest SKU price, stock and zone. */
    static JsonObject item(Store store, JsonObject g) {
        JsonObject out = g.deepCopy();
        out.remove("goodsSku");
        out.addProperty("goods_id", i(g, "id"));
        // the app reads goods_parameter as JSON text of [{parameterName, parameterValue}]
        if (g.has("goods_parameter")) {
            out.addProperty("goods_parameter", g.get("goods_parameter").toString());
        }
        int stock = 0;
        for (JsonElement e : g.getAsJsonArray("goodsSku")) {
            stock += i(e.getAsJsonObject(), "stock");
        }
        out.addProperty("stock", stock);
        JsonObject z = store.byId("specialZones", i(g, "special_zone_id"));
        if (z != null) {
            JsonObject zone = zone(z);
            out.add("specialZone", zone);
            out.add("specialZoneTime", zone.get("specialZoneTime"));
            out.addProperty("special_zone", i(z, "type"));
        }
        return out;
    }

    private static JsonObject items(Store store, JsonObject page) {
        JsonArray list = new JsonArray();
        for (JsonElement e : page.getAsJsonArray("list")) {
            list.add(item(store, e.getAsJsonObject()));
        }
        page.add("list", list);
        return page;
    }

    /** The details page: the item plus SKUs, spec attributes, shop, first comment, favourite state, open groups. */
    static JsonObject detail(Store store, JsonObject g, JsonObject u) {
        JsonObject out = item(store, g);
        JsonArray skus = new JsonArray();
        Map<String, List<String>> attrs = new LinkedHashMap<>();
        for (JsonElement e : g.getAsJsonArray("goodsSku")) {
            JsonObject sku = e.getAsJsonObject().deepCopy();
            sku.addProperty("goods_id", i(g, "id"));
            JsonArray parts = sku.getAsJsonArray("sku");
            String[] names = {"name_one", "name_two", "name_three", "name_four"};
            for (int k = 0; k < parts.size() && k < names.length; k++) {
                JsonObject part = parts.get(k).getAsJsonObject();
                sku.addProperty(names[k], s(part, "skuValue"));
                List<String> values = attrs.get(s(part, "skuKey"));
                if (values == null) {
                    values = new ArrayList<>();
                    attrs.put(s(part, "skuKey"), values);
                }
                if (!values.contains(s(part, "skuValue"))) {
                    values.add(s(part, "skuValue"));
                }
            }
            // the app reads sku as JSON text of [{skuKey, skuValue}]
            sku.addProperty("sku", parts.toString());
            skus.add(sku);
        }
        out.add("goodsSku", skus);
        JsonArray tmpAttr = new JsonArray();
        String[] titles = {"spec_title_one", "spec_title_two", "spec_title_three", "spec_title_four"};
        int k = 0;
        for (Map.Entry<String, List<String>> a : attrs.entrySet()) {
            JsonObject attr = new JsonObject();
            attr.addProperty("skuKey", a.getKey());
            JsonArray values = new JsonArray();
            for (String v : a.getValue()) {
                JsonObject value = new JsonObject();
                value.addProperty("value", v);
                values.add(value);
            }
            attr.add("skuValue", values);
            tmpAttr.add(attr);
            if (k < titles.length) {
                out.addProperty(titles[k++], a.getKey());
            }
        }
        out.addProperty("tmpAttrArr", tmpAttr.toString());
        JsonObject shop = store.byId("shops", i(g, "shop_id"));
        if (shop != null) {
            out.add("shop", shop(store, shop, u, false));
        }
        List<JsonObject> comments = store.where("comments", "goods_id", i(g, "id"));
        out.addProperty("commentNumber", comments.size());
        if (!comments.isEmpty()) {
            out.add("comment", comments.get(comments.size() - 1));
        }
        out.addProperty("isCollect", u != null && has(store, "collections", u, "goods_id", i(g, "id")) ? 1 : 0);
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject grp : store.where("groups", "goods_id", i(g, "id"))) {
            if (i(grp, "state") == 0) {
                groups.add(grp);
            }
        }
        out.add("group", Store.array(groups));
        out.addProperty("groupNumber", groups.size());
        return out;
    }

    // ---- shops and coupons

    private static JsonObject shopOf(Call c, String field) throws Call.Fail {
        JsonObject shop = c.store.byId("shops", c.num(field, 0));
        if (shop == null) {
            throw Call.fail("No such shop");
        }
        return shop;
    }

    /** A shop as ShopViewBean: fans and the user's follow state counted from the state. */
    static JsonObject shop(Store store, JsonObject shop, JsonObject u, boolean full) {
        JsonObject out = shop.deepCopy();
        int id = i(shop, "id");
        out.addProperty("fans", i(shop, "fans") + store.where("shopCollections", "shop_id", id).size());
        out.addProperty("shopCollect", u != null && has(store, "shopCollections", u, "shop_id", id) ? 1 : 0);
        if (full) {
            JsonArray goods = new JsonArray();
            for (JsonObject g : onSale(store, "shop_id", id)) {
                goods.add(item(store, g));
            }
            out.add("goods", goods);
            out.add("shopActivities", Store.array(store.where("shopActivities", "shop_id", id)));
            out.add("discount", Store.array(coupons(store, id, u)));
        }
        return out;
    }

    /** A shop's coupons that can be claimed now, each with the user's isReceive flag. */
    static List<JsonObject> coupons(Store store, int shopId, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        String now = Store.now();
        JsonObject shop = store.byId("shops", shopId);
        for (JsonObject coupon : store.where("coupons", "shop_id", shopId)) {
            // share rewards and exchange-centre coupons are not claimed here
            if (now.compareTo(s(coupon, "get_end_time")) <= 0 && i(coupon, "share_reward") == 0 && i(coupon, "coins") == 0) {
                JsonObject copy = coupon.deepCopy();
                copy.addProperty("create_shop_id", shopId);
                copy.addProperty("shopName", s(shop, "title"));
                copy.addProperty("shop_title", s(shop, "title"));
                copy.addProperty("isReceive", u != null && received(store, u, i(coupon, "id")));
                out.add(copy);
            }
        }
        return out;
    }

    static boolean received(Store store, JsonObject u, int couponId) {
        for (JsonObject uc : store.where("userCoupons", "user_id", i(u, "id"))) {
            if (i(uc, "coupon_id") == couponId) {
                return true;
            }
        }
        return false;
    }

    // ---- per-user links (favourites, follows, browse history)

    static boolean has(Store store, String table, JsonObject u, String field, int id) {
        for (JsonObject r : store.where(table, "user_id", i(u, "id"))) {
            if (i(r, field) == id) {
                return true;
            }
        }
        return false;
    }

    /** Adds the link, or removes it when present; true when it now exists. */
    static boolean toggle(Store store, String table, JsonObject u, String field, int id) {
        for (JsonObject r : store.where(table, "user_id", i(u, "id"))) {
            if (i(r, field) == id) {
                store.table(table).remove(r);
                return false;
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("user_id", i(u, "id"));
        r.addProperty(field, id);
        r.addProperty("create_time", Store.now());
        store.insert(table, r);
        return true;
    }

    private static void browse(Store store, JsonObject u, int goodsId) {
        for (JsonObject r : store.where("browse", "user_id", i(u, "id"))) {
            if (i(r, "goods_id") == goodsId) {
                store.table("browse").remove(r);
                break;
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("user_id", i(u, "id"));
        r.addProperty("goods_id", goodsId);
        r.addProperty("create_time", Store.now());
        store.insert("browse", r);
    }

    private static List<JsonObject> latestCircles(Store store, int max) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> all = store.table("circles");
        for (int k = all.size() - 1; k >= 0 && out.size() < max; k--) {
            out.add(all.get(k));
        }
        return out;
    }
}
