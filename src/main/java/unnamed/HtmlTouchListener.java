/*
 * Lets the bound view be dragged up and down with the more button alongside it. A touch that ends
 * without a drag acts as a back command: the web view goes back a page if it can, otherwise an
 * exit prompt opens with ExitConfirmListener and ExitCancelListener as its buttons. The touch Y
 * and the touching and dragged flags live on the activity and are shared with ToolbarDragListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3475370.HtmlModeActivity;
import cn.ralrotra.client3475370.R;

final class HtmlTouchListener implements View.OnTouchListener {
    final HtmlModeSetupRunnable outer;

    HtmlTouchListener(HtmlModeSetupRunnable setup) {
        this.outer = setup;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int dy;
        int top;
        int bottom;
        // Only a back navigation consumes the event; every other path returns false.
        boolean consumed = false;
        switch (motionEvent.getAction()) {
            // On ACTION_DOWN, store the start Y, arm dragging, and clear the moved flag. The moved
            // flag is kept in setDragged/isDragged.
            case MotionEvent.ACTION_DOWN:
                HtmlModeActivity.setTouchY(this.outer.initializer.activity, (int) motionEvent.getRawY());
                HtmlModeActivity.setTouching(this.outer.initializer.activity, true);
                HtmlModeActivity.setDragged(this.outer.initializer.activity, false);
                break;
            case MotionEvent.ACTION_UP:
                // A tap leaves the touching flag set on both of its branches; the next ACTION_DOWN
                // sets it again anyway.
                if (!HtmlModeActivity.isDragged(this.outer.initializer.activity)) {
                    if (this.outer.initializer.activity.webView.canGoBack()) {
                        this.outer.initializer.activity.webView.goBack();
                        consumed = true;
                        break;
                    }
                    new AlertDialog.Builder(this.outer.initializer.activity).setIcon(R.drawable.alert_icon).setTitle(R.string.info).setMessage(R.string.exit_prompt).setPositiveButton(R.string.confirm, new ExitConfirmListener(this)).setNegativeButton(R.string.cancel, new ExitCancelListener(this)).show();
                    break;
                }
                HtmlModeActivity.setTouching(this.outer.initializer.activity, false);
                break;
            // On ACTION_MOVE, dy is the offset since the last stored Y, and both edges shift by
            // it.
            case MotionEvent.ACTION_MOVE:
                dy = ((int) motionEvent.getRawY()) - HtmlModeActivity.getTouchY(this.outer.initializer.activity);
                int left = view.getLeft();
                int moreLeft = HtmlModeActivity.getMoreButton(this.outer.initializer.activity).getLeft();
                top = dy + view.getTop();
                int right = view.getRight();
                int moreRight = HtmlModeActivity.getMoreButton(this.outer.initializer.activity).getRight();
                bottom = dy + view.getBottom();
                if (HtmlModeActivity.isTouching(this.outer.initializer.activity)) {
                    // Both tests equal the absolute value of dy. Moves of 5 pixels or less are
                    // skipped without storing the new Y, so they add up: from stored Y 400, raw Y
                    // 404 does nothing, while raw Y 407 shifts the view down 7 and stores 407.
                    if (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5) {
                        // keep the dragged view inside the screen
                        if (top < 0) {
                            // Example: a 100-pixel-high view pushed to top -20 is pinned at 0 to
                            // 100.
                            bottom = view.getHeight() + 0;
                            top = 0;
                        }
                        if (bottom > HtmlModeActivity.getScreenHeight(this.outer.initializer.activity)) {
                            // Example: with screen height 1920, a 100-pixel view reaching bottom
                            // 1950 is placed at 1820 to 1920.
                            bottom = HtmlModeActivity.getScreenHeight(this.outer.initializer.activity);
                            top = bottom - view.getHeight();
                        }
                        view.layout(left, top, right, bottom);
                        // The more button takes the same top and bottom but keeps its own left and
                        // right, so the two move as one.
                        HtmlModeActivity.getMoreButton(this.outer.initializer.activity).layout(moreLeft, top, moreRight, bottom);
                        HtmlModeActivity.setTouchY(this.outer.initializer.activity, (int) motionEvent.getRawY());
                        HtmlModeActivity.setDragged(this.outer.initializer.activity, true);
                        break;
                    }
                }
                break;
        }
        return consumed;
    }
}
