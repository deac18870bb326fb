/*
 * Robolectric tests that drive the shop screens against the stub server from TestServer.start.
 * They cover the shop home's paging, search and tag filter; nearby shops' paging and district
 * filter with a shop's detail; the location detail with its web page and dial intent; the offline
 * message; and the discount badge on reused rows. Each test opens main, taps a root action by its
 * title and builds the screen that gets started. It then polls with TestServer.await until the
 * asynchronous loads land. Tests shape answers by editing server.data beforehand and read the
 * requests back from server.log.
 */
package cn.ralrotra.client3475370;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.stream.Collectors;

import cn.ralrotra.client3475370.view.WeShopAroundView;
import cn.ralrotra.client3475370.view.WeShopShopHomeView;
import stubserver.StubServer;
import unnamed.ItemDetailResult;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * Set before each test; tests write to its data before opening a screen and read its log
     * after.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    /** Taps main's root action with this title and opens the screen it loads. */
    static BaseActivity fromMain(String title) throws Exception {
        main page = Robolectric.buildActivity(main.class).setup().get();
        // Root rows arrive after main's own load, so the search waits for at least one row.
        TestServer.await(() -> StartTest.rootList(page).getChildCount() > 0);
        for (int i = 0; i < StartTest.rootList(page).getChildCount(); i++) {
            View row = StartTest.rootList(page).getChildAt(i);
            // Titles must match exactly; the first matching row is the one tapped, because the
            // method returns from inside the loop.
            if (((TextView) row.findViewById(R.id.root_item_title)).getText().toString().equals(title)) {
                shadowOf(page).clearNextStartedActivities(); // an earlier screen's start is not this row's
                row.performClick();
                return (BaseActivity) ShopScreens.next(page);
            }
        }
        // Reached when rows were shown but none carried this title.
        throw new AssertionError("no root action " + title);
    }

    static String text(View root, int id) {
        // Throws ClassCastException if the view under this id is not a TextView, and
        // NullPointerException if the id is absent.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void shopHomeShowsTheShopsGoodsPagesAndSearchesThemAndOpensOne() throws Exception {
        // Tags goods item 1 before the screen loads, so a "#tea & gifts" chip exists later and
        // filtering by it yields exactly that one item.
        server.data.getJSONObject("goods").getJSONArray("items").getJSONObject(1).getJSONArray("tags").put("tea & gifts");
        BaseActivity act = fromMain("Tea House");
        WeShopShopHomeView home = (WeShopShopHomeView) act.contentLayout.getChildAt(0);
        assertEquals("Tea House", text(home, R.id.shop_home_name));
        // The adapter stays null until the first page arrives.
        TestServer.await(() -> WeShopShopHomeView.getAdapter(home) != null);
        assertEquals(10, WeShopShopHomeView.getAdapter(home).getCount());

        // The second page holds one item, so 10 + 1 = 11 and the list marks itself as on its last
        // page.
        WeShopShopHomeView.getListView(home).loadMore();
        TestServer.await(() -> WeShopShopHomeView.getAdapter(home).getCount() == 11);
        assertTrue(WeShopShopHomeView.getListView(home).isLastPage);

        WeShopShopHomeView.getSearchBox(home).performClick();
        shadowOf(act).setCurrentFocus(WeShopShopHomeView.getSearchBox(home)); // Robolectric keeps its own focus
        WeShopShopHomeView.getSearchBox(home).setText("keemun");
        // The search runs on the keyboard's search action, not on a button.
        WeShopShopHomeView.getSearchBox(home).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> WeShopShopHomeView.getAdapter(home).getCount() == 2);
        // The newest logged request must carry the typed words as "keywords"; a missing param
        // reads as "".
        assertEquals("keemun", server.log.get(server.log.size() - 1).param("keywords", ""));

        shadowOf(act).setCurrentFocus(null); // the emptied box gave its focus up and no view took it
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 5000, 0); // below the rows
        // The same down event goes to the content layout, the header and the list in turn; no
        // assertion follows, so it only has to pass through each without failing.
        act.contentLayout.dispatchTouchEvent(touch);
        home.findViewById(R.id.shop_home_header).dispatchTouchEvent(touch);
        WeShopShopHomeView.getListView(home).dispatchTouchEvent(touch);

        // The row is inflated straight from the adapter; goods_cell_1 is one cell inside it.
        View row = WeShopShopHomeView.getAdapter(home).getView(0, null, WeShopShopHomeView.getListView(home));
        row.findViewById(R.id.goods_cell_1).performClick();
        TestServer.await(() -> shadowOf(act).peekNextStartedActivity() != null);
        // The started intent carries the tapped goods as an ItemDetailResult under
        // "WeShopItemInfo"; rows still hold the Keemun search results.
        ItemDetailResult item = (ItemDetailResult) shadowOf(act).getNextStartedActivity().getSerializableExtra("WeShopItemInfo");
        assertTrue(item.itemInfo.title.startsWith("Keemun"));

        ViewGroup filters = home.findViewById(R.id.shop_home_filters);
        for (int i = 0; i < filters.getChildCount(); i++) {
            // Chip labels are the tag with a leading "#".
            if (((TextView) filters.getChildAt(i)).getText().toString().equals("#tea & gifts")) {
                filters.getChildAt(i).performClick();
            }
        }
        // Only the item tagged above has this tag, so one row is left.
        TestServer.await(() -> WeShopShopHomeView.getAdapter(home).getCount() == 1);
        assertEquals("tea & gifts", server.log.get(server.log.size() - 1).param("tag", ""));
    }

    @Test
    public void nearbyShopsPageByDistrictAndOpenAShopsDetailWithItsPhone() throws Exception {
        BaseActivity act = fromMain("Nearby shops");
        WeShopAroundView around = (WeShopAroundView) act.contentLayout.getChildAt(0);
        ListView list = WeShopAroundView.getShopList(around);
        // The first page shows 10 shops, while the title already counts all 12.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("12 shops nearby", act.titleView.getText().toString());

        // First visible 5 plus 5 visible reaches the total of 10, so the listener asks for the
        // next page, which brings in the last 2.
        WeShopAroundView.getScrollListener(around).onScroll(list, 5, 5, 10);
        TestServer.await(() -> list.getAdapter().getCount() == 12);

        ((ListView) WeShopAroundView.getAreaPopup().getContentView()).performItemClick(null, 2, 2);
        // Row 2 of the area popup picks the district; the list is reloaded with its 4 shops and
        // the area text shows its name.
        TestServer.await(() -> list.getAdapter().getCount() == 4);
        assertEquals("Futian", WeShopAroundView.getAreaText(around).getText().toString());

        list.performItemClick(null, 0, 0);
        BaseActivity detail = (BaseActivity) ShopScreens.next(act);
        assertEquals("Noodle Bar", text(detail.contentLayout, R.id.around_name));
        assertEquals("Noodle Bar", detail.titleView.getText().toString());
        // The first shop of that district has no phone, so the detail shows the fallback text.
        assertEquals("No phone", text(detail.contentLayout, R.id.around_phone));
    }

    @Test
    public void shopLocationDetailShowsTheShopAndDialsItsPhone() throws Exception {
        BaseActivity act = fromMain("Tea House location");
        View detail = act.contentLayout;
        // The detail fills after its request returns; a non-empty name marks that moment.
        TestServer.await(() -> text(detail, R.id.around_name).length() > 0);
        assertEquals("营业时间: 9:00-21:00", text(detail, R.id.around_hours));
        assertEquals("10 Keji Road", text(detail, R.id.around_address));
        assertEquals("Open on holidays", text(detail, R.id.around_notice));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.around_discount).getVisibility());
        // The shadow records the URL the web view was told to load.
        String page = shadowOf((android.webkit.WebView) detail.findViewById(R.id.around_web)).getLastLoadedUrl();
        assertTrue(page.endsWith("/page/shop1.html"));
        assertTrue(new String(unnamed.HttpClient.getBytes(page), "UTF-8").contains("Tea House")); // the page loads

        detail.findViewById(R.id.around_phone).performClick();
        // Tapping the phone starts a dial intent at once; getNextStartedActivity pops it from the
        // shadow's queue.
        Intent dial = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0755-86000001", dial.getDataString());
    }

    @Test
    public void withoutNetworkNearbyShopsShowTheMessage() throws Exception {
        main page = Robolectric.buildActivity(main.class).setup().get();
        // A null active network makes the connectivity manager report no connection.
        shadowOf((ConnectivityManager) page.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        unnamed.ActionItem item = new unnamed.ActionItem();
        item.type = 200006;
        unnamed.ActionLauncher.launch(page, item, null);
        // Waits until no progress dialog is still showing and more than one dialog has been shown,
        // so the message dialog has had its turn.
        TestServer.await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing())
                && ShadowDialog.getShownDialogs().size() > 1);
        // The list of non-progress messages must equal this single entry, so a second dialog of
        // any kind fails the test.
        assertEquals(Arrays.asList("No network connection"), ShadowDialog.getShownDialogs().stream() // and no load failure besides
                .filter(d -> !(d instanceof ProgressDialog)).map(d -> String.valueOf(shadowOf((AlertDialog) d).getMessage()))
                .collect(Collectors.toList()));
    }

    @Test
    public void aShopWithoutDiscountHidesTheBadgeAndARecycledRowShowsItAgain() throws Exception {
        BaseActivity act = fromMain("Nearby shops");
        ListView list = WeShopAroundView.getShopList((WeShopAroundView) act.contentLayout.getChildAt(0));
        // Shop 1 has no discount; its badge is INVISIBLE, so it still keeps its space in the row.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals(View.INVISIBLE, row.findViewById(R.id.shop_rate).getVisibility());
        // Passing that row as convertView for shop 0 makes the adapter reuse it, so it must switch
        // the badge back on.
        row = list.getAdapter().getView(0, row, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.shop_rate).getVisibility());
        assertEquals("折", text(row, R.id.shop_rate));
    }
}
