/*
 * Gives a card press feedback: a touch down sets the selected colour, and an up or a cancel
 * restores the normal background. Other events, such as moves, leave the colour as it is.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3475370.R;

/** Colours a card while it is pressed; the touch goes on to the click. */
final class ItemTouchListener implements View.OnTouchListener {
    ItemTouchListener(ImageTextAdapter adapter) {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(v.getResources().getColor(R.color.grid_item_selected));
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            v.setBackgroundColor(v.getResources().getColor(R.color.grid_item_background));
        }
        // Returning false leaves the event unconsumed, so the view's own click handling still
        // receives it.
        return false;
    }
}
