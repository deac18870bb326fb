/*
 * Lets the bound view be dragged up and down with the close button alongside it. A touch that ends
 * without a drag shows the toolbar and hides the close and more buttons, unless the toolbar is
 * already visible. This is the reverse of FocusTouchListener. The touch Y and flags are the same
 * activity fields that HtmlTouchListener uses.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3475370.HtmlModeActivity;

final class ToolbarDragListener implements View.OnTouchListener {
    private HtmlModeSetupRunnable outer;

    ToolbarDragListener(HtmlModeSetupRunnable setup) {
        this.outer = setup;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int dy;
        int top;
        int bottom;
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                HtmlModeActivity.setTouchY(this.outer.initializer.activity, (int) motionEvent.getRawY());
                // Clearing the dragged flag on each ACTION_DOWN keeps an earlier drag from
                // blocking the next tap.
                HtmlModeActivity.setDragged(this.outer.initializer.activity, false);
                HtmlModeActivity.setTouching(this.outer.initializer.activity, true);
                break;
            case MotionEvent.ACTION_UP:
                // A tap only acts while the toolbar is hidden.
                if (!HtmlModeActivity.isDragged(this.outer.initializer.activity) && HtmlModeActivity.getToolbarLayout(this.outer.initializer.activity).getVisibility() != View.VISIBLE) {
                    HtmlModeActivity.getToolbarLayout(this.outer.initializer.activity).setVisibility(View.VISIBLE);
                    HtmlModeActivity.getCloseButton(this.outer.initializer.activity).setVisibility(View.GONE);
                    HtmlModeActivity.getMoreButton(this.outer.initializer.activity).setVisibility(View.GONE);
                }
                // Touching is cleared on every UP, so stray MOVE events before the next DOWN move
                // nothing.
                HtmlModeActivity.setTouching(this.outer.initializer.activity, false);
                break;
            case MotionEvent.ACTION_MOVE:
                // dy is measured from the Y stored at DOWN or at the last applied move.
                dy = ((int) motionEvent.getRawY()) - HtmlModeActivity.getTouchY(this.outer.initializer.activity);
                int closeLeft = HtmlModeActivity.getCloseButton(this.outer.initializer.activity).getLeft();
                int left = view.getLeft();
                top = dy + view.getTop();
                int closeRight = HtmlModeActivity.getCloseButton(this.outer.initializer.activity).getRight();
                int right = view.getRight();
                bottom = dy + view.getBottom();
                if (HtmlModeActivity.isTouching(this.outer.initializer.activity)) {
                    // Both tests equal the absolute value of dy. Moves of 5 pixels or less are
                    // skipped without storing the new Y: from stored Y 300, raw Y 303 does
                    // nothing, while raw Y 308 moves the view down 8 and stores 308.
                    if (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5) {
                        if (top < 0) {
                            // Example: a view 80 pixels high pushed to top -10 is set to 0 to 80.
                            bottom = view.getHeight() + 0;
                            top = 0;
                        }
                        if (bottom > HtmlModeActivity.getScreenHeight(this.outer.initializer.activity)) {
                            bottom = HtmlModeActivity.getScreenHeight(this.outer.initializer.activity);
                            // Example: with screen height 1920, an 80-pixel view reaching bottom
                            // 1940 is placed at 1840 to 1920.
                            top = bottom - view.getHeight();
                        }
                        view.layout(left, top, right, bottom);
                        // The close button takes the same vertical span and keeps its own left and
                        // right.
                        HtmlModeActivity.getCloseButton(this.outer.initializer.activity).layout(closeLeft, top, closeRight, bottom);
                        HtmlModeActivity.setTouchY(this.outer.initializer.activity, (int) motionEvent.getRawY());
                        // Marks the gesture as a drag, so the UP event does not show the toolbar.
                        HtmlModeActivity.setDragged(this.outer.initializer.activity, true);
                        break;
                    }
                }
                break;
        }
        // Returning false lets the view also receive every event.
        return false;
    }
}
