package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in of the content pages: /content/ContentShow answers an article page by its
 * NavID and CurrentPage (pictures fitted to Width unless NoOptimize=1), a weibo, a person or a
 * commodity; /content/WeiboReplies pages a weibo's replies in a tab; /media/ serves a short sound.
 * The content is data.json's "contents", found by ContentID, else by SourceID.
 */
final class ContentRoutes {
    static final int REPLIES_PER_PAGE = 2;

    static void register(StubServer s) {
        s.route("/content/ContentShow", r -> {
            JSONObject content = s.data.getJSONObject("contents").optJSONObject(r.param("ContentID", r.param("SourceID", "")));
            if (content == null) {
                return StubServer.fail("No such content");
            }
            JSONObject answer = StubServer.ok().put("title", content.getString("title"))
                    .put("actions", content.optJSONArray("actions") == null ? new JSONArray() : content.getJSONArray("actions"))
                    .put("orgUrl", content.optString("orgUrl"))
                    .put("tabs", content.optJSONArray("tabs") == null ? new JSONArray() : content.getJSONArray("tabs"))
                    .put("person", new JSONObject().put("name", content.optString("name")));
            String html = content.optString("html");
            if (content.has("detail")) {
                html = content.getJSONObject("detail").toString();
            }
            if (content.has("pages")) {
                JSONArray pages = content.getJSONObject("pages").optJSONArray(r.param("NavID", ""));
                int page = r.intParam("CurrentPage", 1);
                if (pages == null || page < 1 || page > pages.length()) {
                    return StubServer.fail("No such page");
                }
                html = pages.getString(page - 1);
                answer.put("pageCount", pages.length());
            }
            if (r.intParam("NoOptimize", 0) == 0) {
                html = html.replace("<img ", "<img width=\"" + r.intParam("Width", 0) + "\" ");
            }
            return answer.put("content", new JSONObject().put("html", html));
        });
        s.route("/content/WeiboReplies", r -> {
            JSONObject weibo = s.data.getJSONObject("contents").optJSONObject(r.param("WeiboID", ""));
            JSONArray replies = weibo == null ? null : weibo.getJSONObject("replies").optJSONArray(r.param("Tab", ""));
            if (replies == null) {
                return StubServer.fail("No such weibo");
            }
            int page = r.intParam("CurrentPage", 1);
            JSONObject paged = StubServer.page(replies, page, REPLIES_PER_PAGE);
            JSONObject list = new JSONObject().put("items", paged.getJSONArray("items"));
            if (page < paged.getJSONObject("paging").getInt("pageCount")) {
                list.put("next", String.valueOf(page + 1));
            }
            return StubServer.ok().put("content", new JSONObject().put("replies", list))
                    .put("paging", new JSONObject().put("page", page));
        });
    }

    /** One second of silence as an 8 kHz, 8-bit mono WAV file. */
    static byte[] wav() throws Exception {
        int samples = 8000;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("RIFF".getBytes("US-ASCII"));
        writeInt(out, 36 + samples, 4);
        out.write("WAVEfmt ".getBytes("US-ASCII"));
        writeInt(out, 16, 4);
        writeInt(out, 1, 2);
        writeInt(out, 1, 2);
        writeInt(out, samples, 4);
        writeInt(out, samples, 4);
        writeInt(out, 1, 2);
        writeInt(out, 8, 2);
        out.write("data".getBytes("US-ASCII"));
        writeInt(out, samples, 4);
        for (int i = 0; i < samples; i++) {
            out.write(128);
        }
        return out.toByteArray();
    }

    private static void writeInt(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write(value >> (8 * i));
        }
    }
}
