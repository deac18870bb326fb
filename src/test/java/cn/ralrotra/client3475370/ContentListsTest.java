/*
 * End-to-end tests of the content list screens (plain list, grid, image-and-text grid, gallery and
 * full list) against a stub HTTP server whose JSON data a test edits before or during a run. Each
 * test opens a root action from the start activity by its title, builds the BaseActivity that the
 * tap starts, and takes the list widget from the first child of contentLayout. Loads finish
 * asynchronously, so checks wait on TestServer.await for an adapter count or a text. Only then do
 * they assert paging, row clicks that start actions for result, reloads, deletes and the error
 * dialogs' retry and exit. The stub's request log shows which parameters each fetch sent.
 */
package cn.ralrotra.client3475370;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import cn.ralrotra.client3475370.view.CListFullView;
import cn.ralrotra.client3475370.view.CListGalleryView;
import cn.ralrotra.client3475370.view.CListGridImgTxtView;
import cn.ralrotra.client3475370.view.CListGridView;
import cn.ralrotra.client3475370.view.CListView;
import stubserver.ContentListRoutes;
import stubserver.StubServer;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class ContentListsTest {
    /**
     * The stub server from TestServer.start. Tests change its data to shape the answers, swap its
     * routes, and read its request log.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    /** Puts back the list route that the failure tests replace. */
    @After
    public void tearDown() {
        ContentListRoutes.register(server);
    }

    /** Opens the root action with this title from main, as the user does. */
    private BaseActivity open(String title) throws Exception {
        main page = Robolectric.buildActivity(main.class).setup().get();
        // The number of root actions in the stub data. The search waits until every row is shown,
        // so the title is not missed because its row is still loading.
        int count = server.data.getJSONObject("root").getJSONArray("actions").length();
        TestServer.await(() -> StartTest.rootList(page).getChildCount() == count);
        LinearLayout rows = StartTest.rootList(page);
        // Every row whose title matches is clicked; the activity it starts is then taken as the
        // next started one.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(R.id.root_item_title)).getText().toString().equals(title)) {
                rows.getChildAt(i).performClick();
            }
        }
        // Builds the BaseActivity from the intent that main started, so the content view is
        // created as in the app.
        return Robolectric.buildActivity(BaseActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
    }

    /** The action that the activity opened last (for result 60234). */
    private static ActionItem opened(Activity act) {
        // This takes the recorded start off the queue, so each start can be read only once.
        ShadowActivity.IntentForResult next = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(60234, next.requestCode);
        return (ActionItem) next.intent.getSerializableExtra("ActionItem");
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View cell(AdapterView<?> list, int position) {
        // A null convertView makes the adapter build a fresh row. That works for positions that
        // are not laid out on screen and carries the adapter's own click handlers.
        return list.getAdapter().getView(position, null, list);
    }

    /** The newest alert on screen other than the given one and the loading dialogs. */
    private static AlertDialog awaitAlert(AlertDialog previous) throws Exception {
        TestServer.await(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // ProgressDialog extends AlertDialog, so loading spinners are skipped explicitly.
            // Skipping the previous dialog makes a second failure wait for a new alert instead of
            // returning the old one.
            return dialog != null && dialog != previous && !(dialog instanceof ProgressDialog) && dialog.isShowing();
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void failLists() {
        // Every list request now throws on the server side, so the client sees a failed fetch
        // until tearDown or the test registers the routes again.
        server.route("/content/List", r -> {
            throw new Exception("server down");
        });
    }

    @Test
    public void contentListShowsPagesOpensRowsAndGoesHome() throws Exception {
        BaseActivity act = open("News");
        CListView view = (CListView) act.contentLayout.getChildAt(0);
        ListView list = CListView.getListView(view);
        // The first page of news holds 12 rows.
        TestServer.await(() -> CListView.getListAdapter(view).getCount() == 12);
        assertEquals("News 1", text(cell(list, 0), R.id.clist_item_title));
        // the page's actions are the screen's rows of the menu, after home, settings and refresh
        assertEquals(4, ((ListView) act.menuBar.getChildAt(0)).getAdapter().getCount());

        // Selecting the last row loads the next page, which adds 3 rows for 15 in all and sets the
        // page to 2.
        list.setSelection(11);
        TestServer.await(() -> CListView.getListAdapter(view).getCount() == 15);
        assertEquals(2, CListView.getPage(view));

        cell(list, 0).performClick();
        // The row's sourceId is the page URL on the stub server's address.
        assertEquals("http://127.0.0.1:18347/page/news1.html", opened(act).sourceId);

        view.findViewById(R.id.clist_home).performClick();
        Intent home = shadowOf(act).getNextStartedActivity();
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        // Home restarts main with CLEAR_TOP, so the screens above main are closed rather than
        // stacked.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void contentListReloadsWhenAType261ChildReturns() throws Exception {
        BaseActivity act = open("News");
        CListView view = (CListView) act.contentLayout.getChildAt(0);
        TestServer.await(() -> CListView.getListAdapter(view).getCount() == 12);
        cell(CListView.getListView(view), 1).performClick();
        ShadowActivity.IntentForResult child = shadowOf(act).getNextStartedActivityForResult();
        // The second news row starts a child action of type 261, which is the type whose result
        // triggers the reload.
        assertEquals(261, ((ActionItem) child.intent.getSerializableExtra("ActionItem")).type);

        // The server data is edited before the result arrives, so only a real reload can show
        // "Edited" in row 1.
        server.data.getJSONObject("contentLists").getJSONObject("news").getJSONArray("items").getJSONObject(1).put("title", "Edited");
        // Delivering RESULT_OK for the child's request is what makes the list fetch again; the
        // count stays 12.
        shadowOf(act).receiveResult(child.intent, Activity.RESULT_OK, null);
        TestServer.await(() -> CListView.getListAdapter(view).getCount() == 12
                && text(cell(CListView.getListView(view), 1), R.id.clist_item_title).equals("Edited"));
    }

    @Test
    public void deletingTheLastRowLeavesTheEmptyText() throws Exception {
        JSONArray items = server.data.getJSONObject("contentLists").getJSONObject("news").getJSONArray("items");
        // Trims the news to one item, so deleting it empties the list.
        while (items.length() > 1) {
            items.remove(1);
        }
        BaseActivity act = open("News");
        CListView view = (CListView) act.contentLayout.getChildAt(0);
        TestServer.await(() -> CListView.getListAdapter(view).getCount() == 1);

        // A long click asks for confirmation; the positive button deletes the row.
        cell(CListView.getListView(view), 0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> CListView.getEmptyView(view).getVisibility() == View.VISIBLE);
        assertEquals(0, CListView.getListAdapter(view).getCount());
        // An empty list hides the list view and shows the empty text in its place.
        assertEquals(View.GONE, CListView.getListView(view).getVisibility());
        assertEquals(act.getString(R.string.list_no_content), CListView.getEmptyView(view).getText().toString());
        // The stub's own data is empty too, which shows the delete request reached the server.
        assertEquals(0, items.length());
    }

    @Test
    public void gridShowsTagsPagesAndDrillsDown() throws Exception {
        BaseActivity act = open("Photos");
        CListGridView view = (CListGridView) act.contentLayout.getChildAt(0);
        GridView grid = CListGridView.getGridView(view);
        // The first grid page holds 18 cells; the adapter is null until the first load sets it.
        TestServer.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 18);
        GridView tags = (GridView) view.findViewById(R.id.clist_grid_tags);
        assertEquals("Dogs", text(cell(tags, 1), R.id.tag_item));

        // Selecting the last cell loads the next page, for 20 cells.
        grid.setSelection(17);
        TestServer.await(() -> grid.getAdapter().getCount() == 20);

        // Tapping tag 0 restarts the grid at page 1 with that tag's 10 cells and marks tag 0
        // selected.
        cell(tags, 0).findViewById(R.id.tag_item).performClick();
        TestServer.await(() -> grid.getAdapter().getCount() == 10 && CListGridView.getPage(view) == 1);
        assertEquals(0, CListGridView.getSelectedTagIndex(view));

        // Tapping a cell first drills down into its children, 3 of them, fetched with ParentID
        // "1". A tap on a child then opens it as an action.
        cell(grid, 0).performClick();
        TestServer.await(() -> grid.getAdapter().getCount() == 3);
        assertEquals("1", server.log.get(server.log.size() - 1).param("ParentID", ""));
        cell(grid, 0).performClick();
        assertEquals("Photo 1.1", opened(act).title);
    }

    @Test
    public void imageTextGridShowsCardsTabsAndOpensACard() throws Exception {
        // a card shows its style's picture, whatever the item's own
        server.data.getJSONObject("contentLists").getJSONObject("shop").getJSONArray("items").getJSONObject(0).put("imageUrl", "");
        BaseActivity act = open("Shop window");
        CListGridImgTxtView view = (CListGridImgTxtView) act.contentLayout.getChildAt(0);
        GridView grid = CListGridImgTxtView.getGridView(view);
        // The first page has 8 cards.
        TestServer.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 8);
        View card = cell(grid, 0);
        assertEquals("Goods 1", text(card, R.id.title));
        assertEquals("Hot", text(card, R.id.card_badge));
        // Prices are shown with a yuan sign: 10.5 becomes "¥10.50". The old price "¥12" is struck
        // through.
        assertEquals("¥10.50", text(card, R.id.listProductPrice));
        TextView old = (TextView) card.findViewById(R.id.listOldProductPrice);
        assertEquals("¥12", old.getText().toString());
        assertTrue((old.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // A card with no old price hides that field entirely.
        assertEquals(View.GONE, cell(grid, 1).findViewById(R.id.listOldProductPrice).getVisibility());
        ImageView picture = (ImageView) card.findViewById(R.id.card_image);
        // The picture becomes a bitmap once loaded, even though this item's imageUrl was emptied,
        // because the card uses its style's picture.
        TestServer.await(() -> picture.getDrawable().getClass() == BitmapDrawable.class);

        card.performClick();
        assertEquals("Goods 1", opened(act).title);
        // Selecting the last card loads the next page, for 10 cards.
        grid.setSelection(7);
        TestServer.await(() -> grid.getAdapter().getCount() == 10);

        GridView tabs = (GridView) view.findViewById(R.id.clist_grid_tags);
        // Tab 1 reloads the grid with its own 3 items, starting at "Goods 4".
        cell(tabs, 1).findViewById(R.id.tag_item).performClick();
        TestServer.await(() -> grid.getAdapter().getCount() == 3 && text(cell(grid, 0), R.id.title).equals("Goods 4"));
    }

    @Test
    public void imageTextGridOffersRetryAndExitAfterAFailedLoad() throws Exception {
        failLists();
        BaseActivity act = open("Shop window");
        GridView grid = CListGridImgTxtView.getGridView((CListGridImgTxtView) act.contentLayout.getChildAt(0));
        // The first load fails, so an error alert appears. The route is restored before Retry, so
        // the retry succeeds with 8 cards.
        AlertDialog dialog = awaitAlert(null);
        ContentListRoutes.register(server);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 8);

        failLists();
        // A second failed load must raise a new alert. Its negative button closes the whole
        // activity.
        CListGridImgTxtView.reloadData((CListGridImgTxtView) act.contentLayout.getChildAt(0));
        awaitAlert(dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestServer.await(act::isFinishing);
    }

    @Test
    public void galleryLoadsTheNextPageAtItsEndAndSwitchesTabs() throws Exception {
        BaseActivity act = open("Slides");
        CListGalleryView view = (CListGalleryView) act.contentLayout.getChildAt(0);
        android.widget.Gallery gallery = CListGalleryView.getGallery(view);
        // The gallery's first page has 3 slides; selecting the last one loads 3 more.
        TestServer.await(() -> gallery.getAdapter() != null && gallery.getAdapter().getCount() == 3);
        assertEquals("Slide 1", text(cell(gallery, 0), R.id.wbd_gallery_text));

        gallery.setSelection(2);
        TestServer.await(() -> gallery.getAdapter().getCount() == 6);

        // A gallery tap is delivered as an item click, not as a click on the cell view, so it is
        // simulated that way.
        gallery.performItemClick(cell(gallery, 0), 0, 0);
        assertEquals("Slide 1", opened(act).title);

        GridView tabs = (GridView) view.findViewById(R.id.clist_gallery_tabs);
        // Tab 1 switches the gallery to product cards: 2 of them, with the price formatted as
        // "¥19.00".
        cell(tabs, 1).findViewById(R.id.item_text).performClick();
        TestServer.await(() -> gallery.getAdapter().getCount() == 2);
        View card = cell(gallery, 0);
        assertEquals("Product 1", text(card, R.id.listProductText));
        assertEquals("¥19.00", text(card, R.id.listProductPrice));
    }

    @Test
    public void fullListShowsPagesAndOpensARow() throws Exception {
        BaseActivity act = open("Catalogue");
        CListFullView view = (CListFullView) act.contentLayout.getChildAt(0);
        ListView list = CListFullView.listView(view);
        // The first page has 13 rows; selecting row 11 loads enough for 16.
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 13);
        list.setSelection(11);
        TestServer.await(() -> list.getAdapter().getCount() == 16);
        // Positions are zero-based, so row 14 is "Entry 15".
        cell(list, 14).performClick();
        assertEquals("Entry 15", opened(act).title);
    }

    @Test
    public void fullListShowsAFailedStatusAsOneRow() throws Exception {
        // With the catalogue removed, the stub answers a failed status rather than a list.
        server.data.getJSONObject("contentLists").remove("catalogue");
        BaseActivity act = open("Catalogue");
        CListFullView view = (CListFullView) act.contentLayout.getChildAt(0);
        ListView list = CListFullView.listView(view);
        // The failure shows as rows carrying the status message, and fetching ends, so later
        // scrolls can ask again.
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("No such list", text(cell(list, 0), R.id.text));
        assertFalse(CListFullView.isFetching(view));
    }

    @Test
    public void fullListLoadsAgainWhenItsErrorIsRetried() throws Exception {
        failLists();
        BaseActivity act = open("Catalogue");
        ListView list = CListFullView.listView((CListFullView) act.contentLayout.getChildAt(0));
        // After a failed first load, Retry with the route restored loads the normal 13 rows.
        AlertDialog dialog = awaitAlert(null);
        ContentListRoutes.register(server);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 13);
    }

    @Test
    public void fullListsErrorClosesOnBackWithoutLoading() throws Exception {
        failLists();
        open("Catalogue");
        AlertDialog dialog = awaitAlert(null);
        // The log size before Back. If it is equal afterwards, dismissing the error asked for
        // nothing more.
        int asked = server.log.size();
        dialog.onBackPressed();
        // The sleep gives any stray reload time to reach the server before the log is compared.
        Thread.sleep(500);
        TestServer.await(() -> !dialog.isShowing());
        assertEquals(asked, server.log.size());
    }

    @Test
    public void fullListAsksANextPageOnceWhileItIsFetched() throws Exception {
        JSONArray items = server.data.getJSONObject("contentLists").getJSONObject("catalogue").getJSONArray("items");
        // Appends copies of the first ten items, so the catalogue has a second page to fetch.
        for (int i = 0; i < 10; i++) {
            items.put(items.get(i));
        }
        BaseActivity act = open("Catalogue");
        ListView list = CListFullView.listView((CListFullView) act.contentLayout.getChildAt(0));
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 13);
        // The listener the view installed is read by reflection, so the test can call it directly
        // with chosen positions.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
        int asked = server.log.size();
        // two scrolls at the end, the second while page 2 is fetched
        scroll.onScroll(list, 7, 6, 13);
        scroll.onScroll(list, 6, 7, 13);
        TestServer.await(() -> list.getAdapter().getCount() == 25);
        // Exactly one extra request was made, and it asked for page 2.
        assertEquals(asked + 1, server.log.size());
        assertEquals("2", server.log.get(asked).param("CurrentPage", ""));
    }

    @Test
    public void theMenusRefreshReloadsTheCatalogueAndThePhotos() throws Exception {
        BaseActivity act = open("Catalogue");
        ListView list = CListFullView.listView((CListFullView) act.contentLayout.getChildAt(0));
        TestServer.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 13);
        // With the first entry removed on the server, a refresh must show "Entry 2" first.
        server.data.getJSONObject("contentLists").getJSONObject("catalogue").getJSONArray("items").remove(0);
        // Menu row 2 is refresh, after home and settings.
        cell((ListView) act.menuBar.getChildAt(0), 2).performClick();
        TestServer.await(() -> list.getAdapter().getCount() == 13 && text(cell(list, 0), R.id.clist_item_title).equals("Entry 2"));

        act = open("Photos");
        GridView grid = CListGridView.getGridView((CListGridView) act.contentLayout.getChildAt(0));
        TestServer.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 18);
        JSONArray cells = server.data.getJSONObject("contentLists").getJSONObject("photos").getJSONArray("gridItems");
        // The photo grid is trimmed to 10 cells on the server, so refresh has to shrink the grid
        // from 18 to 10.
        while (cells.length() > 10) {
            cells.remove(0);
        }
        cell((ListView) act.menuBar.getChildAt(0), 2).performClick();
        TestServer.await(() -> grid.getAdapter().getCount() == 10);
    }
}
