/*
 * Moves the selection one picture forward or back by posting the change to the view's message
 * queue, so the selection is always set on the UI thread whichever thread asks.
 */
package cn.ralrotra.client3475370.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/** A gallery that can be moved one picture on or back from any thread. */
public class DetailGallery extends Gallery {

    public DetailGallery(Context context) {
        super(context);
    }

    public DetailGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void scrollNext() {
        move(1);
    }

    public void scrollPrevious() {
        move(-1);
    }

    private void move(final int step) {
        post(new Runnable() {
            public void run() {
                int position = getSelectedItemPosition() + step;
                // A position past either end, such as -1 from the first item or getCount() from
                // the last, is dropped rather than wrapped. The true argument animates the move.
                if (position >= 0 && position < getCount()) {
                    setSelection(position, true);
                }
            }
        });
    }
}
