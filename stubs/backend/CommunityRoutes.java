/*
 * Part of the backend stand-in (see BackendServer): the community (circle posts, likes, views,
 * comments and replies), the message centre (notice lists, delete, mark all read, appeals) and the
 * account settings the "me" screens call (change phone, apply for / withdraw cancellation).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.GoodsRoutes.has;
import static backend.GoodsRoutes.toggle;
import static backend.Store.i;
import static backend.Store.s;

final class CommunityRoutes {

    /** Replies shown under each comment of a comment page. */
    private static final int FIRST_REPLIES = 2;
    /** cancel_day values that mean "no cancellation running": never applied, or withdrawn. */
    private static final int CANCEL_NONE = 0;
    private static final int CANCEL_WITHDRAWN = 20;
    private static final int CANCEL_DAYS = 15;

    private CommunityRoutes() {
    }

    static void register(BackendServer server) {
        // ---- circles: the tabs are the top-level categories, posts carry one as labelid
        server.on("api/circle/classify", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject cat : Store.sorted(c.store.where("categories", "pid", 0))) {
                JsonObject tab = new JsonObject();
                tab.addProperty("id", i(cat, "id"));
                tab.addProperty("name", s(cat, "name"));
                tab.addProperty("img", s(cat, "img"));
                tab.addProperty("select", false);
                out.add(tab);
            }
            return out;
        });
        // posts of the shops the user follows (none without a session)
        server.on("api/circle/pick", c -> {
            JsonObject u = c.userOrNull();
            List<JsonObject> out = new ArrayList<>();
            if (u != null) {
                for (JsonObject circle : newestFirst(c.store.table("circles"))) {
                    if (follows(c.store, u, i(circle, "shop_id"))) {
                        out.add(circle(c.store, circle, u));
                    }
                }
            }
            return out;
        });
        server.on("api/circle/circleIndex", c -> {
            JsonObject data = new JsonObject();
            data.add("recd", Store.array(recommended(c.store, c.store.table("circles"), c.userOrNull())));
            return data;
        });
        server.on("api/circle/page", c -> {
            JsonObject u = c.userOrNull();
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> label = c.store.where("circles", "labelid", c.num("labelid", 0));
            for (JsonObject circle : newestFirst(label)) {
                rows.add(circle(c.store, circle, u));
            }
            JsonObject data = new JsonObject();
            data.add("page", Store.page(rows, c.pageNumber(), c.pageSize()));
            // the banner is filled on the first page only
            if (c.pageNumber() == 1) {
                JsonArray recd = new JsonArray();
                for (JsonObject r : recommended(c.store, label, u)) {
                    JsonObject article = new JsonObject();
                    article.addProperty("id", i(r, "id"));
                    article.addProperty("shop_id", i(r, "shop_id"));
                    article.addProperty("title", s(r, "title"));
                    article.addProperty("video_iamge", s(r, "video_iamge"));
                    recd.add(article);
                }
                data.add("recd", recd);
            }
            return data;
        });
        server.on("api/circle/view", c -> circle(c.store, circleOf(c), c.userOrNull()));
        server.on("api/circle/playback", c -> {
            JsonObject circle = circleOf(c);
            circle.addProperty("playback", i(circle, "playback") + 1);
            return null;
        });
        server.on("api/circle/praise", c -> {
            JsonObject u = c.user();
            JsonObject circle = circleOf(c);
            return toggle(c.store, "circlePraises", u, "circle_id", i(circle, "id")) ? "Liked" : "Like removed";
        });

        // ---- comments: a top-level comment has parent_id 0, a reply the id of its comment
        server.on("api/circle/commentPage", c -> {
            JsonObject u = c.userOrNull();
            JsonObject circle = circleOf(c);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject cm : newestFirst(c.store.where("circleComments", "circle_id", i(circle, "id")))) {
                if (i(cm, "parent_id") == 0) {
                    rows.add(comment(c.store, cm, u, FIRST_REPLIES));
                }
            }
            return Store.page(rows, c.pageNumber(), c.pageSize());
        });
        server.on("api/circle/subordinate", c -> comment(c.store, commentOf(c.store, c.num("id", 0)), c.userOrNull(), -1));
        server.on("api/circle/commentPraise", c -> {
            JsonObject u = c.user();
            JsonObject cm = commentOf(c.store, c.num("id", 0));
            return toggle(c.store, "circleCommentPraises", u, "comment_id", i(cm, "id")) ? "Liked" : "Like removed";
        });
        server.on("api/circle/comment", c -> {
            JsonObject u = c.user();
            JsonObject circle = c.store.byId("circles", c.num("circleid", 0));
            if (circle == null) {
                throw Call.fail("No such post");
            }
            String text = c.need("comment");
            JsonObject row = new JsonObject();
            row.addProperty("circle_id", i(circle, "id"));
            int parentId = 0;
            if (!c.str("commentid").isEmpty()) {
                JsonObject parent = commentOf(c.store, c.num("commentid", 0));
                // a reply to a reply joins the thread of its top-level comment
                parentId = i(parent, "parent_id") == 0 ? i(parent, "id") : i(parent, "parent_id");
                if (i(parent, "circle_id") != i(circle, "id")) {
                    throw Call.fail("The comment belongs to another post");
                }
            }
            row.addProperty("parent_id", parentId);
            JsonObject to = parentId == 0 ? null : c.store.byId("users", c.num("userid", 0));
            row.addProperty("reply_user_id", to == null ? 0 : i(to, "id"));
            row.addProperty("reply_user_nick", to == null ? "" : s(to, "nick"));
            row.addProperty("user_id", i(u, "id"));
            row.addProperty("user_nick", s(u, "nick"));
            row.addProperty("user_head", s(u, "head"));
            row.addProperty("content", text);
            row.addProperty("create_time", Store.now());
            c.store.insert("circleComments", row);
            return null;
        });

        // ---- message centre; in these lists reading 1 marks an unread message (the red point)
        server.on("v2/api/notice/page", c -> noticePage(c, c.num("type", -1)));
        server.on("v2/api/notice/pageNew", c -> noticePage(c, c.str("type").isEmpty() ? -1 : c.num("type", -1)));
        server.on("v2/api/notice/delete", c -> {
            JsonObject u = c.user();
            // "(3)" or "(3,4)"
            for (String id : c.need("noticeIdList").replaceAll("[()\\s]", "").split(",")) {
                JsonObject n = id.matches("\\d{1,9}") ? c.store.byId("notices", Integer.parseInt(id)) : null;
                if (n == null || !visible(c.store, u, n)) {
                    throw Call.fail("No such message");
                }
                JsonObject r = new JsonObject();
                r.addProperty("user_id", i(u, "id"));
                r.addProperty("notice_id", i(n, "id"));
                c.store.insert("noticeDeletes", r);
            }
            return null;
        });
        server.on("v2/api/notice/bulkOk", c -> {
            JsonObject u = c.user();
            for (JsonObject n : c.store.table("notices")) {
                if (visible(c.store, u, n)) {
                    UserRoutes.markRead(c, u, i(n, "id"));
                }
            }
            return null;
        });
        server.on("v2/api/appeal/add", c -> {
            JsonObject u = c.user();
            JsonObject row = new JsonObject();
            row.addProperty("user_id", i(u, "id"));
            row.addProperty("notice_type", c.num("id", 0));
            row.addProperty("title", c.need("title"));
            row.addProperty("content", c.need("content"));
            row.addProperty("image", c.str("image"));
            row.addProperty("create_time", Store.now());
            c.store.insert("appeals", row);
            return null;
        });

        // ---- account settings
        server.on("api/user/changePhone", c -> {
            JsonObject u = c.user();
            String mobile = c.need("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw Call.fail("Please enter a valid phone number");
            }
            for (JsonObject other : c.store.where("users", "mobile", mobile)) {
                if (i(other, "id") != i(u, "id")) {
                    throw Call.fail("This phone number is already registered");
                }
            }
            c.store.useSmsCode(mobile, c.need("code"));
            u.addProperty("mobile", mobile);
            u.addProperty("username", mobile);
            return null;
        });
        // type 1 applies for cancellation (15 days to withdraw), type 2 withdraws it
        server.on("api/user/cancelUserInfo", c -> {
            JsonObject u = c.store.byId("users", c.num("id", 0));
            if (u == null) {
                throw Call.fail("No such user");
            }
            int day = i(u, "cancel_day");
            boolean running = day != CANCEL_NONE && day != CANCEL_WITHDRAWN;
            if ("1".equals(c.str("type"))) {
                if (running) {
                    throw Call.fail("Cancellation has already been applied for");
                }
                u.addProperty("cancel_day", CANCEL_DAYS);
                return "Cancellation applied for";
            }
            if ("2".equals(c.str("type"))) {
                if (!running) {
                    throw Call.fail("There is no cancellation to withdraw");
                }
                u.addProperty("cancel_day", CANCEL_WITHDRAWN);
                return "Cancellation withdrawn";
            }
            throw Call.fail("Unknown type");
        });
    }

    // ---- circles

    private static JsonObject circleOf(Call c) throws Call.Fail {
        JsonObject circle = c.store.byId("circles", c.num("id", 0));
        if (circle == null) {
            throw Call.fail("No such post");
        }
        return circle;
    }

    /** A post as CirclePageBean.ListBean: counts and the user's like state from the state. */
    private static JsonObject circle(Store store, JsonObject circle, JsonObject u) {
        JsonObject out = circle.deepCopy();
        int id = i(circle, "id");
        String cover = "";
        if (circle.has("image") && circle.get("image").isJsonArray() && circle.getAsJsonArray("image").size() > 0) {
            JsonObject first = circle.getAsJsonArray("image").get(0).getAsJsonObject();
            cover = s(first, "image");
        }
        out.addProperty("video_iamge", cover);
        out.addProperty("playback", i(circle, "playback"));
        out.addProperty("praise", i(circle, "praise") + store.where("circlePraises", "circle_id", id).size());
        out.addProperty("circlePraise", u != null && has(store, "circlePraises", u, "circle_id", id) ? 1 : 0);
        JsonObject shop = store.byId("shops", i(circle, "shop_id"));
        if (shop != null) {
            out.add("shop", GoodsRoutes.shop(store, shop, u, false));
        }
        return out;
    }

    /** The most liked posts, at most three. */
    private static List<JsonObject> recommended(Store store, List<JsonObject> circles, JsonObject u) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject circle : newestFirst(circles)) {
            all.add(circle(store, circle, u));
        }
        all.sort(Comparator.comparingInt((JsonObject r) -> i(r, "praise")).reversed());
        return all.subList(0, Math.min(3, all.size()));
    }

    private static boolean follows(Store store, JsonObject u, int shopId) {
        return has(store, "shopCollections", u, "shop_id", shopId);
    }

    // ---- comments

    private static JsonObject commentOf(Store store, int id) throws Call.Fail {
        JsonObject cm = store.byId("circleComments", id);
        if (cm == null) {
            throw Call.fail("No such comment");
        }
        return cm;
    }

    /** A comment as CircleCommentPageBean.ListBean with its replies (max of them, or all for -1). */
    private static JsonObject comment(Store store, JsonObject cm, JsonObject u, int max) {
        int id = i(cm, "id");
        JsonObject out = cm.deepCopy();
        out.addProperty("isPraise", u != null && has(store, "circleCommentPraises", u, "comment_id", id) ? 1 : 0);
        List<JsonObject> replies = store.where("circleComments", "parent_id", id);
        out.addProperty("number", replies.size());
        JsonArray sub = new JsonArray();
        for (JsonObject r : replies) {
            if (max >= 0 && sub.size() >= max) {
                break;
            }
            JsonObject reply = r.deepCopy();
            reply.addProperty("head", s(r, "user_head"));
            reply.addProperty("isPraise", u != null && has(store, "circleCommentPraises", u, "comment_id", i(r, "id")) ? 1 : 0);
            sub.add(reply);
        }
        out.add("subordinate", sub);
        return out;
    }

    // ---- notices: a notice with a user_id is that user's alone; a deleted one is hidden from its user

    private static JsonObject noticePage(Call c, int type) throws Call.Fail {
        JsonObject u = c.user();
        boolean unreadOnly = c.num("reading", 0) == 1;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : c.store.table("notices")) {
            if (!visible(c.store, u, n) || (type != -1 && i(n, "type") != type)) {
                continue;
            }
            boolean unread = !UserRoutes.isRead(c, u, i(n, "id"));
            if (unreadOnly && !unread) {
                continue;
            }
            JsonObject copy = n.deepCopy();
            copy.addProperty("reading", unread ? 1 : 0);
            copy.addProperty("isTop", i(n, "isTop"));
            rows.add(copy);
        }
        rows.sort(Comparator.comparingInt((JsonObject r) -> i(r, "isTop")).reversed()
                .thenComparing((JsonObject r) -> s(r, "create_time"), Comparator.reverseOrder()));
        return Store.page(rows, c.pageNumber(), c.pageSize());
    }

    static boolean visible(Store store, JsonObject u, JsonObject n) {
        if (n.has("user_id") && i(n, "user_id") != i(u, "id")) {
            return false;
        }
        return !has(store, "noticeDeletes", u, "notice_id", i(n, "id"));
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparing((JsonObject r) -> s(r, "create_time")).reversed());
        return out;
    }
}
