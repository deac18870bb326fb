package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in routes of the shop's user (issue 12): phone codes and logins (a session per login,
 * named by the "wsuid" cookie), logout.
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
            String token = "s" + System.nanoTime();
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
    }

    static JSONObject users(StubServer s) throws Exception {
        return s.data.getJSONObject("shopUsers");
    }
}
