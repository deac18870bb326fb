/*
 * Checks main against the server that TestServer.start resets. The server's root title and actions
 * must become the title view and list rows, and a tapped row must start BaseActivity with its
 * ActionItem. A RELOAD extra in a new intent must make main fetch the root again. Tests change
 * server.data before or between loads, then poll with TestServer.await, because rows are added
 * asynchronously.
 */
package cn.ralrotra.client3475370;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // Also clears the app's login state and cookies, so each test sees the same root whatever
        // earlier tests changed.
        server = TestServer.start();
    }

    static LinearLayout rootList(main page) {
        // Assumes contentLayout's first child is a ScrollView wrapping the LinearLayout of rows;
        // any other layout makes these casts throw ClassCastException.
        return (LinearLayout) ((ScrollView) page.contentLayout.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void mainShowsTheServersRootActionsAndOpensOne() throws Exception {
        // Set before the activity is built so the first fetch already returns the new title.
        server.data.getJSONObject("root").put("title", "Start page");
        final main page = Robolectric.buildActivity(main.class).setup().get();
        int actions = server.data.getJSONObject("root").getJSONArray("actions").length();
        // Waiting for the full count ensures every row is added, not only the first.
        TestServer.await(() -> rootList(page).getChildCount() == actions);
        assertEquals("Start page", page.titleView.getText().toString());
        TextView title = (TextView) rootList(page).getChildAt(0).findViewById(R.id.root_item_title);
        assertEquals("Web page", title.getText().toString());

        rootList(page).getChildAt(0).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
        // The ActionItem of the tapped row travels as the serializable "ActionItem" extra.
        assertEquals(10, ((ActionItem) next.getSerializableExtra("ActionItem")).type);
    }

    @Test
    public void reloadExtraFetchesTheRootAgain() throws Exception {
        ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
        final main page = controller.get();
        int actions = server.data.getJSONObject("root").getJSONArray("actions").length();
        TestServer.await(() -> rootList(page).getChildCount() == actions);
        // Added only after the first load has finished, so only a second fetch can give actions +
        // 1 rows.
        server.data.getJSONObject("root").getJSONArray("actions").put(new org.json.JSONObject().put("type", 10).put("title", "Second"));
        // newIntent delivers the intent to the running activity instead of building a new one.
        controller.newIntent(new Intent(page, main.class).putExtra("RELOAD", true));
        TestServer.await(() -> rootList(page).getChildCount() == actions + 1);
        // The server logs each request, so the first load and the reload give at least two
        // entries.
        assertTrue(server.log.size() >= 2);
    }
}
