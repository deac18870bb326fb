/*
 * Tests for the coupon screen against the StubServer. They cover opening it from the main screen's
 * root list as a user does, paging, the empty view, redeeming a code through the code dialog, and
 * accepting or rejecting offered coupons. The screen's state is read through MyCouponActivity's
 * static accessors, and TestServer.await waits for the background loads. Each change a request
 * makes is checked in the server's data under coupons.users.guest. redeem fills and confirms the
 * code dialog but does not wait, so each caller awaits the toast or dialog it expects.
 */
package cn.ralrotra.client3475370;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.CouponItem;

@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    /** My coupons, opened from main's root action as a user does. */
    private MyCouponActivity open() throws Exception {
        // The root list fills from the server in the background; a child count above 1 is taken as
        // loaded. Every row titled "My coupons" is clicked.
        main page = Robolectric.buildActivity(main.class).setup().get();
        TestServer.await(() -> StartTest.rootList(page).getChildCount() > 1);
        for (int i = 0; i < StartTest.rootList(page).getChildCount(); i++) {
            View row = StartTest.rootList(page).getChildAt(i);
            if (((TextView) row.findViewById(R.id.root_item_title)).getText().toString().equals("My coupons")) {
                row.performClick();
            }
        }
        // Robolectric only records the started intent, so the coupon screen is built from that
        // intent by hand.
        Intent intent = shadowOf(page).getNextStartedActivityForResult().intent;
        MyCouponActivity act = Robolectric.buildActivity(MyCouponActivity.class, intent).setup().get();
        // Waiting for both the coupon list and the adapter, so that callers can read rows and
        // build views right away.
        TestServer.await(() -> MyCouponActivity.getCoupons(act) != null && MyCouponActivity.getListView(act).getAdapter() != null);
        return act;
    }

    private static CouponItem row(MyCouponActivity act, int i) {
        return (CouponItem) MyCouponActivity.getCoupons(act).get(i);
    }

    @Test
    public void couponsAreListedPagedAndOpenTheirAction() throws Exception {
        MyCouponActivity act = open();
        assertEquals("Coupon 1", row(act, 0).title);
        // loadMore asks for the next page; after it the list is expected to hold 24 coupons and to
        // mark itself as the last page.
        MyCouponActivity.getListView(act).loadMore();
        TestServer.await(() -> MyCouponActivity.getCoupons(act).size() == 24 && MyCouponActivity.getListView(act).isLastPage);
        assertEquals("Coupon 22", row(act, 23).title);

        // Clicking position 1 is expected to start a screen carrying the row's ActionItem, with
        // the type the server gave that coupon.
        MyCouponActivity.getListView(act).performItemClick(null, 1, 1);
        TestServer.await(() -> shadowOf(act).peekNextStartedActivityForResult() != null);
        ActionItem opened = (ActionItem) shadowOf(act).getNextStartedActivityForResult().intent.getSerializableExtra("ActionItem");
        assertEquals(200010, opened.type);
    }

    @Test
    public void noCouponsShowsTheEmptyView() throws Exception {
        // Both the owned and the offered arrays are emptied before the screen is built, so its
        // first load returns no coupons at all.
        server.data.getJSONObject("coupons").getJSONObject("users").getJSONObject("guest")
                .put("owned", new org.json.JSONArray()).put("offers", new org.json.JSONArray());
        // Built directly rather than through main, since only the empty result matters here.
        MyCouponActivity act = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        TestServer.await(() -> MyCouponActivity.getEmptyView(act).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, MyCouponActivity.getListView(act).getVisibility());
    }

    @Test
    public void aCodeGivesItsCouponOnce() throws Exception {
        MyCouponActivity act = open();
        // A valid code opens a dialog with the drawn coupon's title. Its OK button reloads the
        // list, and the server appends the coupon to owned at index 22, after the 22 that were
        // already there.
        redeem(act, "WELCOME10");
        TestServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.coupon_drawn_title) != null);
        Dialog drawn = ShadowDialog.getLatestDialog();
        assertEquals("Welcome coupon", ((TextView) drawn.findViewById(R.id.coupon_drawn_title)).getText().toString());
        drawn.findViewById(R.id.coupon_drawn_ok).performClick();
        TestServer.await(() -> MyCouponActivity.getListResponse(act) != null);
        JSONObject guest = server.data.getJSONObject("coupons").getJSONObject("users").getJSONObject("guest");
        assertEquals("Welcome coupon", guest.getJSONArray("owned").getJSONObject(22).getString("title"));

        // The same code a second time is refused with a toast, and no coupon is drawn.
        redeem(act, "WELCOME10");
        TestServer.await(() -> "This coupon code has been used".equals(ShadowToast.getTextOfLatestToast()));

        // no answer: the progress closes and the failure shows
        server.data.getJSONObject("coupons").remove("codes");
        redeem(act, "WELCOME10");
        TestServer.await(() -> act.getString(R.string.load_failed).equals(ShadowToast.getTextOfLatestToast())
                && !MyCouponActivity.getProgressDialog(act).isShowing());
    }

    @Test
    public void anEmptyCodeSendsNothing() throws Exception {
        MyCouponActivity act = open();
        // An empty code must send no request and must not show the progress dialog.
        int asked = server.log.size();
        redeem(act, "");
        assertEquals(asked, server.log.size());
        assertFalse(MyCouponActivity.getProgressDialog(act).isShowing());
    }

    @Test
    public void offersAreAcceptedOrRejected() throws Exception {
        MyCouponActivity act = open();
        assertEquals(901, row(act, 20).couponId);
        ListAdapter adapter = MyCouponActivity.getListView(act).getAdapter();
        // Adapter position 21 is used for the offer that sits at list index 20, whose couponId is
        // 901.
        View offerA = adapter.getView(21, null, MyCouponActivity.getListView(act));
        offerA.findViewById(R.id.coupon_first_button).performClick();
        // Accepting removes the offer from the list, leaving 21 rows, and moves the next offer
        // (902) into index 20.
        TestServer.await(() -> MyCouponActivity.getCoupons(act).size() == 21 && row(act, 20).couponId == 902);
        View offerB = MyCouponActivity.getListView(act).getAdapter().getView(21, null, MyCouponActivity.getListView(act));
        offerB.findViewById(R.id.coupon_second_button).performClick();
        TestServer.await(() -> MyCouponActivity.getCoupons(act).size() == 20);
        JSONObject guest = server.data.getJSONObject("coupons").getJSONObject("users").getJSONObject("guest");
        // One offer accepted and one rejected: owned grows from 22 to 23, offers drops to 0, and
        // the accepted one is appended last.
        assertEquals(23, guest.getJSONArray("owned").length());
        assertEquals(0, guest.getJSONArray("offers").length());
        assertEquals("Offered coupon A", guest.getJSONArray("owned").getJSONObject(22).getString("title"));
    }

    private static void redeem(MyCouponActivity act, String code) {
        // The dialog is read through ShadowDialog right after it is shown, so it must be the
        // latest dialog.
        act.showCodeDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.coupon_code_input)).setText(code);
        dialog.findViewById(R.id.coupon_code_ok).performClick();
    }
}
