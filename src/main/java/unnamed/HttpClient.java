/*
 * Fetches server documents and images over HttpURLConnection, with one cache of answer texts
 * shared by the whole process. request strips the Refresh parameter to form a cache key and uses a
 * kept answer when caching is allowed and the answer is fresh. Otherwise it GETs through getBytes
 * or POSTs through send, decodes the bytes as UTF-8, stores the text with a timestamp and wraps it
 * in a DocumentResult. Both network paths end in read, which rejects status 400 and above and
 * disconnects in every case. The static initializer installs a cookie manager that accepts all
 * cookies when none is set, so cookies carry across requests.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * Requests to the server. Every answer is kept (a forced one too), and a kept answer younger than the
 * request's cache time (in seconds) is used instead of asking again when caching is on. A refresh
 * (Refresh=1) keeps its answer for the same URL without it.
 */
public final class HttpClient {
    /**
     * Key is the URL without its "&Refresh=..." part; value is {Long storage time in ms, String
     * body}. Every access locks on the map itself.
     */
    static final HashMap<String, Object[]> cache = new HashMap<String, Object[]>();

    static {
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
        }
    }

    /** GETs the URL (or POSTs its query as a form when post is set) and parses the answer. */
    public static DocumentResult request(Context ctx, String url, int cacheTime, boolean useCache, boolean post)
            throws Exception {
        String text = null;
        // Example: "p?a=1&Refresh=1&b=2" becomes "p?a=1&b=2", so a refresh overwrites the entry
        // that a normal request reads. Only the first match, and only one preceded by '&', is
        // removed, so "?Refresh=1" stays in the key.
        String key = url.replaceFirst("&Refresh=[^&]*", "");
        synchronized (cache) {
            Object[] kept = cache.get(key);
            // Fresh means younger than cacheTime seconds: with cacheTime 60, an entry stored 59999
            // ms ago is used and one stored 60000 ms ago is not. A cacheTime of 0 or less never
            // reads the cache.
            if (useCache && cacheTime > 0 && kept != null
                    && System.currentTimeMillis() - (Long) kept[0] < cacheTime * 1000L) {
                text = (String) kept[1];
            }
        }
        // The fetch runs outside the lock, so two concurrent misses both fetch and the later put
        // wins.
        if (text == null) {
            text = new String(post ? send(url) : getBytes(url), "UTF-8");
            synchronized (cache) {
                cache.put(key, new Object[] {System.currentTimeMillis(), text});
            }
        }
        return new DocumentResult(text);
    }

    public static Bitmap downloadBitmap(Context ctx, String url) throws IOException {
        byte[] data = getBytes(url);
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public static byte[] getBytes(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        return read(conn);
    }

    private static byte[] send(String url) throws IOException {
        int query = url.indexOf('?');
        // The query becomes the form body: "h/p?a=1" posts "a=1" to "h/p", and a URL without '?'
        // posts an empty body.
        HttpURLConnection conn = (HttpURLConnection) new URL(query < 0 ? url : url.substring(0, query)).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = conn.getOutputStream();
        out.write((query < 0 ? "" : url.substring(query + 1)).getBytes("UTF-8"));
        out.close();
        return read(conn);
    }

    private static byte[] read(HttpURLConnection conn) throws IOException {
        try {
            // A failing status throws an IOException with the code and path, so error answers are
            // never put in the cache.
            if (conn.getResponseCode() >= 400) {
                throw new IOException("HTTP " + conn.getResponseCode() + " " + conn.getURL().getPath());
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            in.close();
            return out.toByteArray();
        } finally {
            // Runs on success and on the throw above alike.
            conn.disconnect();
        }
    }
}
