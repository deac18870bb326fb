/*
 * Robolectric tests of the shop user screens against the stub server: phone login and its
 * refusals, a user's home page with its tabs, paging, pull-to-refresh and follow button, server
 * refusals, the account screen with its buttons and logout, the login offer, the friends' feed and
 * the message list. openFromMain taps a row of main's root list and returns the intent it started.
 * show builds a BaseActivity from that intent, and content takes the view that screen placed last.
 * logIn calls the login endpoints directly, reading the code from server.data. Several tests read
 * or set the shared static MyApplication.userInfo.
 */
package cn.ralrotra.client3475370;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3475370.component.AlertDialogActivity;
import cn.ralrotra.client3475370.component.XListView;
import cn.ralrotra.client3475370.view.WeShopPersonalCenterView;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ApiConfig;
import unnamed.AppUtils;
import unnamed.HttpClient;
import unnamed.PersonalCenterGroupAdapter;

@RunWith(RobolectricTestRunner.class)
public class ShopUserTest {
    /**
     * Set before each test; tests shape answers through its data.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    /** Logs Alice in on the server as the phone login does; the session cookie is the app's. */
    static void logIn(StubServer server) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String base = ApiConfig.getServerUrl(app, "") + "/weshop/login/";
        // The send request makes the stub store a code for this phone under shopUsers.codes, which
        // the next line reads back.
        HttpClient.request(app, base + "WsUserLoginSendPhoneCode.json?phone=13800000007", 0, false, false);
        String code = server.data.getJSONObject("shopUsers").getJSONObject("codes").getString("13800000007");
        // Logging in with that stored code puts the session into HttpClient, so later requests and
        // screens act for user 7.
        HttpClient.request(app, base + "WsUserLoginByPhone.json?phone=13800000007&code=" + code, 0, false, false);
    }

    /** Taps main's root action of this title; returns what it started (after its loader, if any). */
    private Intent openFromMain(String title) throws Exception {
        final main page = Robolectric.buildActivity(main.class).setup().get();
        // Waits for more than one root row, not just the first.
        TestServer.await(() -> StartTest.rootList(page).getChildCount() > 1);
        // The loop does not stop at a match, so every row with this title is clicked; started then
        // returns the first intent queued.
        for (int i = 0; i < StartTest.rootList(page).getChildCount(); i++) {
            View row = StartTest.rootList(page).getChildAt(i);
            if (((TextView) row.findViewById(R.id.root_item_title)).getText().toString().equals(title)) {
                row.performClick();
            }
        }
        return started(page);
    }

    private static Intent started(BaseActivity a) throws Exception {
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the lambda keeps the polled
        // value in next[0] rather than fetching it a second time.
        TestServer.await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    private static BaseActivity show(Intent intent) {
        // Builds a BaseActivity with this intent as its start intent.
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    private static View content(BaseActivity a) {
        // The screen's view is the last child; an empty contentLayout gives index -1 and
        // getChildAt returns null.
        return a.contentLayout.getChildAt(a.contentLayout.getChildCount() - 1);
    }

    @Test
    public void phoneLoginSendsACodeAndLogsInWithIt() throws Exception {
        BaseActivity a = show(openFromMain("Shop login"));
        ((EditText) a.findViewById(R.id.weshop_login_phone)).setText("13800000007");
        Button send = (Button) a.findViewById(R.id.weshop_login_send);
        send.performClick();
        // The stub records the code only once the send request has reached it.
        TestServer.await(() -> server.data.getJSONObject("shopUsers").getJSONObject("codes").has("13800000007"));
        // After sending, the button turns into a countdown labelled "Again in…" and stays disabled
        // while it runs.
        TestServer.await(() -> send.getText().toString().startsWith("Again in"));
        assertFalse(send.isEnabled());

        ((EditText) a.findViewById(R.id.weshop_login_code)).setText(
                server.data.getJSONObject("shopUsers").getJSONObject("codes").getString("13800000007"));
        a.findViewById(R.id.weshop_login_button).performClick();
        // Success finishes the screen, greets the user by nickname and stores user 7 in
        // MyApplication.userInfo.
        TestServer.await(() -> a.isFinishing());
        assertEquals("Welcome, Alice", ShadowToast.getTextOfLatestToast());
        assertEquals(7, MyApplication.userInfo.userId);
        assertTrue(AppUtils.isLoggedIn(a));
        // the finished login leaves with its window: the send button's minute of countdown lays out nothing after the test
        a.getWindowManager().removeViewImmediate(a.getWindow().getDecorView());
    }

    @Test
    public void phoneLoginRefusesAShortPhoneAndAWrongCodeAndOpensItsLinks() throws Exception {
        BaseActivity a = show(openFromMain("Shop login"));
        // With the phone box empty, sending only shows the empty-phone tip.
        a.findViewById(R.id.weshop_login_send).performClick();
        assertEquals(a.getString(R.string.weshop_login_tip_phone_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.weshop_login_phone)).setText("1380000");
        a.findViewById(R.id.weshop_login_send).performClick();
        assertEquals(a.getString(R.string.weshop_login_tip_phone_illegal), ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.weshop_login_phone)).setText("13800000007");
        ((EditText) a.findViewById(R.id.weshop_login_code)).setText("000000");
        a.findViewById(R.id.weshop_login_button).performClick();
        TestServer.await(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertNull(MyApplication.userInfo);

        // The first link starts an action whose sourceId is MyApplication.firstLinkUrl.
        a.findViewById(R.id.weshop_login_first_link).performClick();
        assertEquals(MyApplication.firstLinkUrl, ((ActionItem) started(a).getSerializableExtra("ActionItem")).sourceId);
    }

    private WeShopPersonalCenterView homePage() throws Exception {
        // Opens the home page through main and returns the view it shows.
        BaseActivity a = show(openFromMain("Alice's home page"));
        return (WeShopPersonalCenterView) content(a);
    }

    @Test
    public void homePageShowsTheProfileAndEachTabWithItsNextPage() throws Exception {
        // Kid "3" is what tab 2 shows: 21 added posts make the list span two pages, 20 items on
        // the first and 23 after loading more.
        JSONArray posts = server.data.getJSONObject("shopUsers").getJSONObject("homePages").getJSONObject("7")
                .getJSONObject("kids").getJSONArray("3");
        for (int i = 0; i < 21; i++) {
            posts.put(new JSONObject().put("title", "Post " + i).put("detail", new JSONObject().put("content", "Text " + i)));
        }
        // 19 more photo items of one picture fill page 1; page 2 holds one of none and one of two
        JSONArray photos = server.data.getJSONObject("shopUsers").getJSONObject("homePages").getJSONObject("7")
                .getJSONObject("kids").getJSONArray("2");
        // The added photo items reuse the first existing item's first picture.
        JSONObject picture = photos.getJSONObject(0).getJSONObject("gallery").getJSONArray("pictures").getJSONObject(0);
        for (int i = 0; i < 21; i++) {
            photos.put(new JSONObject().put("gallery", new JSONObject().put("pictures", new JSONArray(i < 19 ? "[" + picture + "]"
                    : i == 19 ? "[]" : "[" + picture + "," + picture + "]"))));
        }
        // Opening the home page must leave the ContentTest.poolThreads count unchanged.
        long pools = ContentTest.poolThreads();
        WeShopPersonalCenterView v = homePage();
        assertEquals(pools, ContentTest.poolThreads());
        XListView list = WeShopPersonalCenterView.getList(v);
        // Without a login the follow button reads the pc_follow text plus "TA".
        assertEquals(v.getContext().getString(R.string.pc_follow) + "TA", WeShopPersonalCenterView.getFollowButton(v).getText().toString());
        assertEquals("Followers 1", WeShopPersonalCenterView.getFollowersText(v).getText().toString());
        // The entry adapter groups the page's entries into 2 groups.
        assertEquals(2, ((PersonalCenterGroupAdapter) WeShopPersonalCenterView.getEntryAdapter(v)).getCount());

        v.findViewById(R.id.pc_tab_1).performClick();
        // The list's count includes footer views, so the 11 rows are compared with the footers
        // added.
        TestServer.await(() -> WeShopPersonalCenterView.getPictureAdapter(v) != null && list.getAdapter().getCount() == 11 + list.getFooterViewsCount());
        assertEquals(22, WeShopPersonalCenterView.getPictures(v).size());
        list.loadMore();
        // Page 2 adds 0 + 2 pictures, so 22 becomes 24 and the list gains one row.
        TestServer.await(() -> WeShopPersonalCenterView.getPictures(v).size() == 24);
        assertEquals(12 + list.getFooterViewsCount(), list.getAdapter().getCount());

        v.findViewById(R.id.pc_tab_3).performClick();
        TestServer.await(() -> WeShopPersonalCenterView.getKid4Adapter(v) != null);
        assertEquals(1, WeShopPersonalCenterView.getKid4Items(v).size());

        v.findViewById(R.id.pc_tab_2).performClick();
        // Tab 2 first shows 20 of its posts and is not yet on its last page.
        TestServer.await(() -> WeShopPersonalCenterView.getKid3Adapter(v) != null && WeShopPersonalCenterView.getKid3Items(v).size() == 20);
        assertFalse(list.isLastPage);
        list.loadMore();
        // The second page brings the last 3 posts and marks the list as on its last page.
        TestServer.await(() -> WeShopPersonalCenterView.getKid3Items(v).size() == 23);
        assertTrue(list.isLastPage);
    }

    private static void touch(View v, int action, float y) {
        // Events are stamped with the current uptime at x 10; recycle returns each to the pool
        // after dispatch.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0);
        v.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void homePagePulledDownReloadsAndTheFollowButtonFollows() throws Exception {
        // Following needs a logged-in user.
        logIn(server);
        WeShopPersonalCenterView v = homePage();
        // The entry is added after the page has loaded, so only a reload can show it.
        server.data.getJSONObject("shopUsers").getJSONObject("homePages").getJSONObject("7").getJSONArray("entries")
                .put(new JSONObject().put("title", "New entry"));
        int[] list = new int[2];
        int[] view = new int[2];
        WeShopPersonalCenterView.getList(v).getLocationInWindow(list);
        v.getLocationInWindow(view);
        // Touches start 5 px below the list's top, in the home view's own coordinates.
        float top = list[1] - view[1] + 5;
        // a pull that the system cancels slides the header back
        View header = WeShopPersonalCenterView.getPullHeader(v);
        touch(v, MotionEvent.ACTION_DOWN, top);
        touch(v, MotionEvent.ACTION_MOVE, top + 100);
        touch(v, MotionEvent.ACTION_MOVE, top + 200);
        touch(v, MotionEvent.ACTION_CANCEL, top + 200);
        // After the cancel the header margin returns to -150 dp, hiding it again.
        TestServer.await(() -> ((ViewGroup.MarginLayoutParams) header.getLayoutParams()).topMargin
                == -AppUtils.dipToPx(v.getContext(), 150F));
        touch(v, MotionEvent.ACTION_DOWN, top);
        touch(v, MotionEvent.ACTION_MOVE, top + 200);
        touch(v, MotionEvent.ACTION_MOVE, top + 300);
        // A 300 px pull shows the release hint.
        assertEquals(View.VISIBLE, WeShopPersonalCenterView.getReleaseHint(v).getVisibility());
        touch(v, MotionEvent.ACTION_UP, top + 300);
        // Releasing reloads the page, which now returns the entry added above.
        TestServer.await(() -> WeShopPersonalCenterView.getEntries(v).size() == 4);
        // The extra entry joins an existing group, so there are still 2 groups.
        assertEquals(2, WeShopPersonalCenterView.getEntryAdapter(v).getCount());

        WeShopPersonalCenterView.getFollowButton(v).performClick();
        // A successful follow turns the button text to pc_followed and raises the count from 1 to
        // 2.
        TestServer.await(() -> v.getContext().getString(R.string.pc_followed).equals(WeShopPersonalCenterView.getFollowButton(v).getText().toString()));
        assertEquals("Followers 2", WeShopPersonalCenterView.getFollowersText(v).getText().toString());
    }

    @Test
    public void eachTabRefusedByTheServerClosesItsLoadingDialog() throws Exception {
        WeShopPersonalCenterView v = homePage();
        // Without home page 7 on the server, every tab's request fails.
        server.data.getJSONObject("shopUsers").getJSONObject("homePages").remove("7");
        for (int tab : new int[] {R.id.pc_tab_0, R.id.pc_tab_1, R.id.pc_tab_2, R.id.pc_tab_3}) {
            v.findViewById(tab).performClick();
            android.app.Dialog loading = ShadowDialog.getLatestDialog();
            // Each tab shows its loading dialog right on the click, before its request returns.
            assertTrue(loading.isShowing());
            TestServer.await(() -> !loading.isShowing());
        }
    }

    @Test
    public void aMissingHomePageShowsItsError() throws Exception {
        main page = Robolectric.buildActivity(main.class).setup().get();
        ActionItem item = new ActionItem();
        item.type = 200009;
        // The test expects the server to answer this uid with its "No such home page" error.
        item.actionParam = "&hpUid=99";
        unnamed.ActionLauncher.launch(page, item, null);
        // Waits for an alert that is not the progress dialog shown while loading.
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        assertEquals("No such home page", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void myAccountShowsTheUserAndItsButtonsOpenTheirScreens() throws Exception {
        logIn(server);
        BaseActivity a = show(openFromMain("Shop account"));
        assertEquals("Alice", ((TextView) a.findViewById(R.id.user_info_nickname)).getText().toString());
        // Waits for the panel's horizontal scroll to come to rest at 0 before tapping its buttons.
        TestServer.await(() -> a.findViewById(R.id.user_info_panel).getScrollX() == 0);

        a.findViewById(R.id.user_info_to_pay).performClick();
        Intent toPay = started(a);
        ActionItem orders = (ActionItem) toPay.getSerializableExtra("ActionItem");
        assertEquals(200017, orders.type);
        // The to-pay button asks for action 200017 with filter type 3.
        assertEquals("&FilterType=3", orders.actionParam);
        // Alice's orders: 1000 to pay, 999 shipped; the list shows the one to pay
        server.data.getJSONObject("orders").getJSONArray("list").getJSONObject(0).put("userId", "7");
        server.data.getJSONObject("orders").getJSONArray("earlier").getJSONObject(0).put("userId", "7");
        MyApplication.userInfo = new unnamed.ShopUser();
        BaseActivity toPayList = show(toPay);
        TestServer.await(() -> ((ListView) toPayList.findViewById(R.id.order_list)).getAdapter() != null);
        // Only the order to pay is left once the list's adapter is set.
        assertEquals(1, ((ListView) toPayList.findViewById(R.id.order_list)).getAdapter().getCount());

        a.findViewById(R.id.user_info_home).performClick();
        // The home button's intent carries a "HomePage" extra.
        assertTrue(started(a).hasExtra("HomePage"));

        a.findViewById(R.id.user_info_settings).performClick();
        Intent settings = started(a);
        assertEquals(OptionListActivity.class.getName(), settings.getComponent().getClassName());
        // The settings open with the account entry hidden.
        assertTrue(settings.getBooleanExtra("HideAccount", false));

        // logout in those settings closes the account and clears the shop login
        MyApplication.userInfo = new unnamed.ShopUser();
        OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class, settings).setup().get();
        // Row 2 of those settings is the logout; the positive button confirms it.
        ShopScreens.tapRow(options.listView, 2);
        SettingsTest.press(android.app.AlertDialog.BUTTON_POSITIVE);
        TestServer.await(() -> options.isFinishing());
        // Handing back the settings' result makes the account screen finish and clears
        // MyApplication.userInfo.
        ShopScreens.giveResult(a, options);
        assertTrue(a.isFinishing());
        assertNull(MyApplication.userInfo);
    }

    @Test
    public void myAccountAndMyOrdersWithoutALoginOfferTheLogin() throws Exception {
        Intent alert = openFromMain("Shop account");
        assertEquals(AlertDialogActivity.class.getName(), alert.getComponent().getClassName());
        // Without a login the account row opens an alert screen whose action is of type 200004.
        assertEquals(200004, ((ActionItem) alert.getSerializableExtra("ActionItem")).type);
        // The orders screen itself starts an action of the same type once shown.
        Intent orders = started(show(openFromMain("My orders")));
        assertEquals(200004, ((ActionItem) orders.getSerializableExtra("ActionItem")).type);
    }

    @Test
    public void friendsFeedShowsPictureAndTextRows() throws Exception {
        logIn(server);
        BaseActivity a = show(openFromMain("Friends' feed"));
        // The feed list is the first child of the screen's view.
        ListView list = (ListView) ((android.view.ViewGroup) content(a)).getChildAt(0);
        assertEquals(2, list.getAdapter().getCount());
        View pictures = list.getAdapter().getView(0, null, list);
        // Row 0 is a picture post and shows both of its images.
        assertEquals(2, ((android.view.ViewGroup) pictures.findViewById(R.id.dynamic_images)).getChildCount());
        View text = list.getAdapter().getView(1, null, list);
        // A text-only row hides its image row entirely and still shows its extra text.
        assertEquals(View.GONE, text.findViewById(R.id.dynamic_image_row).getVisibility());
        assertEquals("Good value, fast delivery", ((TextView) text.findViewById(R.id.dynamic_extra)).getText().toString());
    }

    @Test
    public void messageHistoryListsTheUsersMessages() throws Exception {
        logIn(server);
        BaseActivity a = show(openFromMain("Messages"));
        ListView list = (ListView) content(a);
        // The adapter stays null until the message list has loaded.
        TestServer.await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(list.getAdapter().getItem(0).toString().contains("Your order has shipped"));
    }
}
