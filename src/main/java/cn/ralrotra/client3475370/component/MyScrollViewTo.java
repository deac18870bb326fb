/*
 * Scrolls back to the top in fixed steps driven by a ScrollHandler. scrollToTop records the
 * current offset and a negative step, sets the autoScrolling flag and sends the first message. The
 * handler reads and moves the offset through the static accessors. A touch clears the flag.
 */
package cn.ralrotra.client3475370.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import unnamed.ScrollHandler;

/** A scroll view that scrolls itself back to the top step by step; a touch stops it. */
public class MyScrollViewTo extends ScrollView {
    private int offset;
    private int step;
    private boolean autoScrolling;
    private ScrollHandler handler = new ScrollHandler(this);

    public MyScrollViewTo(Context context) {
        super(context);
    }

    public MyScrollViewTo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Back to the top in about 20 steps of 5 ms. */
    public void scrollToTop() {
        offset = getScrollY();
        // The step is one twentieth of the distance, at least one pixel, and negative because it
        // moves toward 0. From 900 px it is -45. From 10 px it is -1, because 10/20 rounds down to
        // 0.
        step = -Math.max(1, offset / 20);
        autoScrolling = true;
        handler.sendEmptyMessage(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The flag is cleared on every touch event, before the normal scroll handling runs.
        autoScrolling = false;
        return super.onTouchEvent(ev);
    }

    public static int getOffset(MyScrollViewTo view) {
        return view.offset;
    }

    public static void setOffset(MyScrollViewTo view, int offset) {
        view.offset = offset;
    }

    public static void addOffset(MyScrollViewTo view, int delta) {
        view.offset += delta;
    }

    public static int getStep(MyScrollViewTo view) {
        return view.step;
    }

    public static boolean isAutoScrolling(MyScrollViewTo view) {
        return view.autoScrolling;
    }

    /**
     * Returns the same object, typed as a plain ScrollView.
     */
    public static ScrollView getScrollView(MyScrollViewTo view) {
        return view;
    }
}
