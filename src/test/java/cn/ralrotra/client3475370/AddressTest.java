/*
 * Robolectric tests of the shop's address screens, run against a stub server started before each
 * test and driven through the ShopScreens helpers. Each test walks the screens in order and hands
 * each finished screen's result back to the one that started it. It then checks result codes,
 * shown text and the addresses the server holds for the guest user.
 */
package cn.ralrotra.client3475370;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static cn.ralrotra.client3475370.ShopScreens.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    /**
     * The chooser and the address list screen both show their rows in the addr_list view.
     */
    static ListView list(Activity act) {
        return (ListView) act.findViewById(R.id.addr_list);
    }

    @Test
    public void addAnAddressThroughTheCityPickerThenChooseIt() throws Exception {
        Activity order = fromMain("Buy now: Longjing tea");
        TestServer.await(() -> text(order, R.id.order_receiver_name).equals("Li Lei"));
        order.findViewById(R.id.order_receiver_row).performClick();
        Activity chooser = next(order);
        // The guest user starts with two addresses, so the chooser waits for two rows before a
        // third is added.
        TestServer.await(() -> list(chooser).getAdapter().getCount() == 2);

        chooser.findViewById(R.id.addr_new).performClick();
        Activity form = next(chooser);
        fillAddress(form, "Wang Fang");
        assertEquals("Beijing", text(form, R.id.addr_add_province));
        assertEquals("Chaoyang", text(form, R.id.addr_add_district));
        // Result codes seen in these tests: 10003 after a new address is saved or a default is
        // set, 10001 after an edit, and 10002 when the chooser returns a picked row.
        assertEquals(10003, shadowOf(form).getResultCode());
        JSONObject saved = server.data.getJSONObject("addresses").getJSONObject("users").getJSONArray("guest").getJSONObject(2);
        // The saved entry is the guest's third address, at index 2.
        assertEquals(110105, saved.getInt("districtId"));
        assertEquals("Wang Fang", saved.getString("receiverName"));

        // Handing the form's result back makes the chooser reload; it then lists three rows, and
        // row 2 is the new address.
        giveResult(chooser, form);
        TestServer.await(() -> list(chooser).getAdapter().getCount() == 3);
        tapRow(list(chooser), 2);
        assertEquals(10002, shadowOf(chooser).getResultCode());
        giveResult(order, chooser);
        assertEquals("Wang Fang", text(order, R.id.order_receiver_name));
    }

    @Test
    public void editAnAddressAndSetAnotherAsDefault() throws Exception {
        Activity addresses = fromMain("My addresses");
        TestServer.await(() -> list(addresses).getAdapter().getCount() == 2);
        tapRow(list(addresses), 1);
        Activity detail = next(addresses);
        assertEquals("Haidian", text(detail, R.id.addr_detail_region3));

        detail.findViewById(R.id.addr_detail_edit).performClick();
        Activity form = next(detail);
        assertEquals("Han Meimei", ((EditText) form.findViewById(R.id.addr_add_name)).getText().toString());
        type(form, R.id.addr_add_address, "6 Zhongguancun Street");
        form.findViewById(R.id.addr_add_save).performClick();
        TestServer.await(() -> form.isFinishing());
        assertEquals(10001, shadowOf(form).getResultCode());
        giveResult(detail, form);
        // The detail line joins the region names and the edited street with single spaces.
        assertEquals("Beijing Beijing Haidian 6 Zhongguancun Street",
                text(detail, R.id.addr_detail_address));

        detail.findViewById(R.id.addr_detail_default).performClick();
        TestServer.await(() -> detail.isFinishing());
        assertEquals(10003, shadowOf(detail).getResultCode());
        JSONArray saved = server.data.getJSONObject("addresses").getJSONObject("users").getJSONArray("guest");
        assertEquals("6 Zhongguancun Street", saved.getJSONObject(1).getString("address"));
        // Making address 1 the default clears the flag on address 0.
        assertTrue(saved.getJSONObject(1).getBoolean("isDefault"));
        assertTrue(!saved.getJSONObject(0).getBoolean("isDefault"));
        giveResult(addresses, detail);
        // getView is called directly to read row 1's name, which gains "(default)" once the list
        // has reloaded.
        TestServer.await(() -> ((TextView) list(addresses).getAdapter().getView(1, null, list(addresses))
                .findViewById(R.id.addr_item_name)).getText().toString().contains("(default)"));
    }

    @Test
    public void anAddWithAMissingFieldIsRefused() throws Exception {
        Activity addresses = fromMain("My addresses");
        addresses.findViewById(R.id.addr_new).performClick();
        Activity form = next(addresses);
        form.findViewById(R.id.addr_add_save).performClick();
        // The region is checked before the name. An empty form reports the missing region; after
        // the first entry is picked at each of three levels and a street is typed, it reports the
        // missing name.
        assertEquals(form.getString(R.string.addr_need_region), ShadowToast.getTextOfLatestToast());
        pickRegion(form, 0, 0, 0);
        type(form, R.id.addr_add_address, "2 Keji Road");
        form.findViewById(R.id.addr_add_save).performClick();
        assertEquals(form.getString(R.string.addr_need_name), ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());
        // Neither refused save added anything, so the server still holds two addresses.
        assertEquals(2, server.data.getJSONObject("addresses").getJSONObject("users").getJSONArray("guest").length());
    }
}
