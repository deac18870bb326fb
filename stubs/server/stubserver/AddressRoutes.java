package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The shop user's receiver addresses (one default each) and the region tree, kept under the
 * "addresses" key of the data: {"country", "regions": [{id, name, children}], "nextId",
 * "users": {StubServer.userKey: [address...]}}.
 */
public final class AddressRoutes {

    public static void register(final StubServer s) {
        s.route("/weshop/user/WsReceiverList", r -> {
            JSONArray list = addresses(s, r);
            return StubServer.ok().put("hasItems", list.length() > 0).put("list", list);
        });
        s.route("/weshop/user/WsCityList", r -> {
            JSONArray regions = s.data.getJSONObject("addresses").getJSONArray("regions");
            return StubServer.ok().put("available", regions.length() > 0).put("areas", regions);
        });
        s.route("/weshop/user/WsReceiverAdd", r -> {
            JSONObject address = new JSONObject();
            String error = fill(s, r, address);
            if (error != null) {
                return StubServer.fail(error);
            }
            JSONObject book = s.data.getJSONObject("addresses");
            int id = book.getInt("nextId");
            book.put("nextId", id + 1);
            address.put("id", id);
            JSONArray list = addresses(s, r);
            list.put(address);
            setDefault(list, address, list.length() == 1 || Boolean.parseBoolean(r.param("IsDefault", "false")));
            return StubServer.ok().put("receiverId", id);
        });
        s.route("/weshop/user/WsReceiverUpdate", r -> {
            JSONArray list = addresses(s, r);
            JSONObject address = find(list, r.intParam("ReceiverId", 0));
            if (address == null) {
                return StubServer.fail("No such address");
            }
            String error = fill(s, r, address);
            if (error != null) {
                return StubServer.fail(error);
            }
            setDefault(list, address, Boolean.parseBoolean(r.param("IsDefault", "false")));
            return StubServer.ok();
        });
    }

    static JSONArray addresses(StubServer s, StubServer.Request r) throws Exception {
        JSONObject users = s.data.getJSONObject("addresses").getJSONObject("users");
        if (!users.has(StubServer.userKey(r))) {
            users.put(StubServer.userKey(r), new JSONArray());
        }
        return users.getJSONArray(StubServer.userKey(r));
    }

    static JSONObject find(JSONArray list, int id) throws Exception {
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getInt("id") == id) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    /** Copies the form into the address, with its region from the tree; an error message or null. */
    private static String fill(StubServer s, StubServer.Request r, JSONObject address) throws Exception {
        JSONObject book = s.data.getJSONObject("addresses");
        JSONObject province = find(book.getJSONArray("regions"), r.intParam("Province", 0));
        JSONObject city = province == null ? null : find(province.getJSONArray("children"), r.intParam("City", 0));
        JSONObject district = city == null ? null : find(city.getJSONArray("children"), r.intParam("District", 0));
        if (district == null) {
            return "Unknown region";
        }
        for (String key : new String[] {"address", "receiverName", "mobileNumber"}) {
            if (r.param(key, "").trim().isEmpty()) {
                return "Missing " + key;
            }
        }
        String region = province.getString("name") + " " + city.getString("name") + " " + district.getString("name");
        address.put("provinceId", province.getInt("id")).put("cityId", city.getInt("id"))
                .put("districtId", district.getInt("id")).put("region", book.getString("country") + " " + region)
                .put("address", r.param("address", "")).put("fullAddress", region + " " + r.param("address", ""))
                .put("receiverName", r.param("receiverName", "")).put("mobileNumber", r.param("mobileNumber", ""))
                .put("postCode", r.param("postCode", "")).put("areaCode", r.param("areaCode", ""))
                .put("phoneNumber", r.param("phoneNumber", "")).put("phoneExt", r.param("phoneExt", ""));
        return null;
    }

    private static void setDefault(JSONArray list, JSONObject address, boolean isDefault) throws Exception {
        if (isDefault) {
            for (int i = 0; i < list.length(); i++) {
                list.getJSONObject(i).put("isDefault", false);
            }
        }
        address.put("isDefault", isDefault || address.optBoolean("isDefault"));
    }
}
