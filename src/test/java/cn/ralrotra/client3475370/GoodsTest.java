/*
 * Tests for the shop's goods detail page and its comment lists against the StubServer, with a
 * login carried by a cookie. setUp installs a process-wide CookieManager once, empties it and
 * clears MyApplication's flags, so each test starts logged out. login(uid) then recreates the
 * session, cookie and flag that a shop login leaves. detail opens the page from main and waits for
 * its extra data and replies; buy presses the buy button until a screen starts. laidOut gives a
 * list a fixed size so its rows exist as children that the tests can click.
 */
package cn.ralrotra.client3475370;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.URI;

import cn.ralrotra.client3475370.view.WeShopCommentListView;
import cn.ralrotra.client3475370.view.WeShopDetailPageView;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ApiClient;
import unnamed.ReplyItem;
import unnamed.StatusResult;

@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // The default CookieHandler is static for the whole JVM, so it is set only when none
        // exists yet.
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(new CookieManager(null, java.net.CookiePolicy.ACCEPT_ALL));
        }
        ((CookieManager) CookieHandler.getDefault()).getCookieStore().removeAll();
        MyApplication.extraLoaded = false;
        MyApplication.loggedIn = false;
    }

    /** What the shop login leaves behind: the server's session for this user, its cookie, and the flag. */
    void login(int uid) throws Exception {
        MyApplication.loggedIn = true;
        // The server maps the session token to the user, for uid 1 "t1" → 1, and the cookie below
        // carries the same token.
        server.data.getJSONObject("shopUsers").getJSONObject("sessions").put("t" + uid, uid);
        HttpCookie cookie = new HttpCookie("wsuid", "t" + uid);
        // Path "/" sends the cookie with every request; version 0 makes it a plain name=value
        // cookie.
        cookie.setPath("/");
        cookie.setVersion(0);
        ((CookieManager) CookieHandler.getDefault()).getCookieStore().add(URI.create("http://127.0.0.1:18347/"), cookie);
    }

    static ListView laidOut(ListView list) {
        // Width is exactly 480 and height is UNSPECIFIED. Laying out 2000 pixels tall then creates
        // the visible rows, without which getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    static WeShopDetailPageView detail() throws Exception {
        WeShopDetailPageView page = (WeShopDetailPageView) ShopTest.fromMain("West Lake Longjing").contentLayout.getChildAt(0);
        // Both the extra data and the reply adapter load in the background; the page is usable
        // only when both are present.
        TestServer.await(() -> MyApplication.extraLoaded && WeShopDetailPageView.getReplyAdapter(page) != null);
        return page;
    }

    static ActionItem buy(WeShopDetailPageView page) throws Exception {
        BaseActivity act = WeShopDetailPageView.getActivity(page);
        // On a collapsed page the first click only expands it, and the second click starts the
        // next screen.
        if (WeShopDetailPageView.isCollapsed(page)) {
            page.findViewById(R.id.detail_buy).performClick();
            TestServer.await(() -> !WeShopDetailPageView.isCollapsed(page));
        }
        page.findViewById(R.id.detail_buy).performClick();
        TestServer.await(() -> shadowOf(act).peekNextStartedActivity() != null);
        // Peeking leaves the intent queued, so a later step can still take it.
        return (ActionItem) shadowOf(act).peekNextStartedActivity().getSerializableExtra("ActionItem");
    }

    @Test
    public void detailShowsTheGoodAndBuysWhenLoggedInElseAsksToLogIn() throws Exception {
        WeShopDetailPageView page = detail();
        assertEquals("West Lake Longjing 250g", ShopTest.text(page, R.id.detail_title));
        assertEquals("128.00", ShopTest.text(page, R.id.detail_price));
        assertEquals(3, WeShopDetailPageView.getGallery(page).getAdapter().getCount());
        assertEquals(2, ((Spinner) page.findViewById(R.id.sku_spinner)).getAdapter().getCount());
        assertEquals("Alice", ShopTest.text(page, R.id.seller_name));
        assertEquals("All comments", ShopTest.text(page, R.id.module_1));
        assertEquals(View.GONE, page.findViewById(R.id.module_3).getVisibility());
        assertEquals(3, WeShopDetailPageView.getReplyAdapter(page).getCount());
        // The shop name arrives later than the rest of the detail, so it is awaited separately.
        TestServer.await(() -> ShopTest.text(page, R.id.shop_name).equals("Tea House"));
        BaseActivity act = WeShopDetailPageView.getActivity(page);
        WeShopDetailPageView.getGallery(page).performItemClick(null, 1, 1);
        // Both the gallery and the pictures button pass the same three-picture list.
        assertEquals(3, shadowOf(act).getNextStartedActivity().getStringArrayExtra("piclist").length);
        page.findViewById(R.id.detail_pictures).performClick();
        assertEquals(3, shadowOf(act).getNextStartedActivity().getStringArrayExtra("piclist").length);
        page.findViewById(R.id.seller_avatar).performClick();
        assertTrue(ShopScreens.next(act).getIntent().hasExtra("HomePage"));
        page.findViewById(R.id.shop_button).performClick();
        assertTrue(ShopScreens.next(act).getIntent().hasExtra("ShopHomeIndex"));
        // Logged out, buying starts an action with the type the test expects for the login prompt.
        assertEquals(200004, buy(page).type);

        login(1);
        WeShopDetailPageView gift = detail();
        ((Spinner) gift.findViewById(R.id.sku_spinner)).setSelection(1);
        ActionItem order = buy(gift);
        assertEquals(230, order.type);
        // With the second SKU selected, the order parameters carry the item, the SKU ID and a
        // count of 1.
        assertEquals("itemId=101&SkuID=1012&BuyCount=1", order.actionParam);
        // the confirmation reads the SKU record that the detail named, at the detail's price
        android.app.Activity confirm = ShopScreens.next(WeShopDetailPageView.getActivity(gift));
        TestServer.await(() -> ShopScreens.text(confirm, R.id.order_sku_title).equals("West Lake Longjing 500g gift box"));
        assertEquals("Price: ¥128.00", ShopScreens.text(confirm, R.id.order_sku_price));
    }

    @Test
    public void aReplyToAUserIsPostedFirstAndDeletedByItsPoster() throws Exception {
        login(1);
        WeShopDetailPageView page = detail();
        ListView replies = laidOut(WeShopDetailPageView.getReplyListView(page));
        // The reply link on the second row prefills the input with "@" and that commenter's name,
        // and the content is appended after it.
        replies.getChildAt(1).findViewById(R.id.reply_link).performClick();
        assertEquals("@Jim:", WeShopDetailPageView.getReplyInput(page).getText().toString());
        WeShopDetailPageView.getReplyInput(page).append("welcome");
        page.findViewById(R.id.reply_send).performClick();
        // The new reply shows first, the server stores it with parentId 1, and the adapter count
        // stays 3.
        TestServer.await(() -> ((ReplyItem) replies.getAdapter().getItem(0)).content.equals("@Jim:welcome"));
        JSONArray comments = server.data.getJSONObject("goods").getJSONArray("comments");
        assertEquals(1, comments.getJSONObject(comments.length() - 1).getInt("parentId"));
        assertEquals(3, replies.getAdapter().getCount());

        // Deleting the poster's own reply drops the list to 2, and the server keeps 25 comments.
        laidOut(replies).getChildAt(0).findViewById(R.id.reply_delete).performClick();
        TestServer.await(() -> replies.getAdapter().getCount() == 2);
        assertEquals(25, comments.length());
    }

    @Test
    public void shopCommentsArePagedAndApproved() throws Exception {
        BaseActivity act = ShopTest.fromMain("Tea House comments");
        WeShopCommentListView view = (WeShopCommentListView) act.contentLayout.getChildAt(0);
        TestServer.await(() -> WeShopCommentListView.getAdapter(view) != null);
        ListView list = laidOut(WeShopCommentListView.getListView(view));
        // The first page holds 20 comments, newest first.
        assertEquals(20, WeShopCommentListView.getComments(view).size());
        View row = list.getChildAt(0);
        assertEquals("Tea House visit 22: lovely tea", ShopTest.text(row, R.id.shop_comment_text));
        assertEquals("2026-03-22 15:00", ShopTest.text(row, R.id.shop_user_time));
        // On others' comments the count and reply views are hidden.
        assertEquals(View.GONE, row.findViewById(R.id.shop_comment_count).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.shop_comment_reply).getVisibility()); // with the reply icon
        assertEquals("Write a comment", WeShopCommentListView.getCommentInput(view).getHint().toString());

        ConnectivityManager network = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, tapping approve is expected to do nothing: no progress dialog is
        // shown.
        shadowOf(network).setActiveNetworkInfo(null);
        row.findViewById(R.id.shop_status_container).performClick(); // offline nothing runs, so nothing shows
        assertFalse(WeShopCommentListView.getDialog(view).isShowing());
        shadowOf(network).setActiveNetworkInfo(online);
        row.findViewById(R.id.shop_status_container).performClick();
        // Back online, the same tap is expected to raise the shown count to "Approve 2".
        TestServer.await(() -> ShopTest.text(row, R.id.shop_comment_status).equals("Approve 2"));

        WeShopCommentListView.getListView(view).loadMore();
        // The next page brings the total to 22.
        TestServer.await(() -> WeShopCommentListView.getComments(view).size() == 22);

        WeShopCommentListView.getFilterButton(view).performClick(); // one's own comments need a login
        // Logged out, the filter closes its dialog without replacing the list, so the count stays
        // 22.
        TestServer.await(() -> !WeShopCommentListView.getDialog(view).isShowing());
        assertEquals(22, WeShopCommentListView.getComments(view).size());
    }

    @Test
    public void ownCommentsAreFilteredPostedAndDeletedButNotOthers() throws Exception {
        login(1);
        BaseActivity act = ShopTest.fromMain("Tea House comments");
        WeShopCommentListView view = (WeShopCommentListView) act.contentLayout.getChildAt(0);
        TestServer.await(() -> WeShopCommentListView.getAdapter(view) != null);
        WeShopCommentListView.getFilterButton(view).performClick();
        TestServer.await(() -> WeShopCommentListView.getComments(view).size() == 7);
        // The filter request carries self=1 and is expected to return 7 comments.
        assertTrue(server.log.get(server.log.size() - 1).param("self", "").equals("1"));

        WeShopCommentListView.getCommentInput(view).setText("Nice place");
        view.findViewById(R.id.comment_send).performClick();
        TestServer.await(() -> ((ReplyItem) WeShopCommentListView.getComments(view).get(0)).content.equals("Nice place"));

        // In the own-comments list, a click on the first row's count view is expected to delete
        // it, taking the list from 8 back to 7.
        laidOut(WeShopCommentListView.getListView(view)).getChildAt(0).findViewById(R.id.shop_comment_count).performClick();
        TestServer.await(() -> WeShopCommentListView.getComments(view).size() == 7);

        ListView list = laidOut(WeShopCommentListView.getListView(view));
        list.getChildAt(0).findViewById(R.id.shop_comment_count).performClick();
        // The list is scrolled and resized to 100 pixels tall so that the row leaves view before
        // its fade ends. The removal must still complete, leaving 6 rows.
        list.setSelection(6); // the row scrolls out of view before its fade
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 100);
        TestServer.await(() -> WeShopCommentListView.getComments(view).size() == 6);

        // Deleting comment 4 directly through ApiClient is refused with this message, because it
        // belongs to another user.
        StatusResult others = ApiClient.deleteReply(act, 4);
        assertFalse(others.success);
        assertEquals("You can only delete your own comments", others.message);
    }
}
