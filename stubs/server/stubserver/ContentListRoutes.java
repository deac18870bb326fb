package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in routes of the content lists. The lists are data.json's "contentLists", by
 * SourceID: "items" (rows) and "gridItems" (pictures), each with an optional "parentId" (the
 * ParentID of a drill-down, "0" at the top) and "tag" (a tag's Tag parameter); "tags", "actions"
 * and "pageSize".
 */
public final class ContentListRoutes {
    public static void register(final StubServer s) {
        s.route("/content/List", r -> {
            JSONObject list = s.data.getJSONObject("contentLists").optJSONObject(r.param("SourceID", ""));
            if (list == null) {
                return StubServer.fail("No such list");
            }
            int size = r.intParam("PageSize", 0) > 0 ? r.intParam("PageSize", 0) : list.optInt("pageSize", 10);
            int page = r.intParam("CurrentPage", 1);
            JSONObject items = StubServer.page(pick(list.optJSONArray("items"), r), page, size);
            JSONObject grid = StubServer.page(pick(list.optJSONArray("gridItems"), r), page, size);
            int pageCount = Math.max(items.getJSONObject("paging").getInt("pageCount"),
                    grid.getJSONObject("paging").getInt("pageCount"));
            JSONObject status = StubServer.status(true, "").put("actions", list.optJSONArray("actions") == null
                    ? new JSONArray() : list.getJSONArray("actions"));
            return new JSONObject().put("StatusInfo", status)
                    .put("tags", list.optJSONArray("tags") == null ? new JSONArray() : list.getJSONArray("tags"))
                    .put("listItems", items.getJSONArray("items")).put("gridItems", grid.getJSONArray("items"))
                    .put("pageInfo", new JSONObject().put("pageNo", page).put("pageCount", pageCount));
        });
        s.route("/content/ListItemDelete", r -> {
            JSONObject list = s.data.getJSONObject("contentLists").optJSONObject(r.param("SourceID", ""));
            JSONArray items = list == null ? new JSONArray() : list.getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                if (items.getJSONObject(i).optInt("id") == r.intParam("ItemID", -1)) {
                    items.remove(i);
                    return StubServer.ok();
                }
            }
            return StubServer.fail("No such item");
        });
    }

    /** The entries under the request's ParentID and, when it names one, of its Tag. */
    private static JSONArray pick(JSONArray all, StubServer.Request r) throws Exception {
        JSONArray picked = new JSONArray();
        for (int i = 0; all != null && i < all.length(); i++) {
            JSONObject entry = all.getJSONObject(i);
            if (entry.optString("parentId", "0").equals(r.param("ParentID", "0"))
                    && (r.param("Tag", "").length() == 0 || entry.optString("tag").equals(r.param("Tag", "")))) {
                picked.put(entry);
            }
        }
        return picked;
    }
}
