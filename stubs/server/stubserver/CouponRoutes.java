package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The stand-in's coupons: each user's coupons and offers, and the codes that give a coupon (each
 * usable once). data.json: coupons.users.{user}.{owned, offers}, coupons.codes.{code}.
 */
final class CouponRoutes {
    static void register(final StubServer s) {
        s.route("/weshop/coupon/wsusercouponlist", r -> {
            JSONObject user = user(s, r);
            JSONArray owned = user.getJSONArray("owned");
            int pageCount = Math.max(1, (owned.length() + 19) / 20);
            int page = Math.min(Math.max(1, r.intParam("CurrentPage", 1)), pageCount);
            JSONArray coupons = StubServer.page(owned, page, 20).getJSONArray("items");
            JSONObject answer = StubServer.ok();
            if (r.params.containsKey("ft")) {
                // the first load: page 1 with the offers after it
                for (int i = 0; i < user.getJSONArray("offers").length(); i++) {
                    coupons.put(user.getJSONArray("offers").get(i));
                }
            } else {
                answer.put("paging", new JSONObject().put("currentPage", page).put("pageCount", pageCount));
                if (page == 1) {
                    answer.put("extraCoupons", user.getJSONArray("offers"));
                }
            }
            return answer.put("coupons", coupons);
        });
        s.route("/weshop/coupon/WsDrawCoupon", r -> {
            JSONObject code = s.data.getJSONObject("coupons").getJSONObject("codes").optJSONObject(r.param("key", ""));
            if (code == null) {
                return StubServer.fail("This coupon code does not exist");
            }
            if (code.optBoolean("used")) {
                return StubServer.fail("This coupon code has been used");
            }
            code.put("used", true);
            JSONObject coupon = new JSONObject(code.getJSONObject("coupon").toString());
            user(s, r).getJSONArray("owned").put(coupon);
            return StubServer.ok().put("coupon", coupon);
        });
        s.route("/weshop/coupon/WsAcceptCoupon", r -> answerOffer(s, r, true));
        s.route("/weshop/coupon/WsRejectCoupon", r -> answerOffer(s, r, false));
    }

    /** Takes the offer with the request's logId off the user's offers; an accepted one is owned. */
    private static JSONObject answerOffer(StubServer s, StubServer.Request r, boolean accept) throws Exception {
        JSONObject user = user(s, r);
        JSONArray offers = user.getJSONArray("offers");
        for (int i = 0; i < offers.length(); i++) {
            JSONObject offer = offers.getJSONObject(i);
            if (offer.getInt("couponId") == r.intParam("logId", -1)) {
                offers.remove(i);
                if (accept) {
                    user.getJSONArray("owned").put(new JSONObject(offer.toString()).put("couponId", 0));
                }
                return StubServer.ok();
            }
        }
        return StubServer.fail("No such offer");
    }

    /** The coupons of the request's user (a new user starts with none). */
    private static JSONObject user(StubServer s, StubServer.Request r) throws Exception {
        JSONObject users = s.data.getJSONObject("coupons").getJSONObject("users");
        String key = StubServer.userKey(r);
        if (!users.has(key)) {
            users.put(key, new JSONObject().put("owned", new JSONArray()).put("offers", new JSONArray()));
        }
        return users.getJSONObject(key);
    }
}
