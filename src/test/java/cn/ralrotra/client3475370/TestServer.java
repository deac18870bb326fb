package cn.ralrotra.client3475370;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The stand-in server for tests, started once in-process on the port of the app's server_url
 * setting and reset to its data before each test; and the bounded wait for the app's work.
 */
public final class TestServer {
    /**
     * Started once and kept for the whole run, on the port in the app's server_url.
     */
    private static StubServer server;

    public static synchronized StubServer start() throws Exception {
        if (server == null) {
            // The url must carry an explicit port. Uri.getPort gives -1 when it has none.
            String url = RuntimeEnvironment.getApplication().getString(R.string.server_url);
            server = new StubServer(Uri.parse(url).getPort()).start();
        }
        // Reset on every call, so data one test changed does not leak into the next.
        server.reset();
        // These statics and the cookie store outlive a single test and would carry a login into
        // the next one.
        unnamed.ApiConfig.loginStr = "";
        MyApplication.userInfo = null;
        MyApplication.loggedIn = false;
        // Cookies are cleared only when the default handler is a CookieManager. Otherwise nothing
        // is removed.
        if (java.net.CookieHandler.getDefault() instanceof java.net.CookieManager) {
            ((java.net.CookieManager) java.net.CookieHandler.getDefault()).getCookieStore().removeAll();
        }
        return server;
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void await(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // A null or false result counts as not yet.
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
            } catch (RuntimeException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }
}
