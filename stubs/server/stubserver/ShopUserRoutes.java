package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in routes of the shop's user: phone codes and logins (a session per login,
 * named by the "wsuid" cookie), logout, my account, the actions that a user action stands for,
 * personal home pages with their follows, friends' feeds and messages, from data.json's "shopUsers".
 */
public final class ShopUserRoutes {
    public static void register(final StubServer s) {
        s.route("/weshop/login/WsUserLoginSendPhoneCode", r -> {
            String phone = r.param("phone", "");
            if (!phone.matches("\\d{11}")) {
                return StubServer.fail("Please enter an 11-digit phone number");
            }
            String code = String.valueOf(100000 + (int) (Math.random() * 900000));
            users(s).getJSONObject("codes").put(phone, code);
            return StubServer.ok();
        });
        s.route("/weshop/login/WsUserLoginByPhone", r -> {
            String phone = r.param("phone", "");
            JSONObject codes = users(s).getJSONObject("codes");
            if (!codes.has(phone) || !codes.getString(phone).equals(r.param("code", ""))) {
                return StubServer.fail("Wrong verification code");
            }
            codes.remove(phone);
            JSONObject user = null;
            JSONArray list = users(s).getJSONArray("users");
            for (int i = 0; i < list.length(); i++) {
                if (list.getJSONObject(i).getString("phone").equals(phone)) {
                    user = list.getJSONObject(i);
                }
            }
            if (user == null) {
                user = new JSONObject().put("userId", 100 + list.length()).put("phone", phone)
                        .put("nickname", "User " + phone.substring(7)).put("avatarUrl", "/img/user.png");
                list.put(user);
            }
            String token = String.valueOf(user.getLong("userId"));
            users(s).getJSONObject("sessions").put(token, user.getLong("userId"));
            r.setCookie("wsuid", token);
            return new JSONObject().put("StatusInfo", StubServer.status(true, "Welcome, " + user.getString("nickname")))
                    .put("userInfo", user);
        });
        s.route("/weshop/login/WsUserLogout", r -> {
            String token = r.cookie("wsuid");
            if (token == null || users(s).getJSONObject("sessions").remove(token) == null) {
                return StubServer.fail("Not logged in");
            }
            r.setCookie("wsuid", "");
            return StubServer.ok();
        });
        s.route("/weshop/user/WsUserInfo", r -> {
            JSONObject user = sessionUser(s, r);
            if (user == null) {
                return loginFirst();
            }
            return StubServer.ok().put("userInfo", user).put("hideAccount", users(s).getString("hideAccount"));
        });
        s.route("/weshop/user/WsUserAction", r -> {
            JSONObject user = sessionUser(s, r);
            if (user == null) {
                return loginFirst();
            }
            JSONObject action = r.param("ActionType", "").equals("241")
                    ? new JSONObject().put("type", 200009).put("actionParam", "&hpUid=" + user.getLong("userId"))
                    : new JSONObject().put("type", 200017).put("actionParam", "&FilterType=" + r.param("FilterType", "")).put("keepHistory", true);
            JSONObject answer = StubServer.ok();
            answer.getJSONObject("StatusInfo").getJSONArray("actions").put(action);
            return answer;
        });
        s.route("/weshop/home/WsHomePage", r -> {
            JSONObject home = users(s).getJSONObject("homePages").optJSONObject(r.param("hpUid", ""));
            if (home == null) {
                return StubServer.fail("No such home page");
            }
            JSONObject user = sessionUser(s, r);
            JSONArray followers = followers(s, r.param("hpUid", ""));
            JSONObject profile = new JSONObject(home.getJSONObject("profile").toString())
                    .put("followerCount", followers.length())
                    .put("followed", user != null && indexOf(followers, user.getLong("userId")) >= 0)
                    .put("detail", new JSONObject().put("url", "/weshop/home/WsFollow.json?hpUid=" + r.param("hpUid", "")));
            String kid = r.param("kid", "");
            JSONObject page = StubServer.page(kid.length() == 0 ? home.getJSONArray("entries")
                    : home.getJSONObject("kids").getJSONArray(kid), r.intParam("CurrentPage", 1), r.intParam("PageSize", 20));
            if (kid.length() == 0) {
                page.put("entries", page.remove("items"));
            }
            return page.put("StatusInfo", StubServer.status(true, "")).put("profile", profile);
        });
        s.route("/weshop/home/WsFollow", r -> {
            JSONObject user = sessionUser(s, r);
            if (user == null) {
                return loginFirst();
            }
            JSONArray followers = followers(s, r.param("hpUid", ""));
            int at = indexOf(followers, user.getLong("userId"));
            if (at < 0) {
                followers.put(user.getLong("userId"));
            } else {
                followers.remove(at);
            }
            return StubServer.ok();
        });
        s.route("/weshop/user/WsFriendDynamic", r -> list(s, r, "feeds"));
        s.route("/weshop/user/WsMessageHistory", r -> list(s, r, "messages"));
    }

    /** A page of the session user's feed or messages. */
    static JSONObject list(StubServer s, StubServer.Request r, String key) throws Exception {
        JSONObject user = sessionUser(s, r);
        if (user == null) {
            return loginFirst();
        }
        JSONArray all = users(s).getJSONObject(key).optJSONArray(String.valueOf(user.getLong("userId")));
        return StubServer.page(all == null ? new JSONArray() : all, r.intParam("CurrentPage", 1), r.intParam("PageSize", 20))
                .put("StatusInfo", StubServer.status(true, ""));
    }

    static JSONArray followers(StubServer s, String hpUid) throws Exception {
        JSONObject follows = users(s).getJSONObject("follows");
        if (!follows.has(hpUid)) {
            follows.put(hpUid, new JSONArray());
        }
        return follows.getJSONArray(hpUid);
    }

    static int indexOf(JSONArray ids, long id) throws Exception {
        for (int i = 0; i < ids.length(); i++) {
            if (ids.getLong(i) == id) {
                return i;
            }
        }
        return -1;
    }

    /** The user of the request's session, or null. */
    static JSONObject sessionUser(StubServer s, StubServer.Request r) throws Exception {
        String token = r.cookie("wsuid");
        long id = token == null ? -1 : users(s).getJSONObject("sessions").optLong(token, -1);
        JSONArray list = users(s).getJSONArray("users");
        for (int i = 0; i < list.length(); i++) {
            if (list.getJSONObject(i).getLong("userId") == id) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    /** Not logged in: the answer offers the login screen. */
    static JSONObject loginFirst() throws Exception {
        JSONObject answer = StubServer.fail("Please log in first");
        answer.getJSONObject("StatusInfo").getJSONArray("actions")
                .put(new JSONObject().put("type", 200004).put("title", "Log in"));
        return answer;
    }

    static JSONObject users(StubServer s) throws Exception {
        return s.data.getJSONObject("shopUsers");
    }
}
