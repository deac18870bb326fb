/*
 * Tests against a fresh StubServer, started before each test, whose log records each request it
 * receives. ActionLauncher.showError is expected to start a screen for a status's first action, or
 * to show the bare message when there is no status. HttpClient.request is expected to reuse a
 * cached answer only within the given cache time. ApiConfig is expected to build the server URL
 * and URL-encode the login string into the common parameters. The app manager is expected to
 * finish the activity only on a second back press that comes soon enough. Posted UI work runs only
 * when a test idles the main looper itself.
 */
package cn.ralrotra.client3475370;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ApiConfig;
import unnamed.HttpClient;
import unnamed.RootConfig;
import unnamed.StatusResult;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {
    /**
     * Holds the request log and the mutable JSON data that the server's routes read and write.
     */
    private StubServer server;
    private Context ctx;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        ctx = RuntimeEnvironment.getApplication();
    }

    @Test
    public void statusWithActionsOffersThemInAlertDialogActivity() throws Exception {
        BaseActivity act = Robolectric.buildActivity(BaseActivity.class).setup().get();
        StatusResult status = new StatusResult();
        ActionItem action = new ActionItem();
        action.uiControl = 7;
        status.actions.add(action);
        ActionLauncher.showError(act, "Please log in", status);
        // showError posts its work, so nothing is started or shown until the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(act).getNextStartedActivityForResult();
        // The action travels as extras: the status message under "ReturnCode" and the action's
        // uiControl under "UIControl".
        assertEquals(60234, started.requestCode);
        assertEquals("Please log in", started.intent.getStringExtra("ReturnCode"));
        assertEquals(7, started.intent.getIntExtra("UIControl", 0));
    }

    @Test
    public void statusWithoutActionsShowsItsMessage() throws Exception {
        BaseActivity act = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ActionLauncher.showError(act, "Server busy", null);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Server busy", shadowOf(dialog).getMessage().toString());
        // With a null status only the alert is shown, and no screen is started.
        assertEquals(null, shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void cachedAnswerIsReusedOnlyWithinItsCacheTime() throws Exception {
        String url = ApiConfig.getServerUrl(ctx, "") + "/app/Root.json?cache=1";
        // The second call with a cache time of 60 is answered from the cache, so the server sees
        // one request; a cache time of 0 then forces a second fetch.
        HttpClient.request(ctx, url, 60, true, false);
        HttpClient.request(ctx, url, 60, true, false);
        assertEquals(1, server.log.size());
        HttpClient.request(ctx, url, 0, true, false);
        assertEquals(2, server.log.size());
        // Trace: page+"0" is fetched (3 requests), then page+"1" with the fourth argument false is
        // fetched (4). The cached read of page+"0" then returns the refreshed title with no fifth
        // request, so the refresh answer replaced the entry for page+"0".
        String page = url + "&nocache=1&Refresh=";
        HttpClient.request(ctx, page + "0", 60, true, false);
        server.data.getJSONObject("root").put("title", "Refreshed");
        HttpClient.request(ctx, page + "1", 60, false, false);
        assertEquals("Refreshed", new RootConfig(HttpClient.request(ctx, page + "0", 60, true, false)).title);
        assertEquals(4, server.log.size());
    }

    @Test
    public void urlAndCommonParameters() throws Exception {
        assertEquals(ctx.getString(R.string.server_url), ApiConfig.getServerUrl(ctx, ""));
        // A trailing slash on a given URL is dropped, and an empty argument falls back to the
        // server_url string resource.
        assertEquals("http://localhost:81", ApiConfig.getServerUrl(ctx, "http://localhost:81/"));
        assertEquals("&loginstr=", ApiConfig.getCommonParams(ctx));
        ApiConfig.loginStr = "u7&k=1";
        // '&' and '=' in the login string become %26 and %3D, so the server reads "u7&k=1" as one
        // loginstr value rather than as an extra parameter.
        assertEquals("&loginstr=u7%26k%3D1", ApiConfig.getCommonParams(ctx));
        HttpClient.request(ctx, ApiConfig.getServerUrl(ctx, "") + "/app/Root.json?" + ApiConfig.getCommonParams(ctx), 0, false, false);
        assertEquals("u7&k=1", server.log.get(0).param("loginstr", null));
    }

    @Test
    public void backExitsOnlyWhenPressedTwiceWithinTwoSeconds() throws Exception {
        BaseActivity act = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // The first press only arms the exit. Idling for three seconds lets that window lapse, so
        // the next press arms it again, and only the third press, right after, finishes the
        // activity.
        MyApplication.appManager.handleBack();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MyApplication.appManager.handleBack();
        assertFalse(act.isFinishing());
        MyApplication.appManager.handleBack();
        assertTrue(act.isFinishing());
    }
}
