/*
 * Part of the backend stand-in (see BackendServer): shopping cart, delivery addresses and freight.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.d;
import static backend.Store.i;
import static backend.Store.s;

final class CartRoutes {

    private CartRoutes() {
    }

    static void register(BackendServer server) {
        // ---- cart: json is a list of CartAddJsonBean {skuId, id (goods id), number}
        server.on("api/cart/add", c -> {
            JsonObject u = c.user();
            JsonObject goods = c.store.byId("goods", c.num("goodsId", 0));
            if (goods == null || i(goods, "state") != 0) {
                throw Call.fail("This item is no longer on sale");
            }
            for (JsonObject line : lines(c.str("json"))) {
                JsonObject sku = sku(goods, i(line, "skuId"));
                int number = Math.max(1, i(line, "number"));
                if (sku == null) {
                    throw Call.fail("Please choose a specification");
                }
                JsonObject row = cartRow(c.store, u, i(sku, "id"));
                int total = number + (row == null ? 0 : i(row, "total_number"));
                if (total > i(sku, "stock")) {
                    throw Call.fail("Not enough stock");
                }
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("user_id", i(u, "id"));
                    row.addProperty("goods_id", i(goods, "id"));
                    row.addProperty("goods_sku_id", i(sku, "id"));
                    row.addProperty("create_time", Store.now());
                    c.store.insert("carts", row);
                }
                row.addProperty("total_number", total);
            }
            return null;
        });
        server.on("api/cart/getNumber", c -> {
            int count = 0;
            for (JsonObject row : c.store.where("carts", "user_id", i(c.user(), "id"))) {
                count += i(row, "total_number");
            }
            return String.valueOf(count);
        });
        server.on("api/cart/list", c -> {
            Map<Integer, JsonObject> byShop = new LinkedHashMap<>();
            for (JsonObject row : c.store.where("carts", "user_id", i(c.user(), "id"))) {
                JsonObject goods = c.store.byId("goods", i(row, "goods_id"));
                JsonObject sku = sku(goods, i(row, "goods_sku_id"));
                JsonObject shop = c.store.byId("shops", i(goods, "shop_id"));
                JsonObject group = byShop.get(i(shop, "id"));
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("id", i(shop, "id"));
                    group.addProperty("title", s(shop, "title"));
                    group.addProperty("image", s(shop, "image"));
                    group.add("cart", new JsonArray());
                    byShop.put(i(shop, "id"), group);
                }
                JsonObject item = row.deepCopy();
                item.addProperty("title", s(goods, "title"));
                item.addProperty("image", sku != null && !s(sku, "image").isEmpty() ? s(sku, "image") : s(goods, "image"));
                item.addProperty("buy_remark", sku == null ? "[]" : sku.get("sku").toString());
                item.addProperty("price", sku == null ? d(goods, "price") : d(sku, "price"));
                item.addProperty("stock", sku == null ? 0 : i(sku, "stock"));
                // 1 while the goods is on sale
                item.addProperty("goodsPutaway", i(goods, "state") == 0 && sku != null ? 1 : 0);
                group.getAsJsonArray("cart").add(item);
            }
            return new ArrayList<>(byShop.values());
        });
        server.on("api/cart/updateAdd", c -> {
            JsonObject row = c.store.byId("carts", c.num("cartId", 0));
            if (row == null || i(row, "user_id") != i(c.user(), "id")) {
                throw Call.fail("No such cart item");
            }
            int number = c.num("number", 0);
            JsonObject sku = sku(c.store.byId("goods", i(row, "goods_id")), i(row, "goods_sku_id"));
            if (number < 1) {
                throw Call.fail("The quantity must be at least 1");
            }
            if (sku == null || number > i(sku, "stock")) {
                throw Call.fail("Not enough stock");
            }
            row.addProperty("total_number", number);
            return null;
        });
        server.on("api/cart/delete", c -> {
            JsonObject u = c.user();
            List<Integer> ids = new ArrayList<>();
            String text = c.need("ids");
            if (text.startsWith("[")) {
                for (JsonObject line : lines(text)) {
                    ids.add(i(line, "id"));
                }
            } else {
                for (String id : text.split(",")) {
                    ids.add(Integer.parseInt(id.trim()));
                }
            }
            for (int id : ids) {
                JsonObject row = c.store.byId("carts", id);
                if (row != null && i(row, "user_id") == i(u, "id")) {
                    c.store.table("carts").remove(row);
                }
            }
            return null;
        });

        // ---- addresses
        server.on("api/address/get", c -> {
            List<JsonObject> mine = c.store.where("addresses", "user_id", i(c.user(), "id"));
            for (JsonObject a : mine) {
                if (i(a, "defaulted") == 1) {
                    return a;
                }
            }
            return mine.isEmpty() ? null : mine.get(0);
        });
        server.on("api/address/page", c -> {
            List<JsonObject> mine = c.store.where("addresses", "user_id", i(c.user(), "id"));
            return Store.page(mine, c.pageNumber(), c.pageSize());
        });
        server.on("api/address/save", c -> {
            JsonObject u = c.user();
            JsonObject a = new JsonObject();
            a.addProperty("user_id", i(u, "id"));
            c.store.insert("addresses", fillAddress(c, u, a));
            if (i(a, "defaulted") == 1) {
                setDefault(c.store, i(u, "id"), i(a, "id"));
            }
            return null;
        });
        server.on("api/address/update", c -> {
            fillAddress(c, c.user(), address(c));
            return null;
        });
        server.on("api/address/updateDefaulted", c -> {
            JsonObject a = address(c);
            setDefault(c.store, i(a, "user_id"), i(a, "id"));
            return null;
        });
        server.on("api/address/delete", c -> {
            c.store.table("addresses").remove(address(c));
            return null;
        });
        server.on("api/address/delall", c -> {
            c.store.table("addresses").removeAll(c.store.where("addresses", "user_id", i(c.user(), "id")));
            return null;
        });

        // ---- freight: each of the shop's carriers, first item price plus each further item,
        // free at or above the shop's free_over amount
        server.on("api/freight/getfreight", c -> {
            JsonObject shop = c.store.byId("shops", c.num("shopid", 0));
            if (shop == null) {
                throw Call.fail("No such shop");
            }
            int count = 0;
            double amount = 0;
            for (JsonObject line : lines(c.str("json"))) {
                // GetfreightBean {id (goods id), number, skuid}
                JsonObject goods = c.store.byId("goods", i(line, "id"));
                JsonObject sku = sku(goods, i(line, "skuid"));
                int number = Math.max(1, i(line, "number"));
                count += number;
                amount += number * (sku != null ? d(sku, "price") : d(goods, "price"));
            }
            double freeOver = d(shop, "free_over");
            JsonArray freight = new JsonArray();
            for (JsonElement e : shop.getAsJsonArray("freight")) {
                JsonObject carrier = e.getAsJsonObject();
                JsonObject f = new JsonObject();
                f.addProperty("id", i(carrier, "id"));
                f.addProperty("logistics_name", s(carrier, "logistics_name"));
                boolean free = freeOver > 0 && amount >= freeOver;
                double price = free ? 0 : d(carrier, "first_price") + Math.max(0, count - 1) * d(carrier, "extra_price");
                f.addProperty("price", Store.money(price));
                freight.add(f);
            }
            JsonObject data = new JsonObject();
            data.add("freight", freight);
            return data;
        });
    }

    private static List<JsonObject> lines(String json) throws Call.Fail {
        List<JsonObject> out = new ArrayList<>();
        if (json.isEmpty()) {
            return out;
        }
        try {
            JsonElement e = new JsonParser().parse(json);
            for (JsonElement line : e.isJsonArray() ? e.getAsJsonArray() : single(e)) {
                out.add(line.getAsJsonObject());
            }
        } catch (RuntimeException ex) {
            throw Call.fail("Malformed json");
        }
        return out;
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    static JsonObject sku(JsonObject goods, int skuId) {
        if (goods != null) {
            for (JsonElement e : goods.getAsJsonArray("goodsSku")) {
                if (i(e.getAsJsonObject(), "id") == skuId) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject cartRow(Store store, JsonObject u, int skuId) {
        for (JsonObject row : store.where("carts", "user_id", i(u, "id"))) {
            if (i(row, "goods_sku_id") == skuId) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject address(Call c) throws Call.Fail {
        JsonObject a = c.store.byId("addresses", c.num("id", 0));
        if (a == null || i(a, "user_id") != i(c.user(), "id")) {
            throw Call.fail("No such address");
        }
        return a;
    }

    private static JsonObject fillAddress(Call c, JsonObject u, JsonObject a) throws Call.Fail {
        if (!c.need("mobile").matches("1\\d{10}")) {
            throw Call.fail("Please enter a valid phone number");
        }
        a.addProperty("name", c.need("name"));
        a.addProperty("mobile", c.str("mobile"));
        a.addProperty("province", c.need("province"));
        a.addProperty("city", c.str("city"));
        a.addProperty("region", c.str("region"));
        a.addProperty("detailed_address", c.need("detailedAddress"));
        a.addProperty("defaulted", c.num("defaulted", 0));
        // the app reads the default flag as is_choice, and the city's region id as city_id
        a.addProperty("is_choice", c.num("defaulted", 0));
        a.addProperty("city_id", "");
        for (JsonObject city : c.store.where("regions", "name", c.str("city"))) {
            JsonObject province = c.store.byId("regions", i(city, "pid"));
            if (province != null && s(province, "name").equals(c.str("province"))) {
                a.addProperty("city_id", String.valueOf(i(city, "id")));
            }
        }
        if (c.num("defaulted", 0) == 1 && a.has("id")) {
            setDefault(c.store, i(u, "id"), i(a, "id"));
        }
        return a;
    }

    private static void setDefault(Store store, int userId, int addressId) {
        for (JsonObject a : store.where("addresses", "user_id", userId)) {
            a.addProperty("defaulted", i(a, "id") == addressId ? 1 : 0);
            a.addProperty("is_choice", i(a, "id") == addressId ? 1 : 0);
        }
    }
}
