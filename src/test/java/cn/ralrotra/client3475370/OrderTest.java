/*
 * Drives the shop's order and payment screens under Robolectric against a StubServer started
 * before each test. Each test checks the totals shown on screen and what the server records. Each
 * test opens a screen through fromMain, clicks its views, and waits with TestServer.await for the
 * asynchronous loads. It then reads server.data and server.log to see what was sent. Screens hand
 * off through next, and results come back through giveResult, so the steps must follow the order
 * in which the screens open. PaymentProcessor.orderInfo and answer are static fields that outlive
 * one test, so a test that replaces answer puts it back in a finally block.
 */
package cn.ralrotra.client3475370;

import static cn.ralrotra.client3475370.ShopScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3475370.component.MyRange;
import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.PaymentProcessor;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * Set in setUp before every test. Its data object holds the server's state, which the tests
     * read and change directly, and its log records each request in order.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    /**
     * The tests read index 0 as the existing unpaid order used by the payment tests, and index 1
     * onward as the orders they place themselves.
     */
    JSONArray orders() throws Exception {
        return server.data.getJSONObject("orders").getJSONArray("list");
    }

    /**
     * The latest alert is read without a null check, so callers first wait until an alert is
     * shown.
     */
    static String alertMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void cartToCheckoutWithFreightForTwoShopsAndACoupon() throws Exception {
        Activity cart = fromMain("My cart");
        ListView lines = (ListView) cart.findViewById(R.id.cart_list);
        // The cart list fills only after the server answers, so the total is read once an adapter
        // exists.
        TestServer.await(() -> lines.getAdapter() != null);
        assertEquals("Checked: ¥163.50", text(cart, R.id.cart_total));
        lines.getAdapter().getView(1, null, lines).findViewById(R.id.cart_item_check).performClick();
        // Unchecking row 1 drops its line from the checked total, so that line is worth 163.50 -
        // 148.50 = 15.00.
        assertEquals("Checked: ¥148.50", text(cart, R.id.cart_total));
        cart.findViewById(R.id.cart_settle).performClick();
        Activity checkout = next(cart);
        // Only the cart lines still checked, ids 1 and 3, travel to checkout in the action
        // parameter.
        assertEquals("&cartId=1,3", ((BaseActivity) checkout).actionItem.actionParam);

        // Li Lei in Shenzhen: freight 8 + 6
        TestServer.await(() -> text(checkout, R.id.order_cart_total).equals("Total: ¥162.50"));
        ListView shops = (ListView) checkout.findViewById(R.id.order_cart_shops);
        // Checkout shows one row per shop. The total awaited above is 148.50 for the goods plus 8
        // and 6 freight, which makes 162.50.
        assertEquals(2, shops.getAdapter().getCount());
        LinearLayout teaShop = (LinearLayout) shops.getAdapter().getView(0, null, shops);
        assertEquals("8.00", ((TextView) teaShop.findViewById(R.id.order_shop_freight_value)).getText().toString());
        ((CheckBox) ((LinearLayout) teaShop.findViewById(R.id.order_shop_coupons)).getChildAt(0)).performClick();
        // Ticking the tea shop's first coupon takes 20 off, so 162.50 becomes 142.50.
        assertEquals("Total: ¥142.50", text(checkout, R.id.order_cart_total));
        ((EditText) shops.getAdapter().getView(1, null, shops).findViewById(R.id.order_shop_comment)).setText("Please pack it well");

        // another receiver, in Beijing: freight 12 + 6, counted once
        checkout.findViewById(R.id.order_cart_receiver).performClick();
        Activity chooser = next(checkout);
        // The test waits for both saved addresses before tapping row 1, the second receiver.
        TestServer.await(() -> AddressTest.list(chooser).getAdapter().getCount() == 2);
        tapRow(AddressTest.list(chooser), 1);
        // giveResult hands the chooser's result back to checkout, which then reloads the freight
        // for the new address.
        giveResult(checkout, chooser);
        // Freight rises from 8 + 6 to 12 + 6 while the coupon stays applied, so 142.50 - 14 + 18 =
        // 146.50.
        TestServer.await(() -> text(checkout, R.id.order_cart_total).equals("Total: ¥146.50"));

        checkout.findViewById(R.id.order_cart_submit).performClick();
        Activity pay = next(checkout);
        // Submitting sets result code 10009 on checkout and opens payment with one trade id per
        // shop, joined by commas.
        assertEquals(10009, shadowOf(checkout).getResultCode());
        assertEquals("1001,1002", pay.getIntent().getStringExtra("TIDs"));
        // Orders 1 and 2 are the two just placed, in the order the shops were listed.
        JSONObject tea = orders().getJSONObject(1);
        JSONObject basket = orders().getJSONObject(2);
        assertEquals(7, tea.getInt("couponId"));
        // The per-shop totals of 108.00 and 38.50 add up to the 146.50 shown on screen.
        assertEquals("108.00", tea.getString("total"));
        assertEquals("38.50", basket.getString("total"));
        assertEquals("Please pack it well", basket.getString("comment"));
        assertEquals(2, basket.getInt("receiverId"));
        assertEquals(1, server.data.getJSONObject("carts").getJSONObject("users").getJSONArray("guest").length());
    }

    @Test
    public void buyNowWithACountAndACouponSendsTheCoupon() throws Exception {
        // One tea is 58 plus 8 freight, so the first total is 66.00.
        Activity order = fromMain("Buy now: Longjing tea");
        TestServer.await(() -> text(order, R.id.order_total).equals("Total: ¥66.00"));

        order.findViewById(R.id.order_count_row).performClick();
        Dialog countDialog = ShadowDialog.getLatestDialog();
        // The count is typed into the MyRange input and takes effect only when OK is pressed.
        MyRange.getInput((MyRange) countDialog.findViewById(R.id.count_range)).setText("2");
        countDialog.findViewById(R.id.count_ok).performClick();
        // the shop takes 10 off from 100 on
        TestServer.await(() -> text(order, R.id.order_total).equals("Total: ¥114.00"));
        // Two teas give 2 × 58 + 8 = 124, and the shop's 10 off brings that to 114.00.
        assertEquals("2", text(order, R.id.order_count));

        order.findViewById(R.id.order_coupon_row).performClick();
        // The coupon picker is a dialog whose content view's first child is the list, and item 0
        // is picked without passing a view.
        ListView coupons = (ListView) ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        coupons.performItemClick(null, 0, 0);
        // The coupon's 20 replaces the shop's 10 instead of adding to it, so 124 - 20 = 104.00.
        assertEquals("Total: ¥104.00", text(order, R.id.order_total));
        // the chosen coupon, not the shop's discount, stays in the total of a new count
        order.findViewById(R.id.order_count_row).performClick();
        MyRange.getInput((MyRange) ShadowDialog.getLatestDialog().findViewById(R.id.count_range)).setText("3");
        ShadowDialog.getLatestDialog().findViewById(R.id.count_ok).performClick();
        TestServer.await(() -> text(order, R.id.order_count).equals("3"));
        // Three teas give 3 × 58 + 8 - 20 = 162.00.
        assertEquals("Total: ¥162.00", text(order, R.id.order_total));

        order.findViewById(R.id.order_submit).performClick();
        Activity pay = next(order);
        JSONObject placed = orders().getJSONObject(1);
        // A single order reaches payment as one TID long extra holding the new order's id.
        assertEquals(placed.getLong("id"), pay.getIntent().getLongExtra("TID", 0));
        assertEquals(7, placed.getInt("couponId"));
        assertEquals("162.00", placed.getString("total"));
        // The last logged request carries the chosen coupon id as a parameter.
        assertEquals("7", server.log.get(server.log.size() - 1).params.get("couponId"));
    }

    @Test
    public void noReceiverLeadsToAddingOne() throws Exception {
        // Emptying the guest's address list leaves the order with no receiver and no freight, so
        // the total is 58.00.
        server.data.getJSONObject("addresses").getJSONObject("users").put("guest", new JSONArray());
        Activity order = fromMain("Buy now: Longjing tea");
        TestServer.await(() -> text(order, R.id.order_total).equals("Total: ¥58.00"));
        order.findViewById(R.id.order_submit).performClick();
        // Submitting without a receiver shows a non-empty alert instead of placing the order.
        assertTrue(alertMessage().length() > 0);

        order.findViewById(R.id.order_receiver_row).performClick();
        Activity form = next(order);
        // With no address to choose, the receiver row opens the add-address form, action type 211.
        assertEquals(211, ((BaseActivity) form).actionItem.type);
        fillAddress(form, "Wang Fang");
        giveResult(order, form);
        // Beijing: freight 12
        TestServer.await(() -> text(order, R.id.order_total).equals("Total: ¥70.00"));
        // The 12 freight for the new address gives 58 + 12 = 70.00, and the new address becomes
        // the receiver.
        assertEquals("Wang Fang", text(order, R.id.order_receiver_name));
        order.findViewById(R.id.order_submit).performClick();
        next(order);
        assertEquals("70.00", orders().getJSONObject(1).getString("total"));
    }

    @Test
    public void paymentRefusedByTheStandInIsShownAsUnpaid() throws Exception {
        // Order 1000 sits at index 0 of orders, unpaid, with a total of 38.50.
        Activity pay = fromMain("Pay order 1000");
        pay.findViewById(R.id.pay_alipay).performClick();
        // The test waits past the progress dialog until the payment result alert is shown.
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        assertEquals(pay.getString(R.string.alpay_error_6001), alertMessage());
        // orderInfo holds the string the app handed to PaymentProcessor, including the order's
        // trade number and fee.
        assertTrue(PaymentProcessor.orderInfo.contains("out_trade_no=\"1000\""));
        assertTrue(PaymentProcessor.orderInfo.contains("total_fee=\"38.50\""));
        assertTrue(!pay.isFinishing());
        assertTrue(!orders().getJSONObject(0).getBoolean("paid"));

        // an answer of success that no key signed is refused
        String unpaid = PaymentProcessor.answer;
        PaymentProcessor.answer = "resultStatus={9000};memo={};result={out_trade_no=\"1000\"&success=\"true\"&sign_type=\"RSA\"&sign=\"AAAA\"}";
        // answer is static, so the finally block restores the earlier value for the tests that
        // follow.
        try {
            pay.findViewById(R.id.pay_alipay).performClick();
            TestServer.await(() -> alertMessage().equals(pay.getString(R.string.verification_failed)));
            assertTrue(!pay.isFinishing());
        } finally {
            PaymentProcessor.answer = unpaid;
        }
    }

    @Test
    public void thePayCheckAsksTheServer() throws Exception {
        Activity pay = fromMain("Pay order 1000");
        pay.findViewById(R.id.pay_paid).performClick();
        // The paid button asks for confirmation first, and its positive button sends the check to
        // the server.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The server still holds the order as unpaid, so a not-paid toast shows and the screen
        // stays open.
        TestServer.await(() -> pay.getString(R.string.pay_not_paid).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!pay.isFinishing());

        // Marking the order paid in the server data makes the same check succeed.
        orders().getJSONObject(0).put("paid", true);
        pay.findViewById(R.id.pay_paid).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> pay.isFinishing());
        // On success the screen finishes with result 1 and starts a type 200003 action whose
        // parameter carries buyok=true.
        assertEquals(1, shadowOf(pay).getResultCode());
        ActionItem bought = (ActionItem) shadowOf(pay).getNextStartedActivity().getSerializableExtra("ActionItem");
        assertEquals(200003, bought.type);
        assertTrue(bought.actionParam.contains("buyok=true"));
    }

    @Test
    public void theActionPaymentGetsItsOrderInfo() throws Exception {
        PaylistActivity pay = (PaylistActivity) fromMain("VIP membership");
        // no answer: the progress closes and the failure shows
        Object payments = server.data.getJSONObject("orders").remove("payments");
        pay.findViewById(R.id.pay_alipay).performClick();
        TestServer.await(() -> pay.getString(R.string.payfail).equals(ShadowToast.getTextOfLatestToast())
                && !ShadowDialog.getLatestDialog().isShowing());
        server.data.getJSONObject("orders").put("payments", payments);

        pay.findViewById(R.id.pay_alipay).performClick();
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        // The last request is the pay lookup for the first button. It sends action id 9, source
        // vip and pay type 1.
        StubServer.Request payGet = server.log.get(server.log.size() - 1);
        assertEquals("/pay/PayGet", payGet.path);
        assertEquals("9", payGet.params.get("ActionID"));
        assertEquals("vip", payGet.params.get("SourceID"));
        assertEquals("1", payGet.params.get("PayType"));
        assertTrue(PaymentProcessor.orderInfo.contains("subject=\"VIP membership\"&total_fee=\"30.00\""));
        assertEquals(pay.getString(R.string.alpay_error_6001), alertMessage());

        // UnionPay: no plugin here
        pay.findViewById(R.id.pay_unionpay).performClick();
        // With no plugin installed, the second button ends in the relogin message.
        TestServer.await(() -> alertMessage().equals(pay.getString(R.string.relogin)));

        // the plugin's answer of success returns the action's uiControl
        pay.onActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("pay_result", "success"));
        // A plugin result of success is delivered by hand as request 10, and it raises a
        // confirmation whose positive button finishes the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.await(() -> pay.isFinishing());
        assertEquals(2, shadowOf(pay).getResultCode());
    }
}
