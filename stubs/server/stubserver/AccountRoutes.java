package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The passport accounts: data.json's accounts.users, each with its user name, password
 * and its current login string. A login or registration hands out a new login string; a change is
 * made only with the current one, so an older one is refused.
 */
final class AccountRoutes {

    static void register(final StubServer s) {
        s.route("/passport/UserLogin", r -> {
            JSONObject user = byName(s, r.param("u", ""));
            if (user == null || !user.getString("password").equals(r.param("p", ""))) {
                return StubServer.fail("Wrong user name or password");
            }
            return login(user);
        });
        s.route("/passport/UserReg", r -> {
            String name = r.param("UserName", "");
            if (name.length() == 0 || r.param("PassWord", "").length() == 0) {
                return StubServer.fail("Enter a user name and a password");
            }
            if (byName(s, name) != null) {
                return StubServer.fail("The user name " + name + " is taken");
            }
            JSONObject user = new JSONObject().put("userName", name).put("password", r.param("PassWord", ""))
                    .put("phone", r.param("UserPhone", "")).put("email", r.param("UserEmail", ""));
            users(s).put(user);
            return login(user);
        });
        s.route("/passport/UserPswEdit", r -> {
            JSONObject user = byLogin(s, r.param("loginstr", ""));
            if (user == null) {
                return StubServer.fail("Please log in again");
            }
            if (!user.getString("password").equals(r.param("OldPassWord", ""))) {
                return StubServer.fail("The old password is wrong");
            }
            if (r.param("NewPassWord", "").length() == 0) {
                return StubServer.fail("Enter a new password");
            }
            user.put("password", r.param("NewPassWord", ""));
            return new JSONObject().put("StatusInfo", StubServer.status(true, "Password changed"));
        });
        s.route("/passport/UserNameEdit", r -> {
            JSONObject user = byLogin(s, r.param("loginstr", ""));
            String name = r.param("NewUserName", "");
            if (user == null) {
                return StubServer.fail("Please log in again");
            }
            if (!user.getString("password").equals(r.param("PassWord", ""))) {
                return StubServer.fail("The password is wrong");
            }
            if (name.length() == 0 || byName(s, name) != null) {
                return StubServer.fail("The user name " + name + " cannot be used");
            }
            user.put("userName", name);
            return new JSONObject().put("StatusInfo", StubServer.status(true, "User name changed to " + name));
        });
    }

    static JSONArray users(StubServer s) throws Exception {
        return s.data.getJSONObject("accounts").getJSONArray("users");
    }

    static JSONObject byName(StubServer s, String name) throws Exception {
        for (int i = 0; i < users(s).length(); i++) {
            if (users(s).getJSONObject(i).getString("userName").equals(name)) {
                return users(s).getJSONObject(i);
            }
        }
        return null;
    }

    static JSONObject byLogin(StubServer s, String loginStr) throws Exception {
        for (int i = 0; i < users(s).length(); i++) {
            if (loginStr.length() > 0 && users(s).getJSONObject(i).optString("loginStr").equals(loginStr)) {
                return users(s).getJSONObject(i);
            }
        }
        return null;
    }

    /** A new login string for the user; the one before it no longer counts. */
    static JSONObject login(JSONObject user) throws Exception {
        user.put("loginStr", java.util.UUID.randomUUID().toString());
        return StubServer.ok().put("loginStr", user.getString("loginStr"));
    }
}
