package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Locale;

/**
 * The cart, the order confirmations and their submits, and payment. "carts" holds the shops
 * (seller, freight rule {base, cities: {cityId: fee}, freeOver}, discount rule {over, off}), the
 * SKUs, the shops' coupons and each user's cart lines; "orders" holds the orders that the submits
 * create ({id, userId, shopId, shopName, items, goods, discount, freight, total, couponId,
 * comment, receiverId, paid, state}), the used order identities, the payable actions of PayGet
 * and the key that payments are signed for.
 */
public final class OrderRoutes {

    public static void register(final StubServer s) {
        s.route("/weshop/cart/WsCartList", r -> {
            JSONArray lines = new JSONArray();
            JSONArray cart = cart(s, r);
            for (int i = 0; i < cart.length(); i++) {
                lines.put(line(s, cart.getJSONObject(i)));
            }
            return StubServer.ok().put("cartItems", lines);
        });
        s.route("/weshop/order/WsOrderCartConfirm", r -> {
            JSONArray shops = groups(s, r, r.param("cartId", ""));
            if (shops == null) {
                return StubServer.fail("These goods are not in your cart");
            }
            for (int i = 0; i < shops.length(); i++) {
                JSONObject shop = shops.getJSONObject(i);
                JSONArray coupons = new JSONArray();
                for (JSONObject coupon : coupons(s, shop.getLong("shopId"))) {
                    if (money(coupon.getJSONObject("threshold")) < goods(shop.getJSONArray("items"))) {
                        coupons.put(new JSONObject().put("couponId", coupon.getInt("couponId")).put("title", coupon.getString("title"))
                                .put("couponValue", (int) money(coupon.getJSONObject("faceValue"))).put("selected", false));
                    }
                }
                shop.put("coupons", coupons);
            }
            return confirmation(s, r).put("cartId", r.param("cartId", "")).put("shops", shops);
        });
        s.route("/weshop/order/WsOrderCartYunfeiCalculator", r -> {
            JSONArray shops = groups(s, r, r.param("cartId", ""));
            if (shops == null) {
                return StubServer.fail("These goods are not in your cart");
            }
            JSONArray items = new JSONArray();
            for (int i = 0; i < shops.length(); i++) {
                JSONObject shop = shops.getJSONObject(i);
                double fee = freight(s, shop.getLong("shopId"), r.intParam("cityId", 0), goods(shop.getJSONArray("items")));
                JSONObject info = fee == 0 ? new JSONObject().put("type", 0).put("label", "Free shipping")
                        : new JSONObject().put("type", 1).put("label", "Express").put("detail", new JSONObject().put("value", format(fee)));
                items.put(new JSONObject().put("shopId", shop.getLong("shopId")).put("info", info));
            }
            return StubServer.ok().put("items", items);
        });
        s.route("/weshop/order/WsOrderCartSubmit", r -> {
            JSONArray shops = groups(s, r, r.param("CartID", ""));
            JSONObject receiver = AddressRoutes.find(AddressRoutes.addresses(s, r), r.intParam("ReceiverId", 0));
            String error = shops == null ? "These goods are not in your cart" : receiver == null ? "Please choose a receiver" : identity(s, r);
            if (error != null) {
                return StubServer.fail(error);
            }
            JSONArray orders = new JSONArray();
            for (int i = 0; i < shops.length(); i++) {
                JSONObject shop = shops.getJSONObject(i);
                double goods = goods(shop.getJSONArray("items"));
                JSONObject coupon = null;
                for (JSONObject offered : coupons(s, shop.getLong("shopId"))) {
                    String value = r.params.get("counponId_" + offered.getInt("couponId"));
                    if (value != null) {
                        if (coupon != null || Integer.parseInt(value) != (int) money(offered.getJSONObject("faceValue"))
                                || money(offered.getJSONObject("threshold")) >= goods) {
                            return StubServer.fail("The coupon " + offered.getString("title") + " does not apply");
                        }
                        coupon = offered;
                    }
                }
                orders.put(order(s, r, shop.getLong("shopId"), shop.getJSONArray("items"), receiver, coupon,
                        r.param("sellerComment_" + shop.getLong("sellerId"), "")));
            }
            JSONArray cart = cart(s, r);
            for (String id : r.param("CartID", "").split(",")) {
                for (int i = cart.length() - 1; i >= 0; i--) {
                    if (String.valueOf(cart.getJSONObject(i).getLong("id")).equals(id)) {
                        cart.remove(i);
                    }
                }
            }
            String tids = "";
            boolean needPay = false;
            for (int i = 0; i < orders.length(); i++) {
                tids += (i > 0 ? "," : "") + orders.getJSONObject(i).getLong("id");
                needPay |= orders.getJSONObject(i).getDouble("total") > 0;
            }
            return StubServer.ok().put("needPay", needPay).put("tids", tids).put("payTypeList", "1");
        });
        s.route("/weshop/order/WsOrderConfirm", r -> {
            JSONObject sku = s.data.getJSONObject("carts").getJSONObject("skus").optJSONObject(r.param("SkuID", ""));
            if (sku == null) {
                return StubServer.fail("No such good");
            }
            JSONObject shop = shop(s, sku.getLong("shopId"));
            JSONObject skuInfo = new JSONObject().put("itemId", sku.getLong("itemId")).put("skuId", Long.parseLong(r.param("SkuID", "")))
                    .put("shopId", sku.getLong("shopId")).put("title", sku.getString("title"))
                    .put("price", new JSONObject().put("amount", sku.getString("price")))
                    .put("buyCount", r.intParam("BuyCount", 1)).put("stock", sku.getInt("stock"));
            JSONObject item = new JSONObject().put("itemId", sku.getLong("itemId")).put("imageUrl", sku.getString("imageUrl"))
                    .put("sellerName", shop.getString("name")).put("quantity", r.intParam("BuyCount", 1))
                    .put("payeeUid", shop.getLong("sellerId")).put("ownerUid", shop.getLong("sellerId"));
            JSONArray coupons = new JSONArray();
            for (JSONObject coupon : coupons(s, sku.getLong("shopId"))) {
                coupons.put(coupon);
            }
            coupons.put(new JSONObject().put("type", 0).put("couponId", 0).put("title", "No coupon"));
            return confirmation(s, r).put("skuInfo", skuInfo).put("itemList", new JSONArray().put(item))
                    .put("couponList", coupons).put("deliver", "express");
        });
        s.route("/weshop/order/WsOrderPrice", r -> {
            JSONObject sku = s.data.getJSONObject("carts").getJSONObject("skus").optJSONObject(r.param("SkuId", ""));
            JSONObject receiver = AddressRoutes.find(AddressRoutes.addresses(s, r), r.intParam("ReceiverId", 0));
            if (sku == null || receiver == null) {
                return StubServer.fail(sku == null ? "No such good" : "Please choose a receiver");
            }
            double goods = Double.parseDouble(sku.getString("price")) * r.intParam("BuyCount", 1);
            double discount = discount(s, sku.getLong("shopId"), goods);
            return StubServer.ok()
                    .put("discountInfo", new JSONObject().put("count", discount > 0 ? 1 : 0).put("value", new JSONObject().put("amount", format(discount))))
                    .put("freightInfo", new JSONObject().put("fee", new JSONObject().put("amount",
                            format(freight(s, sku.getLong("shopId"), receiver.getInt("cityId"), goods)))));
        });
        s.route("/weshop/order/WsOrderSubmit", r -> {
            JSONObject sku = s.data.getJSONObject("carts").getJSONObject("skus").optJSONObject(r.param("SkuId", ""));
            JSONObject receiver = AddressRoutes.find(AddressRoutes.addresses(s, r), r.intParam("ReceiverId", 0));
            int count = r.intParam("BuyCount", 0);
            String error = sku == null ? "No such good" : count < 1 || count > sku.getInt("stock") ? "Not so many in stock"
                    : receiver == null ? "Please choose a receiver" : identity(s, r);
            if (error != null) {
                return StubServer.fail(error);
            }
            JSONObject coupon = null;
            for (JSONObject offered : coupons(s, sku.getLong("shopId"))) {
                if (offered.getInt("couponId") == r.intParam("couponId", -1)) {
                    coupon = offered;
                }
            }
            if (r.params.containsKey("couponId") && coupon == null) {
                return StubServer.fail("The coupon does not apply");
            }
            JSONObject line = new JSONObject().put("skuId", Long.parseLong(r.param("SkuId", ""))).put("count", count);
            JSONObject order = order(s, r, sku.getLong("shopId"), new JSONArray().put(line(s, line)), receiver, coupon, r.param("BuyComment", ""));
            sku.put("stock", sku.getInt("stock") - count);
            return StubServer.ok().put("needPay", order.getDouble("total") > 0).put("tradeId", order.getLong("id")).put("payTypes", "1");
        });
        s.route("/weshop/order/WsOrderPayInfo", r -> {
            JSONArray orders = orders(s, r);
            if (orders.length() == 0) {
                return StubServer.fail("No such order");
            }
            double total = 0;
            for (int i = 0; i < orders.length(); i++) {
                total += orders.getJSONObject(i).getDouble("total");
            }
            String ids = r.param("TIDs", "").length() > 0 ? r.param("TIDs", "") : r.param("TID", "");
            return payment("WeShop order " + ids, ids, total, s);
        });
        s.route("/weshop/order/WsOrderPayCheck", r -> {
            JSONArray orders = orders(s, r);
            boolean paid = orders.length() > 0;
            for (int i = 0; i < orders.length(); i++) {
                paid &= orders.getJSONObject(i).getBoolean("paid");
            }
            return StubServer.ok().put("paid", paid);
        });
        s.route("/pay/PayGet", r -> {
            JSONObject payable = s.data.getJSONObject("orders").getJSONObject("payments").optJSONObject(r.param("ActionID", ""));
            if (payable == null) {
                return StubServer.fail("Nothing to pay");
            }
            if (r.intParam("PayType", 1) == 2) {
                return StubServer.ok().put("orderInfo", "tn" + r.param("ActionID", "") + r.param("SourceID", ""));
            }
            return payment(payable.getString("subject"), r.param("ActionID", "") + "-" + r.param("SourceID", ""),
                    Double.parseDouble(payable.getString("fee")), s);
        });
    }

    static String format(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    static double money(JSONObject money) throws Exception {
        return Double.parseDouble(money.getString("amount"));
    }

    static JSONObject shop(StubServer s, long shopId) throws Exception {
        return s.data.getJSONObject("carts").getJSONObject("shops").getJSONObject(String.valueOf(shopId));
    }

    static JSONArray cart(StubServer s, StubServer.Request r) throws Exception {
        JSONObject users = s.data.getJSONObject("carts").getJSONObject("users");
        if (!users.has(StubServer.userKey(r))) {
            users.put(StubServer.userKey(r), new JSONArray());
        }
        return users.getJSONArray(StubServer.userKey(r));
    }

    /** A cart line {id, skuId, count, remark} as the app's CartItem. */
    static JSONObject line(StubServer s, JSONObject line) throws Exception {
        JSONObject sku = s.data.getJSONObject("carts").getJSONObject("skus").getJSONObject(String.valueOf(line.getLong("skuId")));
        JSONObject rule = shop(s, sku.getLong("shopId")).optJSONObject("discount");
        return new JSONObject().put("id", line.optLong("id")).put("skuId", line.getLong("skuId")).put("itemId", sku.getLong("itemId"))
                .put("shopId", sku.getLong("shopId")).put("title", sku.getString("title")).put("imageUrl", sku.getString("imageUrl"))
                .put("price", new JSONObject().put("amount", sku.getString("price"))).put("count", line.getInt("count"))
                .put("stock", sku.getInt("stock")).put("remark", line.optString("remark"))
                .put("discount", rule == null ? "" : rule.getString("off") + " off over " + rule.getString("over"));
    }

    /** The user's cart lines of "1,3" by shop: [{shopId, sellerId, shopName, items}]; null when one is not in the cart. */
    static JSONArray groups(StubServer s, StubServer.Request r, String cartId) throws Exception {
        JSONArray cart = cart(s, r);
        JSONArray shops = new JSONArray();
        JSONObject byShop = new JSONObject();
        for (String id : cartId.split(",")) {
            JSONObject found = null;
            for (int i = 0; i < cart.length(); i++) {
                if (String.valueOf(cart.getJSONObject(i).getLong("id")).equals(id)) {
                    found = line(s, cart.getJSONObject(i));
                }
            }
            if (found == null) {
                return null;
            }
            String shopId = String.valueOf(found.getLong("shopId"));
            if (!byShop.has(shopId)) {
                JSONObject shop = shop(s, found.getLong("shopId"));
                byShop.put(shopId, new JSONObject().put("shopId", found.getLong("shopId")).put("sellerId", shop.getLong("sellerId"))
                        .put("shopName", shop.getString("name")).put("items", new JSONArray()));
                shops.put(byShop.getJSONObject(shopId));
            }
            byShop.getJSONObject(shopId).getJSONArray("items").put(found);
        }
        return shops;
    }

    static double goods(JSONArray items) throws Exception {
        double total = 0;
        for (int i = 0; i < items.length(); i++) {
            total += money(items.getJSONObject(i).getJSONObject("price")) * items.getJSONObject(i).getInt("count");
        }
        return total;
    }

    static java.util.List<JSONObject> coupons(StubServer s, long shopId) throws Exception {
        java.util.List<JSONObject> list = new java.util.ArrayList<JSONObject>();
        JSONArray all = s.data.getJSONObject("carts").getJSONArray("coupons");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getLong("shopId") == shopId) {
                list.add(all.getJSONObject(i));
            }
        }
        return list;
    }

    /** The shop's fee for the city, nothing from its freeOver on. */
    static double freight(StubServer s, long shopId, int cityId, double goods) throws Exception {
        JSONObject rule = shop(s, shopId).getJSONObject("freight");
        if (rule.optDouble("freeOver", 0) > 0 && goods >= rule.getDouble("freeOver")) {
            return 0;
        }
        return Double.parseDouble(rule.getJSONObject("cities").optString(String.valueOf(cityId), rule.getString("base")));
    }

    /** The shop's own discount of the goods, when it has one and they reach it. */
    static double discount(StubServer s, long shopId, double goods) throws Exception {
        JSONObject rule = shop(s, shopId).optJSONObject("discount");
        return rule != null && goods >= rule.getDouble("over") ? rule.getDouble("off") : 0;
    }

    /** What both confirmations share: the default receiver, the notes link and a new identity. */
    static JSONObject confirmation(StubServer s, StubServer.Request r) throws Exception {
        JSONObject answer = StubServer.ok();
        JSONArray addresses = AddressRoutes.addresses(s, r);
        for (int i = 0; i < addresses.length(); i++) {
            if (addresses.getJSONObject(i).optBoolean("isDefault")) {
                answer.put("receiver", addresses.getJSONObject(i));
            }
        }
        JSONObject book = s.data.getJSONObject("orders");
        book.put("nextIdentity", book.getInt("nextIdentity") + 1);
        return answer.put("hasReceiver", answer.has("receiver")).put("action", book.getJSONObject("notes"))
                .put("orderIdentity", "OI" + book.getInt("nextIdentity"));
    }

    /** An error when the submit's identity was used before, else null (and it is used now). */
    static String identity(StubServer s, StubServer.Request r) throws Exception {
        JSONArray used = s.data.getJSONObject("orders").getJSONArray("usedIdentities");
        String identity = r.param("OrderIdentity", "");
        for (int i = 0; i < used.length(); i++) {
            if (used.getString(i).equals(identity)) {
                return "This order was submitted already";
            }
        }
        used.put(identity);
        return null;
    }

    /**
     * Places an order of the shop's items: a coupon takes its face value off (at most the whole;
     * type 1 only above its threshold), else the shop's discount does on a buy-now submit (whose
     * confirmation shows it; the cart's shows none).
     */
    static JSONObject order(StubServer s, StubServer.Request r, long shopId, JSONArray items, JSONObject receiver,
                            JSONObject coupon, String comment) throws Exception {
        JSONObject book = s.data.getJSONObject("orders");
        double goods = goods(items);
        double freight = freight(s, shopId, receiver.getInt("cityId"), goods);
        double discount = coupon == null ? (r.path.endsWith("/WsOrderSubmit") ? discount(s, shopId, goods) : 0)
                : coupon.getInt("type") == 1 && goods <= money(coupon.getJSONObject("threshold")) ? 0
                : Math.min(money(coupon.getJSONObject("faceValue")), goods + freight);
        JSONObject order = new JSONObject().put("id", book.getLong("nextId")).put("userId", StubServer.userKey(r))
                .put("shopId", shopId).put("shopName", shop(s, shopId).getString("name")).put("items", items)
                .put("goods", format(goods)).put("discount", format(discount)).put("freight", format(freight))
                .put("total", format(goods - discount + freight)).put("couponId", coupon == null ? 0 : coupon.getInt("couponId"))
                .put("comment", comment).put("receiverId", receiver.getInt("id")).put("paid", false).put("state", "unpaid");
        book.put("nextId", book.getLong("nextId") + 1);
        book.getJSONArray("list").put(order);
        return order;
    }

    /** The user's orders of TID or TIDs. */
    static JSONArray orders(StubServer s, StubServer.Request r) throws Exception {
        String ids = "," + r.param("TIDs", "") + "," + r.param("TID", "") + ",";
        JSONArray all = s.data.getJSONObject("orders").getJSONArray("list");
        JSONArray found = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject order = all.getJSONObject(i);
            if (order.getString("userId").equals(StubServer.userKey(r)) && ids.contains("," + order.getLong("id") + ",")) {
                found.put(order);
            }
        }
        return found;
    }

    /** An Alipay order string, and the key that the payment's answer must be signed for. */
    static JSONObject payment(String subject, String tradeNo, double fee, StubServer s) throws Exception {
        JSONObject book = s.data.getJSONObject("orders");
        String info = "partner=\"" + book.getString("partner") + "\"&out_trade_no=\"" + tradeNo + "\"&subject=\"" + subject
                + "\"&total_fee=\"" + format(fee) + "\"";
        return StubServer.ok().put("orderInfo", info).put("publicKey", book.getString("publicKey"));
    }
}
