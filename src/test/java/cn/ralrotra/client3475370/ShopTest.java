package cn.ralrotra.client3475370;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.ralrotra.client3475370.view.WeShopAroundView;
import cn.ralrotra.client3475370.view.WeShopShopHomeView;
import stubserver.StubServer;
import unnamed.ItemDetailResult;
import unnamed.ShopInfo;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    /** The screen that the activity started last, once it has started one. */
    static BaseActivity next(Activity from) throws Exception {
        TestServer.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Taps main's root action with this title and opens the screen it loads. */
    static BaseActivity fromMain(String title) throws Exception {
        main page = Robolectric.buildActivity(main.class).setup().get();
        TestServer.await(() -> StartTest.rootList(page).getChildCount() > 0);
        for (int i = 0; i < StartTest.rootList(page).getChildCount(); i++) {
            View row = StartTest.rootList(page).getChildAt(i);
            if (((TextView) row.findViewById(R.id.root_item_title)).getText().toString().equals(title)) {
                row.performClick();
                return next(page);
            }
        }
        throw new AssertionError("no root action " + title);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void shopHomeShowsTheShopsGoodsPagesAndSearchesThemAndOpensOne() throws Exception {
        BaseActivity act = fromMain("Tea House");
        WeShopShopHomeView home = (WeShopShopHomeView) act.contentLayout.getChildAt(0);
        assertEquals("Tea House", text(home, R.id.shop_home_name));
        TestServer.await(() -> WeShopShopHomeView.getAdapter(home) != null);
        assertEquals(10, WeShopShopHomeView.getAdapter(home).getCount());

        WeShopShopHomeView.getListView(home).loadMore();
        TestServer.await(() -> WeShopShopHomeView.getAdapter(home).getCount() == 11);
        assertTrue(WeShopShopHomeView.getListView(home).isLastPage);

        WeShopShopHomeView.getSearchBox(home).performClick();
        shadowOf(act).setCurrentFocus(WeShopShopHomeView.getSearchBox(home)); // Robolectric keeps its own focus
        WeShopShopHomeView.getSearchBox(home).setText("keemun");
        WeShopShopHomeView.getSearchBox(home).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestServer.await(() -> WeShopShopHomeView.getAdapter(home).getCount() == 2);
        assertEquals("keemun", server.log.get(server.log.size() - 1).param("keywords", ""));

        View row = WeShopShopHomeView.getAdapter(home).getView(0, null, WeShopShopHomeView.getListView(home));
        row.findViewById(R.id.goods_cell_1).performClick();
        TestServer.await(() -> shadowOf(act).peekNextStartedActivity() != null);
        ItemDetailResult item = (ItemDetailResult) shadowOf(act).getNextStartedActivity().getSerializableExtra("WeShopItemInfo");
        assertTrue(item.itemInfo.title.startsWith("Keemun"));
    }
}
