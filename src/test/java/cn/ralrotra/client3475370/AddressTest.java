package cn.ralrotra.client3475370;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ReceiverInfo;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    /** Starts the screen that the activity asked for last. */
    static BaseActivity next(Activity from) throws Exception {
        TestServer.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Opens the root action with the given type from main. */
    static BaseActivity fromMain(int type) throws Exception {
        main page = Robolectric.buildActivity(main.class).setup().get();
        TestServer.await(() -> StartTest.rootList(page).getChildCount() > 0);
        for (int i = 0; i < StartTest.rootList(page).getChildCount(); i++) {
            View row = StartTest.rootList(page).getChildAt(i);
            row.performClick();
            Intent intent = shadowOf(page).peekNextStartedActivity();
            if (intent != null && ((ActionItem) intent.getSerializableExtra("ActionItem")).type == type) {
                return next(page);
            }
            shadowOf(page).getNextStartedActivity();
        }
        throw new AssertionError("no root action " + type);
    }

    /** Hands the result of a finished screen back to the one that started it. */
    static void giveResult(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    static ListView list(BaseActivity act) {
        return (ListView) act.findViewById(R.id.addr_list);
    }

    static void tapRow(ListView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        list.getAdapter().getView(position, null, list).performClick();
    }

    static void pickRegion(BaseActivity form, int... rows) throws Exception {
        form.findViewById(R.id.addr_add_region).performClick();
        BaseActivity picker = next(form);
        ListView cities = (ListView) picker.contentLayout.getChildAt(0);
        for (int row : rows) {
            cities.performItemClick(null, row, row);
        }
        giveResult(form, picker);
    }

    static void type(BaseActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    @Test
    public void addAnAddressThroughTheCityPickerThenChooseIt() throws Exception {
        BaseActivity addresses = fromMain(210);
        TestServer.await(() -> list(addresses).getAdapter().getCount() == 2);

        addresses.findViewById(R.id.addr_new).performClick();
        BaseActivity form = next(addresses);
        pickRegion(form, 1, 0, 1);
        assertEquals("Beijing", ((TextView) form.findViewById(R.id.addr_add_province)).getText().toString());
        assertEquals("Chaoyang", ((TextView) form.findViewById(R.id.addr_add_district)).getText().toString());
        type(form, R.id.addr_add_postcode, "100020");
        type(form, R.id.addr_add_address, "8 Jianguo Road");
        type(form, R.id.addr_add_name, "Wang Fang");
        type(form, R.id.addr_add_mobile, "13700000003");
        form.findViewById(R.id.addr_add_save).performClick();
        TestServer.await(() -> form.isFinishing());
        assertEquals(10003, shadowOf(form).getResultCode());
        JSONObject saved = server.data.getJSONObject("addresses").getJSONObject("users").getJSONArray("1").getJSONObject(2);
        assertEquals(110105, saved.getInt("districtId"));
        assertEquals("Wang Fang", saved.getString("receiverName"));

        giveResult(addresses, form);
        TestServer.await(() -> list(addresses).getAdapter().getCount() == 3);

        // the chooser of the cart and buy-now pages returns the picked address
        BaseActivity chooser = Robolectric.buildActivity(BaseActivity.class, new Intent(addresses, BaseActivity.class)
                .putExtra("ActionItem", addresses.actionItem)
                .putExtra("ReceiverInfo", unnamed.ApiClient.loadReceiverAddresses(addresses))).setup().get();
        TestServer.await(() -> list(chooser).getAdapter().getCount() == 3);
        tapRow(list(chooser), 2);
        assertEquals(10002, shadowOf(chooser).getResultCode());
        assertEquals("Wang Fang", ((ReceiverInfo) shadowOf(chooser).getResultIntent().getSerializableExtra("ReceiverInfo")).receiverName);
    }

    @Test
    public void editAnAddressAndSetAnotherAsDefault() throws Exception {
        BaseActivity addresses = fromMain(210);
        TestServer.await(() -> list(addresses).getAdapter().getCount() == 2);
        tapRow(list(addresses), 1);
        BaseActivity detail = next(addresses);
        assertEquals("Haidian", ((TextView) detail.findViewById(R.id.addr_detail_region3)).getText().toString());

        detail.findViewById(R.id.addr_detail_edit).performClick();
        BaseActivity form = next(detail);
        assertEquals("Han Meimei", ((EditText) form.findViewById(R.id.addr_add_name)).getText().toString());
        type(form, R.id.addr_add_address, "6 Zhongguancun Street");
        form.findViewById(R.id.addr_add_save).performClick();
        TestServer.await(() -> form.isFinishing());
        assertEquals(10001, shadowOf(form).getResultCode());
        giveResult(detail, form);
        assertEquals("Beijing Beijing Haidian 6 Zhongguancun Street",
                ((TextView) detail.findViewById(R.id.addr_detail_address)).getText().toString());

        detail.findViewById(R.id.addr_detail_default).performClick();
        TestServer.await(() -> detail.isFinishing());
        assertEquals(10003, shadowOf(detail).getResultCode());
        JSONArray saved = server.data.getJSONObject("addresses").getJSONObject("users").getJSONArray("1");
        assertEquals("6 Zhongguancun Street", saved.getJSONObject(1).getString("address"));
        assertTrue(saved.getJSONObject(1).getBoolean("isDefault"));
        assertTrue(!saved.getJSONObject(0).getBoolean("isDefault"));
        giveResult(addresses, detail);
        TestServer.await(() -> ((TextView) list(addresses).getAdapter().getView(1, null, list(addresses))
                .findViewById(R.id.addr_item_name)).getText().toString().contains("(default)"));
    }

    @Test
    public void anAddWithAMissingFieldIsRefused() throws Exception {
        BaseActivity addresses = fromMain(210);
        addresses.findViewById(R.id.addr_new).performClick();
        BaseActivity form = next(addresses);
        form.findViewById(R.id.addr_add_save).performClick();
        assertEquals(form.getString(R.string.addr_need_region), ShadowToast.getTextOfLatestToast());
        pickRegion(form, 0, 0, 0);
        type(form, R.id.addr_add_address, "2 Keji Road");
        form.findViewById(R.id.addr_add_save).performClick();
        assertEquals(form.getString(R.string.addr_need_name), ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());
        assertEquals(2, server.data.getJSONObject("addresses").getJSONObject("users").getJSONArray("1").length());
    }
}
