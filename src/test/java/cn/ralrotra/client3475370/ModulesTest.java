/*
 * Exercises module pages and simple lists reached from main's root actions, against the StubServer
 * from TestServer.start. openFromMain loads main, waits for every root row the server lists, taps
 * the row with the given title and returns the intent it starts; the tests then build that screen
 * from the intent. Module pages either show HTML in a WebView or lay out action cells on a
 * background. Failed loads show the server's status text with its action and a retry. The simple
 * list shows a first page of rows and asks for the next through its footer.
 */
package cn.ralrotra.client3475370;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3475370.component.XListView;
import cn.ralrotra.client3475370.view.MListView;
import cn.ralrotra.client3475370.view.ModulePageView;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ModulePageReloadListener;

@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    /** Taps the root action with this title on main and returns the screen it starts. */
    private Intent openFromMain(String title) throws Exception {
        final main page = Robolectric.buildActivity(main.class).setup().get();
        // The row count comes from the server's root actions, so the wait ends only once every row
        // has been added.
        final int roots = server.data.getJSONObject("root").getJSONArray("actions").length();
        TestServer.await(() -> StartTest.rootList(page).getChildCount() == roots);
        // Every row with a matching title is clicked; the loop does not break, so duplicate titles
        // would each start a screen.
        for (int i = 0; i < roots; i++) {
            View row = StartTest.rootList(page).getChildAt(i);
            if (((TextView) row.findViewById(R.id.root_item_title)).getText().toString().equals(title)) {
                row.performClick();
            }
        }
        // The start can follow an async request, so the test waits with peek, which leaves the
        // intent in place, and then takes it with getNextStartedActivity.
        TestServer.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        return shadowOf(page).getNextStartedActivity();
    }

    private ModulePageView openModulePage(String title) throws Exception {
        Intent intent = openFromMain(title);
        // A module page intent carries a "ModulePage" extra, and BaseActivity then shows a
        // ModulePageView as its first content child.
        assertTrue(intent.hasExtra("ModulePage"));
        BaseActivity act = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        return (ModulePageView) act.contentLayout.getChildAt(0);
    }

    private JSONObject modulePage(String id) throws Exception {
        // Returns the page's object inside server.data, so a put on it changes what the server
        // answers for later requests.
        return server.data.getJSONObject("modules").getJSONObject("pages").getJSONObject(id);
    }

    /** The status dialog with its choices (the loading dialog is an AlertDialog too). */
    private static AlertDialog statusDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Gives null unless the latest dialog is both showing and has a list of items, so an await
        // on it keeps polling until the status dialog appears.
        return dialog != null && dialog.isShowing() && shadowOf(dialog).getItems() != null ? dialog : null;
    }

    private int requests(String path) {
        int n = 0;
        for (StubServer.Request r : server.log) {
            // Counts exact path matches only; query parameters such as the page number are not
            // compared.
            n += r.path.equals(path) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void modulePageWithHtmlShowsItInTheWebViewAndHandsLinksAndDownloadsOn() throws Exception {
        ModulePageView view = openModulePage("About us");
        final BaseActivity act = ModulePageView.getActivity(view);
        WebView web = ModulePageView.getWebView(view);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, ModulePageView.getContentLayout(view).getVisibility());
        // The page's HTML goes in through loadDataWithBaseURL while the content layout stays
        // hidden.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("We serve the city"));

        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:first")); // no number opens nothing
        // The page takes over a tel: link and opens it as an ACTION_VIEW intent, not a dial
        // action.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:+861012345678"));
        Intent dial = shadowOf(act).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:+861012345678", dial.getDataString());
        // This local string hides the StubServer field for the rest of the method; it holds the
        // app's server_url resource.
        String server = act.getString(R.string.server_url);
        // A link to a page on the app's own server returns false, so the WebView loads it in
        // place.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server + "/page/more.html"));

        // A download first asks in a dialog. Accepting it leads, after an async step, to a started
        // intent whose data is the file's address.
        shadowOf(web).getDownloadListener().onDownloadStart(server + "/files/brochure.pdf", "", "", "application/pdf", 100);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertEquals(server + "/files/brochure.pdf", shadowOf(act).getNextStartedActivity().getDataString());
    }

    @Test
    public void modulePageWithoutHtmlDrawsItsActionsOnItsBackground() throws Exception {
        // Set before opening, an empty backgroundImageUrl leaves the content layout with the plain
        // colour 0xFFEEEEEE instead of a bitmap.
        modulePage("2").put("backgroundImageUrl", "");
        ModulePageView view = openModulePage("Services");
        BaseActivity act = ModulePageView.getActivity(view);
        LinearLayout content = ModulePageView.getContentLayout(view);
        assertEquals(View.GONE, ModulePageView.getWebView(view).getVisibility());
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(0xFFEEEEEE, ((ColorDrawable) content.getBackground()).getColor());

        // The first cell is the first child of the first row of cells, and its child 1 holds the
        // action's title.
        ViewGroup cell = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals("Notices", ((TextView) cell.getChildAt(1)).getText().toString());
        cell.performClick();
        assertEquals(1002, ((ActionItem) shadowOf(act).getNextStartedActivity().getSerializableExtra("ActionItem")).type);
    }

    @Test
    public void serverErrorOnOpeningShowsTheStatusWithItsAction() throws Exception {
        Intent alert = openFromMain("Members");
        // The "Members" page answers with an error status, so main starts a screen that carries
        // the status text as ReturnCode and the status's action as ActionItem.
        assertEquals("Please log in first", alert.getStringExtra("ReturnCode"));
        assertEquals(1014, ((ActionItem) alert.getSerializableExtra("ActionItem")).type);
    }

    @Test
    public void failedReloadOffersTheStatusActionsAndARetry() throws Exception {
        final ModulePageView view = openModulePage("Services");
        BaseActivity act = ModulePageView.getActivity(view);
        // Waits until the first load has finished, shown by its bitmap background, before the
        // server is changed, so only the reload sees loginRequired.
        TestServer.await(() -> ModulePageView.getContentLayout(view).getBackground() instanceof BitmapDrawable);

        modulePage("2").put("loginRequired", true);
        // Calling onDismiss on a new ModulePageReloadListener starts a reload of the page.
        new ModulePageReloadListener(view).onDismiss();
        TestServer.await(() -> statusDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please log in first", shadowOf(dialog).getTitle().toString());
        // The failed reload's dialog lists the status action first and the retry second; item 0
        // starts the action.
        assertEquals("Log in", shadowOf(dialog).getItems()[0].toString());
        assertEquals(act.getString(R.string.dialog_retry), shadowOf(dialog).getItems()[1].toString());
        shadowOf(dialog).clickOnItem(0);
        assertEquals(1014, ((ActionItem) shadowOf(act).getNextStartedActivity().getSerializableExtra("ActionItem")).type);

        // reset clears the latest dialog, so statusDialog cannot return the one just used.
        ShadowAlertDialog.reset();
        new ModulePageReloadListener(view).onDismiss();
        TestServer.await(() -> statusDialog() != null);
        // The login rule is lifted after the second failure shows but before the retry is picked,
        // so the retried request succeeds. The request count is read first, so exactly one new
        // ModulePage request is expected.
        modulePage("2").put("loginRequired", false);
        final int before = requests("/module/ModulePage");
        shadowOf(statusDialog()).clickOnItem(1);
        TestServer.await(() -> requests("/module/ModulePage") == before + 1 && !ModulePageView.isLoading(view));
        assertTrue(ModulePageView.getPageData(view).status.success);
    }

    @Test
    public void simpleListPagesItsRowsAndOpensTheirActions() throws Exception {
        Intent intent = openFromMain("Notices");
        BaseActivity act = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        final MListView view = (MListView) act.contentLayout.getChildAt(0);
        final XListView list = MListView.getListView(view);
        TestServer.await(() -> MListView.getItemAdapter(view) != null && list.getChildCount() > 1);
        // The first page holds 20 rows, and the second row's icon is hidden.
        assertEquals(20, MListView.getItemAdapter(view).getCount());
        View first = list.getChildAt(0);
        assertEquals("Notice 1", ((TextView) first.findViewById(R.id.mlist_item_title)).getText().toString());
        assertEquals("Posted on day 1", ((TextView) first.findViewById(R.id.mlist_item_info)).getText().toString());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.mlist_item_icon).getVisibility());

        // the footer row asks for page 2, the last one
        View footer = (View) list.findViewById(R.id.xlistview_footer_content).getParent().getParent();
        // The footer is the grandparent of xlistview_footer_content. Clicking it asks for page 2,
        // which adds 2 rows (20 + 2 = 22) and marks the list as being on its last page.
        footer.performClick();
        TestServer.await(() -> MListView.getItemAdapter(view).getCount() == 22 && list.isLastPage);
        // The newest logged request is the page fetch, with page=2 in its parameters.
        assertEquals("2", server.log.get(server.log.size() - 1).params.get("page"));

        // The first row's view, kept from before the second page loaded, still opens its action.
        first.performClick();
        TestServer.await(() -> shadowOf(act).peekNextStartedActivity() != null);
        assertTrue(shadowOf(act).getNextStartedActivity().hasExtra("ModulePage"));
    }

    @Test
    public void simpleListFailureToastsTheServersMessage() throws Exception {
        // Builds the list action by hand instead of from main: type 1002 with ListID 9. The server
        // answers that list with an error message, which the screen shows as a toast.
        ActionItem item = new ActionItem();
        item.type = 1002;
        item.actionParam = "&ListID=9";
        Intent intent = new Intent().putExtra("ActionItem", item);
        Robolectric.buildActivity(BaseActivity.class, intent).setup();
        TestServer.await(() -> "No such list".equals(ShadowToast.getTextOfLatestToast()));
    }
}
