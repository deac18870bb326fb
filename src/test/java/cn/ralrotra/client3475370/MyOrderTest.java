/*
 * Runs the shop's order flows under Robolectric with user 1 logged in: placing an order from the
 * cart, the my-orders list and its paging, an order's detail and parcel tracking, confirming
 * receipt with a review and pictures, reviewing a received order, and raising a dispute.
 * PhoneMedia answers media store queries with the rows of the static pictures cursor, which
 * phonePictures fills with files in the cache directory. Screens are reached through the
 * ShopScreens helpers such as fromMain and next, and results are handed back with giveResult, so
 * each step works on the activity the step before started. Tests that swap a server route call
 * MyOrderRoutes.register afterwards to get the usual answers back.
 */
package cn.ralrotra.client3475370;

import static cn.ralrotra.client3475370.ShopScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import cn.ralrotra.client3475370.view.WeShopEvaluationView;
import cn.ralrotra.client3475370.view.WeShopMyOrderView;
import stubserver.MyOrderRoutes;
import stubserver.StubServer;
import unnamed.AlbumItem;
import unnamed.ShopUser;

@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {
    private StubServer server;
    /** The pictures on the phone, as the media store lists them: [path, album]. */
    static MatrixCursor pictures;

    /** The phone's media store, with the pictures above. */
    public static class PhoneMedia extends ContentProvider {
        /**
         * Returning true reports that the provider loaded.
         */
        public boolean onCreate() {
            return true;
        }

        /**
         * Copies every row of pictures into a new cursor with the caller's projection, taking
         * columns 0 and 1 (path, then album). MatrixCursor.addRow needs one value per column, so a
         * projection of any other length fails. The selection, args and sort are ignored, and each
         * query gets its own cursor, separate from pictures.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor copy = new MatrixCursor(projection);
            for (pictures.moveToFirst(); !pictures.isAfterLast(); pictures.moveToNext()) {
                copy.addRow(new Object[] {pictures.getString(0), pictures.getString(1)});
            }
            return copy;
        }

        public String getType(Uri uri) {
            // Every URI reports the type image/png.
            return "image/png";
        }

        /**
         * Writes are not supported: insert returns null, and delete and update report no rows
         * changed.
         */
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // the shop's phone login has been made: user 1
        ShopUser user = new ShopUser();
        user.userId = 1;
        // Sets the static userInfo; tearDown sets it back to null so it does not carry over to
        // other tests.
        MyApplication.userInfo = user;
        // Each test gets a new, empty cursor with the media store's path and album columns, which
        // phonePictures then adds to.
        pictures = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME});
        // Registers PhoneMedia under the media store authority, so queries to MediaStore URIs in
        // this test reach it.
        Robolectric.buildContentProvider(PhoneMedia.class).create(MediaStore.AUTHORITY);
    }

    @After
    public void tearDown() throws Exception {
        MyApplication.userInfo = null;
        // Puts the order routes back after tests that replaced one with server.route.
        MyOrderRoutes.register(server);
    }

    JSONObject order(long id) throws Exception {
        // Searches only the "earlier" orders by id. Orders placed during a test go to "list" and
        // are not found here, and an unknown id gives null.
        JSONArray earlier = server.data.getJSONObject("orders").getJSONArray("earlier");
        for (int i = 0; i < earlier.length(); i++) {
            if (earlier.getJSONObject(i).getLong("id") == id) {
                return earlier.getJSONObject(i);
            }
        }
        return null;
    }

    static WeShopMyOrderView orders(BaseActivity act) {
        return (WeShopMyOrderView) act.contentLayout.getChildAt(0);
    }

    static ListView list(BaseActivity act) {
        return WeShopMyOrderView.getListView(orders(act));
    }

    /** My orders, from main, with its first page. */
    static BaseActivity myOrders() throws Exception {
        BaseActivity act = (BaseActivity) fromMain("My orders");
        // Waits for the first page of 20 orders and for the list's adapter, since both arrive
        // after the async load.
        TestServer.await(() -> WeShopMyOrderView.getOrderList(orders(act)).size() == 20 && list(act).getAdapter() != null);
        return act;
    }

    static String rowText(BaseActivity act, int row, int id) {
        // Builds a fresh row view from the adapter with no convertView, so rows that are off
        // screen can be read too.
        return ((TextView) list(act).getAdapter().getView(row, null, list(act)).findViewById(id)).getText().toString();
    }

    @Test
    public void anOrderPlacedByTheCartShowsInMyOrdersWithTheNextPage() throws Exception {
        Activity cart = fromMain("My cart");
        TestServer.await(() -> ((ListView) cart.findViewById(R.id.cart_list)).getAdapter() != null);
        cart.findViewById(R.id.cart_settle).performClick();
        Activity checkout = next(cart);
        // Waits for the checkout total to load before submitting the order.
        TestServer.await(() -> text(checkout, R.id.order_cart_total).equals("Total: ¥177.50"));
        checkout.findViewById(R.id.order_cart_submit).performClick();
        Activity pay = next(checkout);
        // the tea order is charged what the confirmation showed: 131 + 8, no shop discount
        assertEquals("139.00", server.data.getJSONObject("orders").getJSONArray("list").getJSONObject(1).getString("total"));
        // Paying later asks for confirmation, and the positive button leads to the bought screen.
        pay.findViewById(R.id.pay_later).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        BaseActivity bought = (BaseActivity) next(pay);
        // The bought screen shows the unpaid message above my orders, which loads its own first
        // page.
        assertEquals(200003, bought.actionItem.type);
        assertEquals(bought.getString(R.string.order_bought_unpaid), text(bought, R.id.order_bought));
        TestServer.await(() -> WeShopMyOrderView.getOrderList(orders(bought)).size() == 20 && list(bought).getAdapter() != null);
        // Row 0 is the basket order, dated today, waiting for payment and offering Pay; row 1 is
        // the tea order with two goods.
        assertEquals("Bamboo basket", rowText(bought, 0, R.id.OrderTitle));
        assertEquals("Bamboo Crafts", rowText(bought, 0, R.id.AddressInfo));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), rowText(bought, 0, R.id.OrderDate));
        assertEquals("Waiting for payment", rowText(bought, 0, R.id.OrderStatus));
        assertEquals("1 goods", rowText(bought, 0, R.id.OrderNum));
        assertEquals("Pay", rowText(bought, 0, R.id.GoHome));
        assertEquals("Longjing tea 250 g and 1 more", rowText(bought, 1, R.id.OrderTitle));
        assertEquals("2 goods", rowText(bought, 1, R.id.OrderNum));

        // the list's end asks for the next page: refused, then asked again, the 4 oldest
        server.route("/weshop/order/WsOrderList", r -> StubServer.fail("Orders are busy"));
        // onScroll(list, 15, 5, 20): the first visible row 15 plus 5 visible rows reaches the
        // total of 20, so the view asks for the next page. The replaced route refuses with "Orders
        // are busy", which shows in a dialog.
        orders(bought).onScroll(list(bought), 15, 5, 20);
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Orders are busy".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        MyOrderRoutes.register(server);
        // With the routes back, the same scroll loads 4 more orders (20 + 4 = 24), and the date of
        // the last row, 23, is checked.
        orders(bought).onScroll(list(bought), 15, 5, 20);
        TestServer.await(() -> WeShopMyOrderView.getOrderList(orders(bought)).size() == 24);
        assertEquals("2026-11-10", rowText(bought, 23, R.id.OrderDate));

        // The home button returns to main with FLAG_ACTIVITY_CLEAR_TOP, so the screens above main
        // are dropped.
        bought.findViewById(R.id.order_home).performClick();
        Intent home = shadowOf(bought).getNextStartedActivity();
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void theDetailShowsTheGoodsThenTheReceiverAndTheShop() throws Exception {
        BaseActivity mine = myOrders();
        // Clicking row 1 opens that order's detail, a ListView of three rows: the goods are in row
        // 0, and the receiver and shop are in row 2.
        list(mine).getAdapter().getView(1, null, list(mine)).performClick();
        BaseActivity detail = (BaseActivity) next(mine);
        ListView rows = (ListView) detail.contentLayout.getChildAt(0);
        TestServer.await(() -> rows.getAdapter() != null);
        assertEquals(3, rows.getAdapter().getCount());
        View tea = rows.getAdapter().getView(0, null, rows);
        assertEquals("Longjing tea 250 g", ((TextView) tea.findViewById(R.id.order_product_name)).getText().toString());
        assertEquals("250 g tin", ((TextView) tea.findViewById(R.id.order_product_spec)).getText().toString());
        assertEquals("¥58.00", ((TextView) tea.findViewById(R.id.coupon_subtitle)).getText().toString());
        assertEquals("Count: 1", ((TextView) tea.findViewById(R.id.order_product_amount)).getText().toString());
        TextView confirm = (TextView) tea.findViewById(R.id.order_product_action1);
        assertEquals("Confirm receipt", confirm.getText().toString());
        // An actionable label uses white text, 0xFFFFFFFF, and the second action is hidden.
        assertEquals(0xFFFFFFFF, confirm.getCurrentTextColor());
        assertEquals(View.GONE, tea.findViewById(R.id.order_product_action2).getVisibility());
        View shop = rows.getAdapter().getView(2, null, rows);
        assertEquals("Li Lei", ((TextView) shop.findViewById(R.id.order_receiver_name)).getText().toString());
        assertEquals("Guangdong Shenzhen Nanshan 1 Keji Road", ((TextView) shop.findViewById(R.id.order_receiver_address)).getText().toString());
        assertEquals("Green Tea House", ((TextView) shop.findViewById(R.id.order_shop_store)).getText().toString());
        assertEquals("10 off over 100", ((TextView) shop.findViewById(R.id.order_shop_activity)).getText().toString());

        // a reviewed order's goods show their state label (type 244) apart
        list(mine).getAdapter().getView(3, null, list(mine)).performClick();
        BaseActivity reviewed = (BaseActivity) next(mine);
        ListView goods = (ListView) reviewed.contentLayout.getChildAt(0);
        TestServer.await(() -> goods.getAdapter() != null);
        TextView label = (TextView) goods.getAdapter().getView(0, null, goods).findViewById(R.id.order_product_action1);
        assertEquals("Reviewed", label.getText().toString());
        // The state label uses the form_counter colour instead of white.
        assertEquals(reviewed.getResources().getColor(R.color.form_counter), label.getCurrentTextColor());
    }

    @Test
    public void aParcelShowsItsTrackingSteps() throws Exception {
        BaseActivity mine = myOrders();
        // Row 1 holds the shipped order 999, whose GoHome button reads "Logistics" and opens
        // tracking.
        assertEquals("Logistics", rowText(mine, 1, R.id.GoHome));
        list(mine).getAdapter().getView(1, null, list(mine)).findViewById(R.id.GoHome).performClick();
        BaseActivity logistic = (BaseActivity) next(mine);
        android.widget.LinearLayout tabs = (android.widget.LinearLayout) logistic.findViewById(R.id.logistic_tabs);
        android.widget.LinearLayout steps = (android.widget.LinearLayout) logistic.findViewById(R.id.logistic_steps);
        // The tabs and steps load together: two parcels, the first with three steps.
        TestServer.await(() -> tabs.getChildCount() == 2 && steps.getChildCount() == 3);
        assertEquals("SF Express SF10009991", text(logistic, R.id.logistic_parcel));

        // The second tab switches to the other parcel, which has two steps; each step's text ends
        // with its description.
        tabs.getChildAt(1).performClick();
        TestServer.await(() -> steps.getChildCount() == 2);
        assertEquals("ZTO Express ZT20009992", text(logistic, R.id.logistic_parcel));
        assertTrue(((TextView) steps.getChildAt(0)).getText().toString().endsWith("Picked up by the courier in Hangzhou"));
    }

    /** Writes n pictures into the phone's "Camera" album. */
    static void phonePictures(int n) throws Exception {
        // The files go into a DCIM folder in the cache directory. Each p<i>.png holds 100 + i
        // bytes, so p1 is 101 bytes and p3 is 103, which lets the sizes saved on the server tell
        // which pictures were sent.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM");
        dir.mkdirs();
        for (int i = 1; i <= n; i++) {
            File file = new File(dir, "p" + i + ".png");
            FileOutputStream out = new FileOutputStream(file);
            out.write(new byte[100 + i]);
            out.close();
            // Each file also becomes a row of the media store cursor, in the "Camera" album.
            pictures.addRow(new Object[] {file.getPath(), "Camera"});
        }
    }

    /** Confirm receipt of order 999, through its row's second action. */
    static BaseActivity confirmReceipt(BaseActivity mine) throws Exception {
        // Row 1 holds order 999. Its RebootBuy button asks "Confirm receipt?", and the positive
        // answer opens the review screen.
        list(mine).getAdapter().getView(1, null, list(mine)).findViewById(R.id.RebootBuy).performClick();
        assertEquals("Confirm receipt?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return (BaseActivity) next(mine);
    }

    /** In the picker that the review opens, checks the album's pictures of these cells. */
    static BaseActivity pick(BaseActivity review, int... cells) throws Exception {
        // The add-picture button opens the picker, and each cell view the adapter makes is clicked
        // in turn. Cell i holds picture p<i>, as the size check in the two-picture review shows.
        review.findViewById(R.id.evaluation_add_pic).performClick();
        BaseActivity picker = (BaseActivity) next(review);
        GridView gallery = (GridView) picker.findViewById(R.id.album_gallery);
        for (int cell : cells) {
            gallery.getAdapter().getView(cell, null, gallery).performClick();
        }
        return picker;
    }

    @Test
    public void aReviewWithTwoPicturesConfirmsReceipt() throws Exception {
        phonePictures(3);
        BaseActivity mine = myOrders();
        BaseActivity review = confirmReceipt(mine);
        // my orders and the review stay in history for their results
        assertEquals(0, (mine.getIntent().getFlags() | review.getIntent().getFlags()) & Intent.FLAG_ACTIVITY_NO_HISTORY);
        BaseActivity picker = pick(review, 1, 3);
        // Two picks out of a limit of nine.
        assertEquals("2/9", text(picker, R.id.album_count));
        // Idling lets the selected grid lay out, so a picked row is at least 30 pixels high and
        // the grid is at least as tall as that row.
        shadowOf(Looper.getMainLooper()).idle();
        GridView picked = (GridView) picker.findViewById(R.id.album_selected);
        assertTrue(picked.getChildAt(1).getHeight() >= 30 && picked.getHeight() >= picked.getChildAt(1).getHeight());
        picker.findViewById(R.id.album_ok).performClick();
        // OK sets the picker's result to 50000, which giveResult hands back to the review.
        assertEquals(50000, shadowOf(picker).getResultCode());
        giveResult(review, picker);

        WeShopEvaluationView view = (WeShopEvaluationView) review.contentLayout.getChildAt(0);
        assertEquals(View.VISIBLE, review.findViewById(R.id.evaluation_pic_grid).getVisibility());
        // Each picked picture uploads in the background, so the test waits until both report
        // progress 100 before submitting.
        TestServer.await(() -> ((AlbumItem) WeShopEvaluationView.getSelectedPics(view).get(0)).progress == 100
                && ((AlbumItem) WeShopEvaluationView.getSelectedPics(view).get(1)).progress == 100);
        type(review, R.id.evaluation_comment, "Fresh tea, well packed");
        // "Fresh tea, well packed" is 22 characters and 118 remain, so the counter counts down
        // from 140.
        assertEquals("118 characters left", text(review, R.id.evaluation_count));
        review.findViewById(R.id.evaluation_submit).performClick();
        TestServer.await(() -> review.isFinishing());
        assertEquals(60235, shadowOf(review).getResultCode());

        // The server now holds order 999 as received, with the comment and both pictures. The
        // saved sizes sum to 101 + 103 = 204, so p1 and p3 were sent.
        JSONObject confirmed = order(999);
        assertEquals("received", confirmed.getString("state"));
        assertEquals("Fresh tea, well packed", confirmed.getJSONObject("review").getString("msg"));
        assertEquals(2, confirmed.getJSONObject("review").getJSONArray("pictures").length());
        JSONArray kept = server.data.getJSONObject("orders").getJSONArray("pictures");
        assertEquals(101 + 103, kept.getJSONObject(0).getInt("size") + kept.getJSONObject(1).getInt("size"));

        // back in my orders, the list reloads
        giveResult(mine, review);
        // The first page of 20 is already present before the reload, so the wait also needs row 1
        // to turn "Received".
        TestServer.await(() -> WeShopMyOrderView.getOrderList(orders(mine)).size() == 20 && list(mine).getAdapter() != null
                && rowText(mine, 1, R.id.OrderStatus).equals("Received"));
        // A received order's second button becomes Review.
        assertEquals("Review", rowText(mine, 1, R.id.RebootBuy));
    }

    @Test
    public void anEmptyReviewIsRefused() throws Exception {
        BaseActivity review = confirmReceipt(myOrders());
        // Recording the log size shows that the empty submit sends nothing: the count is unchanged
        // and order 999 is still shipped.
        int asked = server.log.size();
        review.findViewById(R.id.evaluation_submit).performClick();
        assertEquals(review.getString(R.string.evaluation_cannot_submit), ShadowToast.getTextOfLatestToast());
        assertEquals(asked, server.log.size());
        assertEquals("shipped", order(999).getString("state"));
    }

    @Test
    public void theTenthPictureIsRefused() throws Exception {
        // Ten pictures fill cells 1 to 10 and all ten are clicked, but the count stops at 9/9, the
        // limit hint animates, and cell 10 shows no selection mark.
        phonePictures(10);
        BaseActivity picker = pick(confirmReceipt(myOrders()), 1, 2, 3, 4, 5, 6, 7, 8, 9, 10);
        assertEquals("9/9", text(picker, R.id.album_count));
        assertNotNull(picker.findViewById(R.id.album_limit_hint).getAnimation());
        GridView gallery = (GridView) picker.findViewById(R.id.album_gallery);
        assertEquals("", ((TextView) gallery.getAdapter().getView(10, null, gallery).findViewById(R.id.album_gallery_mark)).getText().toString());
    }

    @Test
    public void aReviewOfAReceivedOrderGoesThroughTheApi() throws Exception {
        BaseActivity mine = myOrders();
        // Row 2 holds order 998, which is already received, so its second button offers Review
        // directly; after the confirmation the review needs only text.
        assertEquals("Review", rowText(mine, 2, R.id.RebootBuy));
        list(mine).getAdapter().getView(2, null, list(mine)).findViewById(R.id.RebootBuy).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        BaseActivity review = (BaseActivity) next(mine);
        type(review, R.id.evaluation_comment, "Good");
        review.findViewById(R.id.evaluation_submit).performClick();
        TestServer.await(() -> review.isFinishing());
        // This path finishes with result 222 rather than the 60235 of confirming with a review,
        // and it marks order 998 reviewed.
        assertEquals(222, shadowOf(review).getResultCode());
        assertEquals("reviewed", order(998).getString("state"));
    }

    @Test
    public void aDisputeMarksThePaidOrder() throws Exception {
        BaseActivity mine = myOrders();
        // Row 4 holds order 996, paid and waiting for shipment; its GoHome button opens the
        // dispute screen.
        assertEquals("Paid, waiting for shipment", rowText(mine, 4, R.id.OrderStatus));
        list(mine).getAdapter().getView(4, null, list(mine)).findViewById(R.id.GoHome).performClick();
        Activity argue = next(mine);
        // An empty message is refused with a toast and the screen stays open.
        argue.findViewById(R.id.argue_submit).performClick();
        TestServer.await(() -> "Please say what went wrong".equals(ShadowToast.getTextOfLatestToast()));
        type(argue, R.id.argue_message, "It has not come in three weeks");
        // no answer: the progress closes and the failure shows
        server.route("/weshop/order/WsOrderArgue", r -> {
            throw new Exception("server down");
        });
        argue.findViewById(R.id.argue_submit).performClick();
        TestServer.await(() -> argue.getString(R.string.load_failed).equals(ShadowToast.getTextOfLatestToast())
                && !WeShopArgueActivity.getProgressDialog((WeShopArgueActivity) argue).isShowing());
        // With the normal routes back, the same message goes through: the screen finishes with
        // 60235, and order 996 is disputed with the message stored.
        MyOrderRoutes.register(server);
        argue.findViewById(R.id.argue_submit).performClick();
        TestServer.await(() -> argue.isFinishing());
        assertEquals(60235, shadowOf(argue).getResultCode());
        assertEquals("disputed", order(996).getString("state"));
        assertEquals("It has not come in three weeks", order(996).getString("argue"));

        // Handing the result back reloads my orders, and row 4 turns "In dispute".
        giveResult(mine, argue);
        TestServer.await(() -> list(mine).getAdapter() != null && WeShopMyOrderView.getOrderList(orders(mine)).size() == 20
                && rowText(mine, 4, R.id.OrderStatus).equals("In dispute"));
    }
}
