package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in answers of the module pages (/module/ModulePage?ModuleID=) and simple lists
 * (/module/MListData?ListID=&page=&pageSize=), from data.json's "modules".
 */
public final class ModuleRoutes {

    public static void register(final StubServer s) {
        s.route("/module/ModulePage", r -> {
            JSONObject page = s.data.getJSONObject("modules").getJSONObject("pages").optJSONObject(r.param("ModuleID", ""));
            if (page == null) {
                return StubServer.fail("No such module page");
            }
            if (page.optBoolean("loginRequired") && r.param("loginstr", "").length() == 0) {
                JSONObject answer = StubServer.fail("Please log in first");
                answer.getJSONObject("StatusInfo").put("actions", s.data.getJSONObject("modules").getJSONArray("loginActions"));
                return answer;
            }
            return new JSONObject(page.toString()).put("StatusInfo", StubServer.status(true, ""));
        });
        s.route("/module/MListData", r -> {
            JSONObject list = s.data.getJSONObject("modules").getJSONObject("lists").optJSONObject(r.param("ListID", ""));
            if (list == null) {
                return StubServer.fail("No such list");
            }
            JSONArray all = list.getJSONArray("items");
            int page = Math.max(1, r.intParam("page", 1));
            int size = Math.max(1, r.intParam("pageSize", 20));
            JSONArray items = new JSONArray();
            for (int i = (page - 1) * size; i < Math.min(all.length(), page * size); i++) {
                items.put(all.get(i));
            }
            return StubServer.ok().put("items", items).put("paging", new JSONObject().put("page", page)
                    .put("pageCount", Math.max(1, (all.length() + size - 1) / size)));
        });
    }
}
