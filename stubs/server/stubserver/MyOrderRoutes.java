package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The user's orders after they are placed ("orders"."list", which the cart and buy-now submits
 * add to, and "orders"."earlier"): the list, an order's detail, its parcels' tracking ("parcels":
 * [{company, trackingNo, steps: [{time, text}]}]), and the changes of its state: unpaid, paid,
 * shipped, then received (confirmed with a review), reviewed, or disputed. Uploaded review
 * pictures are kept in "orders"."pictures".
 */
public final class MyOrderRoutes {

    public static void register(final StubServer s) {
        s.route("/weshop/order/WsOrderList", r -> {
            JSONArray mine = new JSONArray();
            JSONArray all = all(s);
            // My account's buttons: FilterType 3 to pay, 4 to ship, 5 to receive, 8 to review; else all
            String wanted = new JSONObject().put("3", "unpaid").put("4", "paid").put("5", "shipped").put("8", "received")
                    .optString(r.param("FilterType", ""), null);
            for (int i = 0; i < all.length(); i++) {
                if (all.getJSONObject(i).getString("userId").equals(StubServer.userKey(r))
                        && (wanted == null || state(all.getJSONObject(i)).equals(wanted))) {
                    mine.put(all.getJSONObject(i));
                }
            }
            JSONArray sorted = new JSONArray();
            while (mine.length() > 0) {
                int newest = 0;
                for (int i = 1; i < mine.length(); i++) {
                    if (mine.getJSONObject(i).getLong("id") > mine.getJSONObject(newest).getLong("id")) {
                        newest = i;
                    }
                }
                sorted.put(row(s, (JSONObject) mine.remove(newest)));
            }
            JSONObject page = StubServer.page(sorted, r.intParam("CurrentPage", 1), r.intParam("PageSize", 20));
            return StubServer.ok().put("orders", page.getJSONArray("items"));
        });
        s.route("/weshop/order/WsOrderDetail", r -> {
            JSONObject order = order(s, r);
            if (order == null) {
                return StubServer.fail("No such order");
            }
            JSONArray items = new JSONArray();
            JSONArray lines = order.getJSONArray("items");
            for (int i = 0; i < lines.length(); i++) {
                JSONObject line = lines.getJSONObject(i);
                String query = "&OID=" + order.getLong("id") + "&itemid=" + line.getLong("itemId");
                JSONArray actions = new JSONArray();
                switch (state(order)) {
                    case "paid":
                        actions.put(action(200021, "Dispute", query));
                        break;
                    case "shipped":
                        actions.put(action(200020, "Confirm receipt", query));
                        break;
                    case "received":
                        actions.put(action(200020, "Review", query).put("useApi", true));
                        break;
                    case "reviewed":
                        actions.put(action(244, "Reviewed", ""));
                        break;
                    case "disputed":
                        actions.put(action(245, "In dispute", ""));
                        break;
                    default:
                        break;
                }
                items.put(new JSONObject().put("product", action(200012, line.getString("title"), "&itemId=" + line.getLong("itemId")))
                        .put("imageUrl", line.getString("imageUrl")).put("property", line.optString("remark"))
                        .put("productName", line.getString("title")).put("specName", line.optString("spec"))
                        .put("price", new JSONObject().put("text", "¥" + line.getJSONObject("price").getString("amount")))
                        .put("amount", line.getInt("count")).put("actions", actions));
            }
            JSONObject receiver = AddressRoutes.find(AddressRoutes.addresses(s, r), order.getInt("receiverId"));
            JSONObject shop = OrderRoutes.shop(s, order.getLong("shopId"));
            JSONObject rule = shop.optJSONObject("discount");
            return StubServer.ok().put("items", items)
                    .put("receiver", receiver == null ? new JSONObject() : new JSONObject().put("name", receiver.getString("receiverName"))
                            .put("phone", receiver.getString("mobileNumber")).put("address", receiver.getString("fullAddress")))
                    .put("shopInfo", new JSONObject().put("storeName", shop.getString("name"))
                            .put("activityName", rule == null ? "" : rule.getString("off") + " off over " + rule.getString("over")));
        });
        s.route("/weshop/order/WsOrderLogistic", r -> {
            JSONObject order = order(s, r);
            JSONArray parcels = order == null ? null : order.optJSONArray("parcels");
            if (parcels == null || parcels.length() == 0) {
                return StubServer.fail(order == null ? "No such order" : "This order has not been shipped yet");
            }
            int chosen = Math.min(Math.max(r.intParam("parcel", 1), 1), parcels.length());
            JSONArray tabs = new JSONArray();
            for (int i = 1; i <= parcels.length(); i++) {
                tabs.put(action(200019, "Parcel " + i, "&OID=" + order.getLong("id") + "&parcel=" + i).put("selected", i == chosen));
            }
            JSONObject parcel = parcels.getJSONObject(chosen - 1);
            return StubServer.ok().put("parcels", tabs).put("company", parcel.getString("company"))
                    .put("trackingNo", parcel.getString("trackingNo")).put("steps", parcel.getJSONArray("steps"));
        });
        s.route("/weshop/order/WsOrderFinish", r -> review(s, r, "shipped", "received"));
        s.route("/weshop/order/WsOrderEvaluate", r -> review(s, r, "received", "reviewed"));
        s.route("/weshop/order/WsOrderArgue", r -> {
            JSONObject order = order(s, r);
            if (order == null) {
                return StubServer.fail("No such order");
            }
            if (!state(order).equals("paid") && !state(order).equals("shipped")) {
                return StubServer.fail("This order cannot be disputed now");
            }
            if (r.param("msg", "").trim().length() == 0) {
                return StubServer.fail("Please say what went wrong");
            }
            order.put("state", "disputed").put("argue", r.param("msg", ""));
            return StubServer.ok();
        });
        s.route("/weshop/order/WsPicUpload", r -> {
            byte[] picture = java.util.Base64.getDecoder().decode(r.param("pic", ""));
            if (picture.length == 0) {
                return StubServer.fail("No picture came");
            }
            JSONObject book = s.data.getJSONObject("orders");
            long id = book.getLong("nextPicId");
            book.put("nextPicId", id + 1);
            book.getJSONArray("pictures").put(new JSONObject().put("id", id).put("size", picture.length));
            return StubServer.ok().put("pics", new JSONArray().put(new JSONObject().put("id", id)));
        });
    }

    /** The orders that the submits placed ("list") and those from before ("earlier"). */
    static JSONArray all(StubServer s) throws Exception {
        JSONArray all = new JSONArray();
        for (String key : new String[] {"list", "earlier"}) {
            JSONArray orders = s.data.getJSONObject("orders").getJSONArray(key);
            for (int i = 0; i < orders.length(); i++) {
                all.put(orders.getJSONObject(i));
            }
        }
        return all;
    }

    /** The user's order that OID names, or null. */
    static JSONObject order(StubServer s, StubServer.Request r) throws Exception {
        JSONArray all = all(s);
        for (int i = 0; i < all.length(); i++) {
            JSONObject order = all.getJSONObject(i);
            if (order.getLong("id") == r.intParam("OID", 0) && order.getString("userId").equals(StubServer.userKey(r))) {
                return order;
            }
        }
        return null;
    }

    /** The order's state; a paid order that waited for payment is paid. */
    static String state(JSONObject order) throws Exception {
        return order.getString("state").equals("unpaid") && order.optBoolean("paid") ? "paid" : order.getString("state");
    }

    static JSONObject action(int type, String title, String param) throws Exception {
        // logistics, confirm/review and dispute open screens that start others for a result: kept in history
        return new JSONObject().put("type", type).put("title", title).put("actionParam", param).put("keepHistory", type >= 200019 && type <= 200021);
    }

    /** An order as a row of the list. */
    static JSONObject row(StubServer s, JSONObject order) throws Exception {
        JSONArray lines = order.getJSONArray("items");
        long seller = OrderRoutes.shop(s, order.getLong("shopId")).getLong("sellerId");
        JSONArray goods = new JSONArray();
        for (int i = 0; i < lines.length(); i++) {
            JSONObject line = lines.getJSONObject(i);
            goods.put(new JSONObject().put("orderId", order.getLong("id")).put("itemId", line.getLong("itemId"))
                    .put("imageUrl", line.getString("imageUrl")).put("sellerName", order.getString("shopName"))
                    .put("quantity", line.getInt("count")).put("payeeUid", seller).put("ownerUid", seller));
        }
        String query = "&OID=" + order.getLong("id");
        JSONArray actions = new JSONArray();
        String text;
        switch (state(order)) {
            case "unpaid":
                text = "Waiting for payment";
                actions.put(action(200015, "Pay", "").put("sourceId", String.valueOf(order.getLong("id"))));
                break;
            case "paid":
                text = "Paid, waiting for shipment";
                actions.put(action(200021, "Dispute", query));
                break;
            case "shipped":
                text = "Shipped";
                actions.put(action(200019, "Logistics", query)).put(action(200020, "Confirm receipt", query));
                break;
            case "received":
                text = "Received";
                actions.put(action(200019, "Logistics", query)).put(action(200020, "Review", query).put("useApi", true));
                break;
            case "reviewed":
                text = "Reviewed";
                actions.put(action(200019, "Logistics", query));
                break;
            default:
                text = "In dispute";
                break;
        }
        String first = lines.getJSONObject(0).getString("title");
        return new JSONObject().put("title", lines.length() > 1 ? first + " and " + (lines.length() - 1) + " more" : first)
                .put("itemCount", lines.length()).put("orderItems", goods)
                .put("dateText", order.optString("date", new SimpleDateFormat("yyyy-MM-dd").format(new Date())))
                .put("status", new JSONObject().put("text", text)).put("actions", actions).put("orderNo", String.valueOf(order.getLong("id")));
    }

    /** Moves the order from one state to the next with the review's text and uploaded pictures. */
    static JSONObject review(StubServer s, StubServer.Request r, String from, String to) throws Exception {
        JSONObject order = order(s, r);
        if (order == null) {
            return StubServer.fail("No such order");
        }
        if (!state(order).equals(from)) {
            return StubServer.fail("This order cannot be " + (to.equals("received") ? "confirmed" : "reviewed") + " now");
        }
        JSONArray pictures = new JSONArray();
        JSONArray kept = s.data.getJSONObject("orders").getJSONArray("pictures");
        for (String id : r.param("PicIds", "").split(",")) {
            if (id.length() > 0) {
                boolean found = false;
                for (int i = 0; i < kept.length(); i++) {
                    found |= String.valueOf(kept.getJSONObject(i).getLong("id")).equals(id);
                }
                if (!found) {
                    return StubServer.fail("A picture did not arrive; please add it again");
                }
                pictures.put(Long.parseLong(id));
            }
        }
        order.put("state", to).put("review", new JSONObject().put("msg", r.param("msg", "")).put("pictures", pictures));
        return StubServer.ok();
    }
}
