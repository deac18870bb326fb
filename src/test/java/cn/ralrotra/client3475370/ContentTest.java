/*
 * End-to-end tests of the detail screens (article, weibo, person and commodity) and of the album,
 * image viewer, share and media player activities they lead to, all fed by the stub server.
 * openFromMain taps a start-page row by title and returns the intent it started. openContent
 * builds a BaseActivity from that intent and returns the first child of its content layout. Tests
 * drive web view links, option menus, tabs, dialog retries, grid cells and touch swipes. They wait
 * for the HTML shown, an adapter, a saved file or the server log to match, and edit the server
 * data between steps to force new answers.
 */
package cn.ralrotra.client3475370;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

import cn.ralrotra.client3475370.view.CommodityDetailPageView;
import cn.ralrotra.client3475370.view.ContentShowView;
import cn.ralrotra.client3475370.view.PersonDetailPageView;
import cn.ralrotra.client3475370.view.WeiboDetailPageView;
import stubserver.StubServer;
import unnamed.PersonDetailReloadListener;
import unnamed.WeiboReplyAdapter;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    /**
     * The stub server for this test. Its data is edited to change answers, and its log records
     * each request's parameters.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    /** Taps the start page's row of that title; the screen that it starts. */
    private Intent openFromMain(String title) throws Exception {
        main page = Robolectric.buildActivity(main.class).setup().get();
        // Waits until the start page has more than one row, so the title search runs over loaded
        // actions.
        TestServer.await(() -> StartTest.rootList(page).getChildCount() > 1);
        for (int i = 0; i < StartTest.rootList(page).getChildCount(); i++) {
            View row = StartTest.rootList(page).getChildAt(i);
            if (((TextView) row.findViewById(R.id.root_item_title)).getText().toString().equals(title)) {
                row.performClick();
            }
        }
        // The start may come only after a fetch the tap triggers, so this waits until one is
        // recorded.
        TestServer.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        return shadowOf(page).getNextStartedActivity();
    }

    private View openContent(String title) throws Exception {
        BaseActivity act = Robolectric.buildActivity(BaseActivity.class, openFromMain(title)).setup().get();
        return act.contentLayout.getChildAt(0);
    }

    /** Live threads of pools made with the default thread factory, as a new pool per task makes them. */
    static long poolThreads() {
        // Executors' default thread factory names threads "pool-N-thread-M". A count that grows
        // shows a new pool was made.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.isAlive() && t.getName().startsWith("pool-")).count();
    }

    private static String shown(android.webkit.WebView webView) {
        // Returns the HTML last passed to loadDataWithBaseURL, or "" before any load, so contains
        // checks never meet null.
        return shadowOf(webView).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void articleKeepsItsHistoryBackAndForward() throws Exception {
        ContentShowView view = (ContentShowView) openContent("Article");
        assertTrue(shown(view.webView).contains("The new bridge opens today"));
        // Images are rewritten to the screen width, so the HTML carries that width in each img
        // tag.
        assertTrue(shown(view.webView).contains("<img width=\"" + view.screenwidth + "\""));
        assertEquals("City news", view.context.titleView.getText().toString());

        // A "reload:" link is handled by the web view client. It fetches and shows the page for
        // NavID 2.
        shadowOf(view.webView).getWebViewClient().shouldOverrideUrlLoading(view.webView, "reload:NavID=2");
        TestServer.await(() -> shown(view.webView).contains("Opening hours"));
        // Back shows the first article again, and forward returns to the NavID 2 page.
        view.findViewById(R.id.back_button).performClick();
        TestServer.await(() -> shown(view.webView).contains("The new bridge opens today"));
        view.findViewById(R.id.forward_button).performClick();
        TestServer.await(() -> shown(view.webView).contains("Opening hours"));
        assertEquals("2", server.log.get(server.log.size() - 1).param("NavID", ""));
    }

    @Test
    public void articleAppendsItsNextPageAtTheEnd() throws Exception {
        ContentShowView view = (ContentShowView) openContent("Article");
        // Scrolling the web view to its end appends page two under page one, which stays in the
        // HTML.
        view.webView.scrollTo(0, 10);
        TestServer.await(() -> shown(view.webView).contains("Page two"));
        assertTrue(shown(view.webView).contains("The new bridge opens today"));

        // a link opens its page from the first page on
        shadowOf(view.webView).getWebViewClient().shouldOverrideUrlLoading(view.webView, "reload:NavID=2");
        TestServer.await(() -> shown(view.webView).contains("Opening hours"));
        // The linked page is requested at CurrentPage 1, not at the page reached by scrolling.
        assertEquals("1", server.log.get(server.log.size() - 1).param("CurrentPage", ""));
        // an action or group link whose index is no number opens nothing
        assertTrue(shadowOf(view.webView).getWebViewClient().shouldOverrideUrlLoading(view.webView, "action:first"));
        assertTrue(shadowOf(view.webView).getWebViewClient().shouldOverrideUrlLoading(view.webView, "actiongroup:first"));
    }

    @Test
    public void articleMenuChoicePersistsAndRedraws() throws Exception {
        ContentShowView view = (ContentShowView) openContent("Article");
        RoboMenu menu = new RoboMenu(view.context);
        // Preparing fills the fake menu; item 3 is the image toggle.
        view.context.onPrepareOptionsMenu(menu);
        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(3)).click();
        TestServer.await(() -> shown(view.webView).contains("img{display:none}"));
        // The choice is saved as ShowImg 0 in the "htmlshow" preferences, and a CSS rule hides
        // images.
        assertEquals(0, view.context.getSharedPreferences("htmlshow", 0).getInt("ShowImg", 1));

        // A newly opened article reads the saved choice, hides images, and offers "show picture"
        // as item 3 of 6.
        ContentShowView again = (ContentShowView) openContent("Article");
        assertTrue(shown(again.webView).contains("img{display:none}"));
        again.context.onPrepareOptionsMenu(menu);
        assertEquals(again.context.getString(R.string.show_pictrue), menu.getItem(3).getTitle().toString());
        assertEquals(6, menu.size());
    }

    @Test
    public void failedArticleFetchOffersRetry() throws Exception {
        ContentShowView view = (ContentShowView) openContent("Article");
        // With the article removed on the server, a refresh fails with the "No such content"
        // dialog.
        Object article = server.data.getJSONObject("contents").remove("a1");
        view.findViewById(R.id.refresh_button).performClick();
        // The spinner shows first, so this waits until the latest dialog is the error dialog.
        TestServer.await(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No such content", shadowOf(dialog).getTitle().toString());

        server.data.getJSONObject("contents").put("a1", article);
        // Clearing webcontent makes the wait below succeed only on content from the retry.
        view.webcontent = new StringBuilder();
        // Dialog item 0 retries, now against the restored article.
        shadowOf(dialog).clickOnItem(0);
        TestServer.await(() -> view.webcontent.toString().contains("The new bridge opens today"));
    }

    @Test
    public void weiboTabLoadsItsNextPage() throws Exception {
        WeiboDetailPageView view = (WeiboDetailPageView) openContent("Weibo");
        WeiboReplyAdapter comments = WeiboDetailPageView.getFirstTabAdapter(view);
        // The first tab shows two comments and a "More" row, 3 items in all.
        TestServer.await(() -> comments.getCount() == 3);
        assertEquals("Lin: Lovely", comments.getItem(0).toString());
        assertEquals("More", comments.getItem(2).toString());

        // Tapping "More" fetches the next page. The count stays 3, and item 2 becomes the next
        // comment.
        comments.getView(2, null, WeiboDetailPageView.getTabListView(view)).performClick();
        TestServer.await(() -> comments.getCount() == 3 && comments.getItem(2).toString().equals("Zhao: Nice photo"));
        view.findViewById(R.id.second_tab).performClick();
        TestServer.await(() -> WeiboDetailPageView.getSecondTabAdapter(view).getItem(0).toString().equals("Chen: Sharing this"));
        // the selected tab without a next page asks for nothing
        int asked = server.log.size();
        view.findViewById(R.id.second_tab).performClick();
        TestServer.await(() -> !WeiboDetailPageView.getProgressDialog(view).isShowing());
        assertEquals(asked, server.log.size());
        // The list shows the second tab's adapter.
        assertEquals(WeiboDetailPageView.getSecondTabAdapter(view), WeiboDetailPageView.getTabListView(view).getAdapter());
    }

    @Test
    public void personPageReloadsAfterTheErrorDialogsRetry() throws Exception {
        PersonDetailPageView view = (PersonDetailPageView) openContent("Person");
        android.webkit.WebView webView = (android.webkit.WebView) view.getChildAt(0);
        TestServer.await(() -> shown(webView).contains("Wang Fang"));

        // Removing all contents makes the next fetch answer HTTP 500.
        Object contents = server.data.remove("contents");
        // The reload listener's dismiss callback starts a new fetch of the person page.
        new PersonDetailReloadListener(view).onDismiss();
        // The error alert comes after the spinner, so this waits for a showing alert that is not a
        // ProgressDialog.
        TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog) && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("HTTP 500 /content/ContentShow.json", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // The data is restored with a new name before the positive button retries, so "Wang Li"
        // proves a fresh fetch.
        server.data.put("contents", contents);
        server.data.getJSONObject("contents").getJSONObject("p1").put("name", "Wang Li");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> shown(webView).contains("Wang Li"));

        // a refresh that answers a failed status shows it without the spinner
        server.data.getJSONObject("contents").remove("p1");
        new PersonDetailReloadListener(view).onDismiss();
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "No such content".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        assertTrue(!PersonDetailPageView.getProgressDialog(view).isShowing());
    }

    @Test
    public void commodityPictureOpensTheAlbum() throws Exception {
        // Image 1's caption is emptied, to check that a recycled cell does not keep the caption of
        // image 0.
        server.data.getJSONObject("contents").getJSONObject("c1").getJSONObject("detail").getJSONArray("images").getJSONObject(1).put("description", "");
        // The pool thread count before the page opens, compared after loading to show the pictures
        // used no new pool.
        long pools = poolThreads();
        CommodityDetailPageView view = (CommodityDetailPageView) openContent("Commodity");
        TestServer.await(() -> CommodityDetailPageView.getTitleView(view).getText().toString().equals("Tea set"));
        assertEquals("120.00", CommodityDetailPageView.getOriginalPriceView(view).getText().toString());
        assertEquals("Ask the seller", CommodityDetailPageView.getSecondButtonTextView(view).getText().toString());
        // the pictures load on the shared pool, and a recycled grid cell takes the next caption, empty too
        assertEquals(pools, poolThreads());
        GridView grid = CommodityDetailPageView.getGrid(view);
        // Two grid cells. Passing cell 0 back as convertView returns the same view, now with the
        // empty caption.
        assertEquals(2, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals(cell, grid.getAdapter().getView(1, cell, grid));
        assertEquals("", ((TextView) cell.findViewById(R.id.ImageDescription)).getText().toString());

        // The picture opens the album with all 3 picture URLs; it starts at "1 / 3", each page as
        // wide as the layout.
        CommodityDetailPageView.getPictureView(view).performClick();
        Intent album = shadowOf(CommodityDetailPageView.getActivity(view)).getNextStartedActivity();
        assertEquals(3, album.getStringArrayExtra("piclist").length);
        AlbumActivity act = Robolectric.buildActivity(AlbumActivity.class, album).setup().get();
        assertEquals("1 / 3", AlbumActivity.getCaptionView(act).getText().toString());
        assertEquals(act.contentLayout.getWidth(), act.contentLayout.getChildAt(0).getWidth());
        // A leftward swipe from x 300 to x 20 moves the album to the next picture, "2 / 3".
        act.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 300, 0));
        act.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 20, 310, 0));
        assertEquals("2 / 3", AlbumActivity.getCaptionView(act).getText().toString());

        // Share starts ShareActivity with the product title.
        CommodityDetailPageView.getShareButton(view).performClick();
        Intent share = shadowOf(CommodityDetailPageView.getActivity(view)).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("Tea set", share.getStringExtra("Title"));
    }

    @Test
    public void commodityWithoutAProductStillShowsItsPage() throws Exception {
        // A null product must still let the page load and set the screen title.
        server.data.getJSONObject("contents").getJSONObject("c1").getJSONObject("detail").put("product", JSONObject.NULL);
        CommodityDetailPageView view = (CommodityDetailPageView) openContent("Commodity");
        TestServer.await(() -> CommodityDetailPageView.getActivity(view).titleView.getText().toString().equals("Tea set"));
    }

    @Test
    public void commodityMenuRefreshLoadsEachTime() throws Exception {
        CommodityDetailPageView view = (CommodityDetailPageView) openContent("Commodity");
        TestServer.await(() -> CommodityDetailPageView.getTitleView(view).getText().toString().equals("Tea set"));
        JSONObject product = server.data.getJSONObject("contents").getJSONObject("c1").getJSONObject("detail").getJSONObject("product");
        // Each refresh with a new server price must show it, so a second refresh is not served
        // from the first load.
        for (String price : new String[] {"90.00", "95.00"}) {
            product.put("price", price);
            CommodityDetailPageView.getActivity(view).onRefresh();
            TestServer.await(() -> CommodityDetailPageView.getPriceView(view).getText().toString().contains(price));
        }
    }

    @Test
    public void commodityImageOpensTheDialogThenTheViewerWhichSavesIt() throws Exception {
        // The "Picture" row opens the image viewer directly.
        assertEquals(ImageViewerActivity.class.getName(), openFromMain("Picture").getComponent().getClassName());
        CommodityDetailPageView view = (CommodityDetailPageView) openContent("Commodity");
        TestServer.await(() -> CommodityDetailPageView.getGrid(view).getAdapter() != null);
        // A grid image opens the dialog activity; its close button then starts the image viewer.
        CommodityDetailPageView.getGrid(view).getAdapter().getView(0, null, CommodityDetailPageView.getGrid(view)).performClick();
        ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class,
                shadowOf(CommodityDetailPageView.getActivity(view)).getNextStartedActivity()).setup().get();
        dialog.findViewById(R.id.image_view_root_close_button).performClick();
        Intent next = shadowOf(dialog).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), next.getComponent().getClassName());

        ImageViewerActivity act = Robolectric.buildActivity(ImageViewerActivity.class, next).setup().get();
        GridView rows = (GridView) act.findViewById(R.id.menu_grid);
        // Viewer menu row 1 saves the image as cup.png under the app's external pictures folder;
        // the wait ends once the file has bytes.
        rows.getAdapter().getView(1, null, rows).performClick();
        File saved = new File(act.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "cup.png");
        TestServer.await(() -> saved.length() > 0);
    }

    @Test
    public void mediaPlayerPlaysPausesAndTicks() throws Exception {
        Intent intent = openFromMain("Media");
        // ShadowMediaPlayer needs media info for the source before it can prepare: a 5000 ms
        // duration, prepared with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(intent.getStringExtra("SourceID")), new ShadowMediaPlayer.MediaInfo(5000, 0));
        MediaPlayerActivity act = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
        TestServer.await(() -> MediaPlayerActivity.getPlayer(act).isPlaying());
        // Two seconds of looper time let the ticker update the label to "0:02 / 0:05".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestServer.await(() -> MediaPlayerActivity.getTimeText(act).getText().toString().equals("0:02 / 0:05"));

        // The play/pause button toggles: one click pauses, the next resumes.
        MediaPlayerActivity.getPlayPauseButton(act).performClick();
        assertTrue(!MediaPlayerActivity.getPlayer(act).isPlaying());
        MediaPlayerActivity.getPlayPauseButton(act).performClick();
        assertTrue(MediaPlayerActivity.getPlayer(act).isPlaying());
    }
}
