/*
 * Part of the backend stand-in (see BackendServer): app settings, start pages, notices, and the
 * user account endpoints (SMS codes, register, login, logout, password reset, real name,
 * third-party sign-in, user information).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Store.d;
import static backend.Store.i;
import static backend.Store.s;

final class UserRoutes {

    private UserRoutes() {
    }

    static void register(BackendServer server) {
        // ---- app settings and start pages
        server.on("api/app/basic/get", c -> {
            JsonObject basic = c.store.settings.getAsJsonObject("basic").deepCopy();
            basic.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
            return basic;
        });
        server.on("api/app/basic/setting", c -> c.store.settings.getAsJsonObject("platform"));
        server.on("api/user/getNeedRealName", c -> i(c.store.settings, "need_real_name"));
        server.on("api/adv/adv/list", c -> Store.sorted(c.store.where("advs", "place", c.num("type", 0))));
        server.on("api/app/start/list", c -> Store.sorted(c.store.table("startImages")));
        server.on("api/app/guidance/list", c -> Store.sorted(c.store.table("guidance")));
        server.on("api/app/version/one", c -> {
            JsonObject latest = c.store.settings.getAsJsonObject("version");
            JsonObject v = new JsonObject();
            boolean newer = compareVersions(s(latest, "version"), c.str("version")) > 0;
            v.addProperty("code", newer ? 1 : 0);
            v.add("data", newer ? latest : null);
            return new BackendServer.Raw(v);
        });
        server.on("api/user/deviceTokens", c -> {
            c.user().addProperty("deviceTokens", c.str("deviceTokens"));
            c.user().addProperty("clientType", c.str("clientType"));
            return null;
        });

        // ---- notices: read state is kept per user
        server.on("v2/api/notice/getUnreadNewNotice", c -> {
            JsonObject u = c.user();
            JsonArray fresh = new JsonArray();
            JsonArray sys = new JsonArray();
            for (JsonObject n : notices(c, u, c.num("type", 0))) {
                if (n.get("reading").getAsInt() == 0) {
                    (i(n, "windows_status") == 1 ? fresh : sys).add(n);
                }
            }
            JsonObject data = new JsonObject();
            if (fresh.size() == 0) {
                data.addProperty("newNotice", "");
            } else {
                data.add("newNotice", fresh);
            }
            data.add("sysNotice", sys);
            return data;
        });
        server.on("v2/api/notice/getNewNotice", c -> {
            List<JsonObject> list = notices(c, c.userOrNull(), c.num("type", 0));
            // only a notice meant for a window (windows_status 1) pops up
            list.removeIf(n -> i(n, "windows_status") != 1);
            return list.isEmpty() ? null : list.get(0);
        });
        server.on("v2/api/notice/one", c -> {
            JsonObject u = c.user();
            List<JsonObject> list = notices(c, u, c.num("type", 0));
            // a notice with a user_id is that user's alone; a coupon notice (type 2) is over once the user
            // has its coupon
            list.removeIf(n -> n.has("user_id") && i(n, "user_id") != i(u, "id")
                    || n.has("coupon_id") && GoodsRoutes.received(c.store, u, i(n, "coupon_id")));
            return list.isEmpty() ? null : list.get(0);
        });
        server.on("v2/api/notice/count", c -> {
            int unread = 0;
            // only what the user's notice lists show
            for (JsonObject n : notices(c, c.user(), -1)) {
                unread += n.get("reading").getAsInt() == 0 && CommunityRoutes.visible(c.store, c.user(), n) ? 1 : 0;
            }
            return unread;
        });
        server.on("v2/api/notice/setReadNotice", c -> {
            JsonObject u = c.user();
            if (c.store.byId("notices", c.num("noticeId", 0)) == null) {
                throw Call.fail("No such notice");
            }
            markRead(c, u, c.num("noticeId", 0));
            return null;
        });

        // ---- SMS codes
        server.on("api/user/getRegisterCode", c -> {
            String mobile = phone(c, "mobile");
            if (!c.store.where("users", "mobile", mobile).isEmpty()) {
                throw Call.fail("This phone number is already registered");
            }
            c.store.newSmsCode(mobile);
            return null;
        });
        server.on("api/user/getForgetCode", c -> {
            String mobile = phone(c, "mobile");
            if (c.store.where("users", "mobile", mobile).isEmpty()) {
                throw Call.fail("This phone number is not registered");
            }
            c.store.newSmsCode(mobile);
            return null;
        });
        BackendServer.Route anyCode = c -> {
            c.store.newSmsCode(phone(c, "mobile"));
            return null;
        };
        server.on("api/user/getBindingPhoneCode", anyCode);
        server.on("api/user/getThirdPartyLoginBindingsCode", anyCode);

        // ---- register, login, logout
        server.on("api/user/getByPhone", c -> {
            List<JsonObject> invites = c.store.where("invites", "phone", c.str("phone"));
            return invites.isEmpty() ? null : invites.get(0);
        });
        server.on("api/user/register", c -> {
            String mobile = phone(c, "mobile");
            String password = c.need("password");
            if (!password.equals(c.str("repeatPassword"))) {
                throw Call.fail("The two passwords differ");
            }
            if (password.length() < 6) {
                throw Call.fail("The password needs at least 6 characters");
            }
            if (!c.store.where("users", "mobile", mobile).isEmpty()) {
                throw Call.fail("This phone number is already registered");
            }
            JsonObject superior = null;
            if (!c.str("invitationCode").isEmpty()) {
                List<JsonObject> found = c.store.where("users", "invitation_code", c.str("invitationCode"));
                if (found.isEmpty()) {
                    throw Call.fail("Unknown invitation code");
                }
                superior = found.get(0);
            }
            boolean withRealName = c.num("isHelp", 0) == 1 || !c.str("idcard").isEmpty();
            if (withRealName) {
                checkIdCard(c.str("name"), c.str("idcard"));
            }
            c.store.useSmsCode(mobile, c.need("code"));
            JsonObject u = new JsonObject();
            u.addProperty("mobile", mobile);
            u.addProperty("username", mobile);
            u.addProperty("password", password);
            u.addProperty("nick", c.str("nick").isEmpty() ? mobile : c.str("nick"));
            u.addProperty("province", c.str("province"));
            u.addProperty("city", c.str("city"));
            u.addProperty("area", c.str("area"));
            u.addProperty("superior_id", superior == null ? 0 : i(superior, "id"));
            u.addProperty("invitation_code", c.store.token(6).toUpperCase());
            u.addProperty("isRaleName", withRealName ? 1 : 0);
            u.addProperty("name", c.str("name"));
            u.addProperty("idcard", c.str("idcard"));
            u.addProperty("create_time", Store.now());
            c.store.insert("users", u);
            return information(c.store, u, c.store.openSession(u));
        });
        server.on("api/user/login", c -> {
            List<JsonObject> found = c.store.where("users", "mobile", c.need("mobile"));
            if (found.isEmpty() || !s(found.get(0), "password").equals(c.need("password"))) {
                throw Call.fail("Wrong phone number or password");
            }
            if (i(found.get(0), "cancelled") == 1) {
                throw Call.fail("This account has been cancelled");
            }
            return information(c.store, found.get(0), c.store.openSession(found.get(0)));
        });
        server.on("api/user/exit", c -> {
            c.user();
            c.store.sessions.remove(c.str("sessionId"));
            return null;
        });
        server.on("api/user/information", c -> information(c.store, c.user(), c.str("sessionId")));
        server.on("api/user/updateForgetPassword", c -> {
            String mobile = phone(c, "mobile");
            List<JsonObject> found = c.store.where("users", "mobile", mobile);
            if (found.isEmpty()) {
                throw Call.fail("This phone number is not registered");
            }
            if (!c.need("password").equals(c.str("repeatPassword"))) {
                throw Call.fail("The two passwords differ");
            }
            c.store.useSmsCode(mobile, c.need("code"));
            found.get(0).addProperty("password", c.str("password"));
            // a new password ends the account's sessions
            c.store.sessions.values().removeIf(id -> id == i(found.get(0), "id"));
            return null;
        });
        server.on("api/user/realName", c -> {
            JsonObject u = c.user();
            checkIdCard(c.str("name"), c.str("idcard"));
            u.addProperty("name", c.str("name"));
            u.addProperty("idcard", c.str("idcard"));
            u.addProperty("isRaleName", 1);
            JsonObject r = new JsonObject();
            r.addProperty("name", c.str("name"));
            r.addProperty("idcard", c.str("idcard"));
            return r;
        });

        // ---- third-party sign-in (WeChat, QQ): the app hands over the SDK's ids; an account
        // bound to them logs in, else the answer is success without data and the app asks to bind
        server.on("api/user/microLetterLogin", c -> boundLogin(c, "wx_unionid", c.str("unionid")));
        server.on("api/user/appqqLogin", c -> boundLogin(c, "qq_token", c.str("accessToken")));
        server.on("api/user/thirdPartyLoginBindings", c -> {
            String mobile = phone(c, "mobile");
            c.store.useSmsCode(mobile, c.need("code"));
            List<JsonObject> found = c.store.where("users", "mobile", mobile);
            JsonObject u;
            if (found.isEmpty()) {
                u = new JsonObject();
                u.addProperty("mobile", mobile);
                u.addProperty("username", mobile);
                u.addProperty("password", c.store.token(12));
                u.addProperty("nick", c.str("nick"));
                u.addProperty("head", c.str("head"));
                u.addProperty("invitation_code", c.store.token(6).toUpperCase());
                u.addProperty("create_time", Store.now());
                c.store.insert("users", u);
            } else {
                u = found.get(0);
            }
            // type 1 is QQ (token), 2 is WeChat (union id), as the bind screen is started
            if (c.num("type", 0) == 1) {
                u.addProperty("qq_token", c.str("accessToken"));
            } else {
                u.addProperty("wx_unionid", c.str("unionid"));
            }
            if (!c.str("idcard").isEmpty()) {
                checkIdCard(c.str("name"), c.str("idcard"));
                u.addProperty("name", c.str("name"));
                u.addProperty("idcard", c.str("idcard"));
                u.addProperty("isRaleName", 1);
            }
            return information(c.store, u, c.store.openSession(u));
        });
    }

    /** The InformationBean shape of a user, with figures counted from the state. */
    static JsonObject information(Store store, JsonObject u, String sessionId) {
        int id = i(u, "id");
        JsonObject info = new JsonObject();
        info.addProperty("sessionId", sessionId);
        info.addProperty("username", s(u, "username"));
        info.addProperty("userGrade", i(u, "userGrade"));
        info.addProperty("invitation_code", s(u, "invitation_code"));
        info.addProperty("type", i(u, "type"));
        info.addProperty("cancel_day", i(u, "cancel_day"));
        info.addProperty("isRaleName", i(u, "isRaleName"));
        // whether the membership may be listed for transfer (TransferListActivity)
        info.addProperty("tranStatus", TransferRoutes.canTransfer(store, u));
        JsonObject real = new JsonObject();
        real.addProperty("name", s(u, "name"));
        real.addProperty("idcard", s(u, "idcard"));
        info.add("realNameInfo", real);
        JsonObject ext = new JsonObject();
        ext.addProperty("user_id", id);
        ext.addProperty("nick", s(u, "nick"));
        ext.addProperty("sex", i(u, "sex"));
        ext.addProperty("head", s(u, "head"));
        ext.addProperty("birthday", s(u, "birthday"));
        ext.addProperty("balance", d(u, "balance"));
        ext.addProperty("frozen_balance", d(u, "frozen_balance"));
        ext.addProperty("withdrawBalance", d(u, "withdrawBalance"));
        ext.addProperty("expenseBalance", d(u, "expenseBalance"));
        ext.addProperty("integral", i(u, "integral"));
        ext.addProperty("t_cone", d(u, "t_cone"));
        // orders by state: 1 awaiting payment, 2 awaiting shipment, 3 awaiting receipt,
        // 4 complete, 5 cancelled (counted at index state - 1)
        int[] byState = new int[5];
        for (JsonObject o : store.where("orders", "user_id", id)) {
            int st = i(o, "state") - 1;
            if (st >= 0 && st < byState.length && i(o, "deleted") == 0) {
                byState[st]++;
            }
        }
        ext.addProperty("generation_payment", byState[0]);
        ext.addProperty("generation_send", byState[1]);
        ext.addProperty("generation_take", byState[2]);
        ext.addProperty("generation_complete", byState[3]);
        ext.addProperty("generation_cancel", byState[4]);
        ext.addProperty("collection_number", store.where("collections", "user_id", id).size());
        int coupons = 0;
        for (JsonObject uc : store.where("userCoupons", "user_id", id)) {
            coupons += i(uc, "state") == 0 ? 1 : 0;
        }
        ext.addProperty("coupon_number", coupons);
        info.add("userExtend", ext);
        return info;
    }

    private static Object boundLogin(Call c, String field, String value) throws Call.Fail {
        if (value.isEmpty()) {
            throw Call.fail("Sign-in was not authorised");
        }
        List<JsonObject> found = c.store.where("users", field, value);
        return found.isEmpty() ? null : information(c.store, found.get(0), c.store.openSession(found.get(0)));
    }

    /** The notices of a type (-1: all), newest first, each with the user's "reading" flag. */
    private static List<JsonObject> notices(Call c, JsonObject u, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : c.store.table("notices")) {
            if (type == -1 || i(n, "type") == type) {
                JsonObject copy = n.deepCopy();
                boolean read = u != null && isRead(c, u, i(n, "id"));
                copy.addProperty("reading", read ? 1 : 0);
                out.add(0, copy);
            }
        }
        return out;
    }

    static boolean isRead(Call c, JsonObject u, int noticeId) {
        for (JsonObject r : c.store.where("noticeReads", "user_id", i(u, "id"))) {
            if (i(r, "notice_id") == noticeId) {
                return true;
            }
        }
        return false;
    }

    static void markRead(Call c, JsonObject u, int noticeId) {
        if (!isRead(c, u, noticeId)) {
            JsonObject r = new JsonObject();
            r.addProperty("user_id", i(u, "id"));
            r.addProperty("notice_id", noticeId);
            c.store.insert("noticeReads", r);
        }
    }

    private static String phone(Call c, String field) throws Call.Fail {
        String mobile = c.need(field);
        if (!mobile.matches("1\\d{10}")) {
            throw Call.fail("Please enter a valid phone number");
        }
        return mobile;
    }

    private static void checkIdCard(String name, String idcard) throws Call.Fail {
        if (name.isEmpty()) {
            throw Call.fail("Please enter the real name");
        }
        if (!idcard.matches("\\d{17}[\\dXx]")) {
            throw Call.fail("The ID card number is not valid");
        }
    }

    /** Compares dotted version numbers ("1.2.10" > "1.2.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int p = k < x.length ? parse(x[k]) : 0;
            int q = k < y.length ? parse(y[k]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
