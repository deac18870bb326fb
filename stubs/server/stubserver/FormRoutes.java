package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;

/**
 * Forms and sharing, from data.json's forms: the pages by ActionID, the catalogs of the
 * dependent spinners, and the share targets. A submit is checked against its form's required
 * fields and kept in forms.submissions; a share answers the form that sends it.
 */
public final class FormRoutes {

    public static void register(final StubServer s) {
        s.route("/action/FormShow", r -> {
            JSONObject page = forms(s).getJSONObject("pages").optJSONObject(r.param("ActionID", ""));
            if (page == null) {
                return StubServer.fail("This form is not available");
            }
            return new JSONObject(page.toString()).put("StatusInfo", StubServer.status(true, ""));
        });
        s.route("/action/Catalog", r -> {
            JSONObject catalog = forms(s).getJSONObject("catalogs").optJSONObject(r.param("CataLogID", ""));
            if (catalog == null || !catalog.has(r.param("CataValue", ""))) {
                return StubServer.fail("No choices for " + r.param("CataValue", ""));
            }
            return StubServer.ok().put("items", catalog.getJSONArray(r.param("CataValue", "")));
        });
        s.route("/action/ActionSubmit", r -> {
            JSONObject values = new JSONObject(r.params);
            values.remove("loginstr");
            for (java.util.Iterator<String> keys = forms(s).getJSONObject("pages").keys(); keys.hasNext(); ) {
                JSONObject page = forms(s).getJSONObject("pages").getJSONObject(keys.next());
                JSONArray fields = page.getJSONArray("fields");
                for (int i = 0; i < fields.length(); i++) {
                    JSONObject field = fields.getJSONObject(i);
                    if (submits(page, r.param("ActionID", "")) && field.optBoolean("required")
                            && r.param(field.getString("key"), "").trim().length() == 0) {
                        return StubServer.fail("Please fill in: " + field.getString("title"));
                    }
                }
            }
            forms(s).getJSONArray("submissions").put(values);
            String target = forms(s).getJSONObject("shareTargets").optString(r.param("ShareType", ""));
            String message = r.params.containsKey("Shared") ? "Shared to " + target : "Thank you, we have your message";
            JSONObject answer = StubServer.ok();
            answer.getJSONObject("StatusInfo").put("message", message).put("noRetry", true);
            return answer;
        });
        s.route("/content/share2aiidnew", r -> {
            String target = forms(s).getJSONObject("shareTargets").optString(r.param("sharetype", ""));
            if (target.length() == 0) {
                return StubServer.fail("This share target is not available");
            }
            JSONArray fields = new JSONArray().put(new JSONObject().put("type", 4).put("key", "Content")
                    .put("value", r.param("title", "") + " " + r.param("description", "")));
            if (r.param("imgurl", "").length() > 0) {
                fields.put(new JSONObject().put("type", 5).put("key", "Image").put("sourceId", r.param("imgurl", "")));
            }
            JSONObject send = new JSONObject().put("title", "Send").put("actionId", 9000)
                    .put("actionParam", "&Shared=" + URLEncoder.encode(r.param("ActionItem", ""), "UTF-8"));
            return StubServer.ok().put("title", "Share to " + target).put("layoutType", 0)
                    .put("fields", fields).put("buttons", new JSONArray().put(send));
        });
    }

    public static JSONObject forms(StubServer s) throws Exception {
        return s.data.getJSONObject("forms");
    }

    /** Whether one of the page's buttons has this ActionID. */
    static boolean submits(JSONObject page, String actionId) throws Exception {
        JSONArray buttons = page.optJSONArray("buttons");
        for (int i = 0; buttons != null && i < buttons.length(); i++) {
            if (String.valueOf(buttons.getJSONObject(i).optInt("actionId")).equals(actionId)) {
                return true;
            }
        }
        return false;
    }
}
