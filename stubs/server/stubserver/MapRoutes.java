package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in routes of the maps and shake. A shake screen is data.json's
 * "maps.shake.SOURCEID": its "items", handed out in turn (the next one is kept in "next").
 */
public final class MapRoutes {
    public static void register(final StubServer s) {
        s.route("/content/Shake", r -> {
            JSONObject shake = s.data.getJSONObject("maps").getJSONObject("shake").optJSONObject(r.param("SourceID", ""));
            JSONArray items = shake == null ? new JSONArray() : shake.getJSONArray("items");
            if (items.length() == 0) {
                return StubServer.fail("Nothing to shake here");
            }
            int next = shake.optInt("next", 0) % items.length();
            shake.put("next", next + 1);
            return StubServer.ok().put("item", items.getJSONObject(next));
        });
    }
}
