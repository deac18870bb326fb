package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/** Highlights a settings row while it is pressed; the click still goes to the row. */
final class OptionTouchListener implements View.OnTouchListener {
    /**
     * Neither argument is kept, so one listener works for any row.
     */
    OptionTouchListener(OptionListAdapter adapter, int position) {
    }

    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setBackgroundColor(0x401565C0);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            view.setBackgroundColor(Color.TRANSPARENT);
        }
        // Returning false leaves the event to the row, so its click still fires.
        return false;
    }
}
