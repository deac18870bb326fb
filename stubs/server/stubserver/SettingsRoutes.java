package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in routes of the settings area: the update check against the version in
 * "settings", and the new contents added after the last id that the app has seen.
 */
public final class SettingsRoutes {
    public static void register(final StubServer s) {
        s.route("/utility/Update", r -> {
            JSONObject settings = s.data.getJSONObject("settings");
            JSONObject update = settings.getJSONObject("update");
            if (update.getString("version").compareTo(settings.getString("appVersion")) <= 0) {
                return StubServer.fail("You have the latest version");
            }
            return new JSONObject(update.toString()).put("StatusInfo", StubServer.status(true, ""));
        });
        s.route("/utility/NewContent", r -> {
            long last = Long.parseLong(r.param("LastID", "0"));
            JSONArray all = s.data.getJSONObject("settings").getJSONArray("newContents");
            JSONArray items = new JSONArray();
            for (int i = 0; i < all.length(); i++) {
                if (all.getJSONObject(i).getLong("newLastId") > last) {
                    items.put(all.get(i));
                }
            }
            return StubServer.ok().put("items", items);
        });
    }
}
