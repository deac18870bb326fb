package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shops (their homes, nearby search and location details) and goods (details and comments), kept
 * under the "shops" key {"list", "categories"} and the "goods" key {"items", "comments"}. A
 * comment's topicId is the good or shop it is about (goods from 101, shops below). A good's "skus"
 * name its SKU records in "carts"."skus", which the orders read too. Users are the
 * shop users of ShopUserRoutes, and the one logged in is its session's.
 */
public final class ShopRoutes {

    public static void register(final StubServer s) {
        s.route("/weshop/shop/wsindex", r -> {
            JSONObject shop = find(s.data.getJSONObject("shops").getJSONArray("list"), "id", r.intParam("shopId", 0));
            if (shop == null) {
                return StubServer.fail("No such shop");
            }
            JSONArray categories = new JSONArray();
            JSONArray all = s.data.getJSONObject("shops").getJSONArray("categories");
            for (int i = 0; i < all.length(); i++) {
                if (all.getJSONObject(i).getInt("shopId") == shop.getInt("id")) {
                    categories.put(all.get(i));
                }
            }
            JSONArray tags = new JSONArray();
            JSONArray items = s.data.getJSONObject("goods").getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                for (int t = 0; t < item.getJSONArray("tags").length(); t++) {
                    String tag = item.getJSONArray("tags").getString(t);
                    if (item.getInt("shopId") == shop.getInt("id") && !contains(tags, tag)) {
                        tags.put(tag);
                    }
                }
            }
            return StubServer.ok().put("shopInfo", shopInfo(r, shop)).put("categories", categories).put("tags", tags)
                    .put("searchParams", new JSONObject().put("queryString", "shopId=" + shop.getInt("id")));
        });
        s.route("/weshop/shop/WsSearchItems", r -> {
            long cid = Long.parseLong(r.param("cid", "0"));
            String tag = r.param("tag", "");
            String words = r.param("keywords", "").toLowerCase();
            JSONArray found = new JSONArray();
            JSONArray items = s.data.getJSONObject("goods").getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                if (item.getInt("shopId") == r.intParam("shopId", 0) && (cid == 0 || item.getLong("cid") == cid)
                        && (tag.length() == 0 || contains(item.getJSONArray("tags"), tag))
                        && item.getString("title").toLowerCase().contains(words)) {
                    found.put(new JSONObject().put("title", item.getString("title")).put("price", item.getString("price"))
                            .put("picUrl", item.getJSONArray("picUrls").getString(0))
                            .put("action", new JSONObject().put("type", 200012).put("title", item.getString("title"))
                                    .put("actionParam", "itemId=" + item.getInt("id"))));
                }
            }
            return StubServer.page(found, Math.max(1, r.intParam("CurrentPage", 1)), r.intParam("PageSize", 20))
                    .put("StatusInfo", StubServer.status(true, ""));
        });
        s.route("/weshop/shoploc/WsLocSearch", r -> {
            int district = r.intParam("districtId", 0);
            String words = r.param("keywords", "").toLowerCase();
            JSONArray found = new JSONArray();
            JSONArray shops = s.data.getJSONObject("shops").getJSONArray("list");
            for (int i = 0; i < shops.length(); i++) {
                JSONObject shop = shops.getJSONObject(i);
                if ((district == 0 || shop.getInt("districtId") == district)
                        && shop.getString("name").toLowerCase().contains(words)) {
                    found.put(new JSONObject().put("id", shop.getInt("id")).put("name", shop.getString("name"))
                            .put("imageUrl", absolute(r, shop.getString("imageUrl")))
                            .put("businessHours", shop.getString("businessHours")).put("distance", shop.getString("distance"))
                            .put("discountType", shop.getInt("discountType")));
                }
            }
            JSONObject page = StubServer.page(found, r.intParam("CurrentPage", 1), r.intParam("PageSize", 10));
            return page.put("shops", page.remove("items")).put("extraInfo", found.length() + " shops nearby")
                    .put("StatusInfo", StubServer.status(true, ""));
        });
        s.route("/weshop/shoploc/wslocdetails", r -> {
            JSONObject shop = find(s.data.getJSONObject("shops").getJSONArray("list"), "id", r.intParam("locId", 0));
            return shop == null ? StubServer.fail("No such shop") : StubServer.ok().put("shopDetail", shopInfo(r, shop));
        });
        s.route("/weshop/shop/WsShopInfo", r -> {
            JSONObject shop = find(s.data.getJSONObject("shops").getJSONArray("list"), "id", r.intParam("shopId", 0));
            return shop == null ? StubServer.fail("No such shop") : StubServer.ok().put("shopInfo", shopInfo(r, shop));
        });
        s.route("/weshop/item/WsItemDetails", r -> {
            JSONObject item = find(s.data.getJSONObject("goods").getJSONArray("items"), "id", r.intParam("itemId", 0));
            if (item == null) {
                return StubServer.fail("No such good");
            }
            int id = item.getInt("id");
            JSONObject shop = find(s.data.getJSONObject("shops").getJSONArray("list"), "id", item.getInt("shopId"));
            JSONObject owner = user(s, shop.getInt("ownerUid"));
            JSONArray modules = new JSONArray()
                    .put(module(200013, "All comments", id, 0, "&itemId=" + id + "&parentId=0"))
                    .put(module(200013, "Shop comments", shop.getInt("id"), 222, "&shopId=" + shop.getInt("id") + "&parentId=0"));
            JSONArray pics = new JSONArray();
            JSONArray seen = new JSONArray();
            JSONArray comments = s.data.getJSONObject("goods").getJSONArray("comments");
            for (int i = 0; i < comments.length(); i++) {
                JSONObject c = comments.getJSONObject(i);
                if (c.getInt("topicId") == id && !contains(seen, c.getInt("userId"))) {
                    seen.put(c.getInt("userId"));
                    pics.put(new JSONObject().put("uid", c.getInt("userId"))
                            .put("picUrl", absolute(r, user(s, c.getInt("userId")).getString("avatarUrl"))));
                }
            }
            JSONArray skus = new JSONArray();
            JSONArray skuIds = item.optJSONArray("skus") == null ? new JSONArray() : item.getJSONArray("skus");
            for (int i = 0; i < skuIds.length(); i++) {
                JSONObject sku = s.data.getJSONObject("carts").getJSONObject("skus").getJSONObject(String.valueOf(skuIds.getLong(i)));
                skus.put(new JSONObject().put("id", skuIds.getLong(i)).put("name", sku.getString("name")).put("stock", sku.getInt("stock")));
            }
            return StubServer.ok().put("itemId", id)
                    .put("itemInfo", new JSONObject().put("title", item.getString("title")).put("price", item.getString("price"))
                            .put("description", item.optString("description")).put("commentEnabled", item.optBoolean("commentEnabled"))
                            .put("skus", skus))
                    .put("picInfo", new JSONObject().put("picUrls", item.getJSONArray("picUrls")))
                    .put("user", new JSONObject().put("hpUid", owner.getInt("userId")).put("name", owner.getString("nickname"))
                            .put("avatarUrl", owner.getString("avatarUrl")).put("shopId", shop.getInt("id"))
                            .put("shopUrl", absolute(r, shop.getString("webUrl"))))
                    .put("modules", modules).put("hpPics", pics);
        });
        s.route("/weshop/item/WsCommentList", r -> {
            int topic = r.intParam("itemId", r.intParam("shopId", 0));
            int me = uid(s, r);
            if (me == 0 && r.param("self", "0").equals("1")) {
                return StubServer.fail("Please log in first");
            }
            JSONArray found = new JSONArray();
            JSONArray all = s.data.getJSONObject("goods").getJSONArray("comments");
            for (int i = all.length() - 1; i >= 0; i--) {
                JSONObject c = all.getJSONObject(i);
                if (c.getInt("topicId") == topic && (!r.param("self", "0").equals("1") || c.getInt("userId") == me)) {
                    found.put(shown(s, c, me));
                }
            }
            return StubServer.page(found, r.intParam("CurrentPage", 1), r.intParam("PageSize", 20))
                    .put("StatusInfo", StubServer.status(true, ""));
        });
        s.route("/weshop/item/WsCommentPost", r -> {
            int me = uid(s, r);
            if (me == 0) {
                return StubServer.fail("Please log in first");
            }
            if (r.param("content", "").trim().length() == 0) {
                return StubServer.fail("Please write something");
            }
            JSONArray all = s.data.getJSONObject("goods").getJSONArray("comments");
            long next = 1;
            for (int i = 0; i < all.length(); i++) {
                next = Math.max(next, all.getJSONObject(i).getLong("commentId") + 1);
            }
            JSONObject target = find(all, "commentId", r.intParam("replyCommentId", 0));
            long parent = r.intParam("parentId", 0);
            if (parent == 0 && target != null) {
                parent = target.getLong("parentId") == 0 ? target.getLong("commentId") : target.getLong("parentId");
            }
            JSONObject comment = new JSONObject().put("commentId", next).put("topicId", r.intParam("topicId", 0))
                    .put("parentId", parent).put("userId", me).put("content", r.param("content", ""))
                    .put("timeText", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()))
                    .put("replyCount", 0).put("pictures", new JSONArray());
            all.put(comment);
            JSONObject item = find(s.data.getJSONObject("goods").getJSONArray("items"), "id", comment.getInt("topicId"));
            JSONObject shop = find(s.data.getJSONObject("shops").getJSONArray("list"), "id",
                    item == null ? comment.getInt("topicId") : item.getInt("shopId"));
            JSONObject answer = StubServer.ok().put("comment", shown(s, comment, me));
            return shop == null ? answer : answer.put("detail", new JSONObject().put("shopInfo", shopInfo(r, shop)));
        });
        s.route("/weshop/item/WsCommentDelete", r -> {
            JSONArray all = s.data.getJSONObject("goods").getJSONArray("comments");
            for (int i = 0; i < all.length(); i++) {
                JSONObject c = all.getJSONObject(i);
                if (c.getInt("commentId") == r.intParam("commentId", 0)) {
                    if (c.getInt("userId") != uid(s, r)) {
                        return StubServer.fail("You can only delete your own comments");
                    }
                    all.remove(i);
                    return StubServer.ok();
                }
            }
            return StubServer.fail("No such comment");
        });
        s.route("/weshop/item/WsCommentApproval", r -> {
            JSONObject c = find(s.data.getJSONObject("goods").getJSONArray("comments"), "commentId", r.intParam("commentId", 0));
            if (c == null) {
                return StubServer.fail("No such comment");
            }
            c.put("replyCount", c.getInt("replyCount") + 1);
            return new JSONObject().put("StatusInfo", StubServer.status(true, "Approved"));
        });
    }

    /** The logged-in shop user's id, else 0. */
    static int uid(StubServer s, StubServer.Request r) throws Exception {
        JSONObject user = ShopUserRoutes.sessionUser(s, r);
        return user == null ? 0 : user.getInt("userId");
    }

    static JSONObject user(StubServer s, int id) throws Exception {
        return find(s.data.getJSONObject("shopUsers").getJSONArray("users"), "userId", id);
    }

    /** A comment as a user sees it: with its poster's name and picture, deletable when it is the user's. */
    static JSONObject shown(StubServer s, JSONObject c, int me) throws Exception {
        JSONObject user = user(s, c.getInt("userId"));
        return new JSONObject(c.toString()).put("nickname", user.getString("nickname")).put("avatarUrl", user.getString("avatarUrl"))
                .put("vipLevel", user.optInt("vipLevel")).put("gender", user.optInt("gender"))
                .put("deletable", c.getInt("userId") == me);
    }

    static JSONObject shopInfo(StubServer.Request r, JSONObject shop) throws Exception {
        JSONObject info = new JSONObject(shop.toString());
        info.put("imageUrl", absolute(r, shop.getString("imageUrl")));
        info.put("webUrl", absolute(r, shop.optString("webUrl")));
        return info;
    }

    static JSONObject module(int type, String title, int id, int mode, String url) throws Exception {
        return new JSONObject().put("action", new JSONObject().put("type", type).put("title", title)
                .put("actionId", id).put("displayMode", mode).put("url", url));
    }

    /** A path of this server as a full URL, by the address the request came to. */
    static String absolute(StubServer.Request r, String path) {
        return path.length() == 0 ? "" : "http://" + r.exchange.getRequestHeaders().getFirst("Host") + path;
    }

    static boolean contains(JSONArray list, Object value) throws Exception {
        for (int i = 0; i < list.length(); i++) {
            if (list.get(i).equals(value)) {
                return true;
            }
        }
        return false;
    }

    static JSONObject find(JSONArray list, String key, long value) throws Exception {
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getLong(key) == value) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }
}
