/*
 * Robolectric tests of three custom widgets: the MyRange count picker, the MyScrollViewTo scroll
 * back to the top, and the XListView load-more footer. Each test builds a bare Activity, sets the
 * widget as its content view, and drives it with clicks, text input, looper idling or direct
 * scroll callbacks. The tests then assert values and visibility. The range helper passes in a list
 * that records every reported value, so a test can check both the current value and the last
 * change that was reported.
 */
package cn.ralrotra.client3475370;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.ralrotra.client3475370.component.MyRange;
import cn.ralrotra.client3475370.component.MyScrollViewTo;
import cn.ralrotra.client3475370.component.XListView;

@RunWith(RobolectricTestRunner.class)
public class ComponentTest {

    /** A count dialog's picker, as the order view sets it up: count, max, change listener. */
    private MyRange range(Activity act, int count, int max, final List<Integer> changes) {
        MyRange range = new MyRange(act);
        act.setContentView(range);
        range.setCount(count);
        // A max of zero or less skips setMax, so the picker keeps its own upper bound; the second
        // test passes 0 to reach that bound of 99999.
        if (max > 0) {
            range.setMax(max);
        }
        // Each reported value is appended in order, so the last entry of the list is the most
        // recent change.
        range.setOnChange(changes::add);
        return range;
    }

    /**
     * As the values asserted below show, the tests use child 0 to lower the count and child 2 to
     * raise it.
     */
    private static View button(MyRange range, int index) {
        return range.getChildAt(index);
    }

    @Test
    public void rangeStaysBetweenOneAndMaxAndReportsChanges() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> changes = new ArrayList<>();
        MyRange range = range(act, 1, 3, changes);

        // At 1, lowering holds the value at 1, so the floor is one.
        button(range, 0).performClick();
        assertEquals(1, range.getValue());
        // Two raises from 1 reach 3, which is the max; a third raise stays at 3.
        button(range, 2).performClick();
        button(range, 2).performClick();
        assertEquals(3, range.getValue());
        button(range, 2).performClick();
        assertEquals(3, range.getValue());
        button(range, 0).performClick();
        assertEquals(2, range.getValue());
        assertEquals(Integer.valueOf(2), changes.get(changes.size() - 1));
        // Both 2 and 3 were reached on the way, so both must be among the reported values.
        assertTrue(changes.containsAll(Arrays.asList(2, 3)));

        EditText input = MyRange.getInput(range);
        // Typing above the max rewrites the field to the max: "50" with max 3 becomes "3", and 3
        // is reported.
        input.setText("50");
        assertEquals("3", input.getText().toString());
        assertEquals(Integer.valueOf(3), changes.get(changes.size() - 1));
    }

    @Test
    public void rangeWithoutMaxStopsAt99999AndEmptyInputRestartsAtOne() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> changes = new ArrayList<>();
        // The picker starts at 99999 with no max set, so this tests the picker's own ceiling.
        MyRange range = range(act, 99999, 0, changes);
        button(range, 2).performClick();
        assertEquals(99999, range.getValue());
        // a long paste is cut to its first five digits, one that is no number is let be
        MyRange.getInput(range).setText("12345678901");
        assertEquals(12345, range.getValue());
        // After the five-digit cut, "1a" is typed and then the field is cleared. A raise from the
        // empty field gives 1, not 12346.
        MyRange.getInput(range).setText("1a");
        MyRange.getInput(range).setText("");
        button(range, 2).performClick();
        assertEquals(1, range.getValue());
    }

    @Test
    public void scrollViewStepsBackToTheTopAndStops() {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        MyScrollViewTo scroll = new MyScrollViewTo(act);
        View tall = new View(act);
        // The tall child gives the scroll view room to scroll to 45 at all.
        tall.setMinimumHeight(5000);
        scroll.addView(tall);
        act.setContentView(scroll);
        // Idling first lets layout run. Before layout the child has no height, and ScrollView
        // would clamp scrollTo(0, 45) back to 0.
        shadowOf(Looper.getMainLooper()).idle();
        scroll.scrollTo(0, 45);
        scroll.scrollToTop();
        // steps of 2: 43, 41 ... 1, then -1 is held at the top
        shadowOf(Looper.getMainLooper()).idle();
        // A single idle runs only the first step, 45 - 2 = 43; the later steps are posted with a
        // delay.
        assertEquals(43, scroll.getScrollY());
        // One simulated second covers the remaining steps down to 1, and then to the top, held at
        // 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, scroll.getScrollY());
        // An idle looper afterwards shows the animation stops posting steps once it reaches the
        // top.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void listAsksForTheNextPageOnceWhileLoadingAndHidesTheFooterOnTheLastPage() throws Exception {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        final XListView list = new XListView(act);
        // A one-element array lets the lambda count calls, because a captured local must be
        // effectively final.
        final int[] asked = {0};
        list.setOnLoadMoreListener(() -> asked[0]++);
        list.setAdapter(new ArrayAdapter<>(act, android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList("a", "b"))));
        act.setContentView(list);
        // Three children means the two rows plus the footer.
        TestServer.await(() -> list.getChildCount() == 3);
        TextView hint = list.findViewById(R.id.xlistview_footer_hint_textview);
        View progress = list.findViewById(R.id.xlistview_footer_progressbar);
        // The footer's clickable view is the grandparent of its content layout, so taps go there.
        View footer = (View) list.findViewById(R.id.xlistview_footer_content).getParent().getParent();
        assertEquals(0, asked[0]);

        // the user scrolls to the end: one request, the footer shows that it loads
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        // First 0, visible 3, total 3 means the last item is on screen, which counts as reaching
        // the end.
        list.onScroll(list, 0, 3, 3);
        assertEquals(1, asked[0]);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // A second end-of-list scroll and a footer tap while still loading must not ask again; the
        // count stays 1.
        list.onScroll(list, 0, 3, 3);
        footer.performClick();
        assertEquals(1, asked[0]);

        // the page came: the footer offers more; a tap asks again
        list.stopLoadMore();
        assertEquals(View.INVISIBLE, progress.getVisibility());
        assertEquals(act.getString(R.string.xlistview_footer_hint_normal), hint.getText().toString());
        footer.performClick();
        assertEquals(2, asked[0]);

        // the last page: the footer hides and nothing more is asked
        list.isLastPage = true;
        list.stopLoadMore();
        assertEquals(View.GONE, hint.getVisibility());
        assertEquals(View.GONE, progress.getVisibility());
        footer.performClick();
        list.onScroll(list, 0, 3, 3);
        assertEquals(2, asked[0]);
    }
}
