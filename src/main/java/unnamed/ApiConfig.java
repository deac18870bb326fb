package unnamed;

import android.content.Context;

import cn.ralrotra.client3475370.R;

import java.net.URLEncoder;

/** Where the server is, and the parameters that every request carries. */
public final class ApiConfig {
    public static final String pageExtension = "json";
    /** The login string of the passport login, sent with every request. */
    public static String loginStr = "";

    /** The base URL without a trailing slash: the given host, else the server_url setting. */
    public static String getServerUrl(Context ctx, String host) {
        String url = host != null && host.length() > 0 ? host : ctx.getString(R.string.server_url);
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /**
     * This is appended to a query string, so it starts with "&"; a null loginStr is sent as empty.
     */
    public static String getCommonParams(Context ctx) {
        try {
            return "&loginstr=" + URLEncoder.encode(loginStr == null ? "" : loginStr, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this branch is not reached in practice.
            return "&loginstr=";
        }
    }
}
