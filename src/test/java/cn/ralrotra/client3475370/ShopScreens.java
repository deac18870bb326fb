package cn.ralrotra.client3475370;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** Steps through the shop's screens as a user does: from main, into the screens they open, and back with results. */
final class ShopScreens {

    /** Starts the screen that the activity asked for last. */
    static Activity next(Activity from) throws Exception {
        // The start can come after a server reply, so wait for it with peek, which leaves it
        // queued, then take it with get.
        TestServer.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // This builds the class named in the intent's component, so only explicit intents work.
        // The new screen gets the same intent, extras included.
        return (Activity) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /** Opens main's root action of that title. */
    static Activity fromMain(String title) throws Exception {
        main page = Robolectric.buildActivity(main.class).setup().get();
        TestServer.await(() -> StartTest.rootList(page).getChildCount() > 0);
        for (int i = 0; i < StartTest.rootList(page).getChildCount(); i++) {
            View row = StartTest.rootList(page).getChildAt(i);
            if (((TextView) row.findViewById(R.id.root_item_title)).getText().toString().equals(title)) {
                shadowOf(page).clearNextStartedActivities(); // an earlier screen's start is not this row's
                row.performClick();
                return next(page);
            }
        }
        throw new AssertionError("no root action " + title);
    }

    /** Hands the result of a finished screen back to the one that started it. */
    static void giveResult(Activity parent, Activity child) {
        // A result is handed back only once the child has finished; a screen still open fails
        // here.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    static void tapRow(ListView list, int position) {
        // This builds a fresh row instead of using one on screen, so it also works for rows
        // scrolled out of view.
        list.getAdapter().getView(position, null, list).performClick();
    }

    static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    static void type(Activity act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    /** Picks the rows of the city picker that the form opens: province, city, district. */
    static void pickRegion(Activity form, int... rows) throws Exception {
        form.findViewById(R.id.addr_add_region).performClick();
        BaseActivity picker = (BaseActivity) next(form);
        // The picker's list is the first child of its content layout.
        ListView cities = (ListView) picker.contentLayout.getChildAt(0);
        for (int row : rows) {
            // Each click goes one level deeper, in the order province, city, district. The row
            // number is passed as both position and id.
            cities.performItemClick(null, row, row);
        }
        giveResult(form, picker);
    }

    /** Fills the address form and saves it. */
    static void fillAddress(Activity form, String name) throws Exception {
        pickRegion(form, 1, 0, 1);
        type(form, R.id.addr_add_postcode, "100020");
        type(form, R.id.addr_add_address, "8 Jianguo Road");
        type(form, R.id.addr_add_name, name);
        type(form, R.id.addr_add_mobile, "13700000003");
        form.findViewById(R.id.addr_add_save).performClick();
        // Saving can wait on the server; the form finishes only when the save succeeds.
        TestServer.await(() -> form.isFinishing());
    }
}
