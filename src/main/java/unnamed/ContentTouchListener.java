/*
 * Touch listener for the content view. Unless the item's displayMode is 1, every touch hides the
 * toolbar and shows the menu and back buttons. It also records a gesture's start and current X to
 * decide whether the outer contentLayout may take the gesture. It returns false, so the touched
 * view still handles the event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3475370.view.ContentShowView;

public final class ContentTouchListener implements View.OnTouchListener
{
    private ContentShowView contentView;
    private ActionItem item;

    public ContentTouchListener(ContentShowView view, ActionItem item)
    {
        contentView = view;
        this.item = item;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        if (item.displayMode != 1) {
            contentView.toolbar.setVisibility(View.GONE);
            contentView.menu.setVisibility(View.VISIBLE);
            contentView.goback.setVisibility(View.VISIBLE);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                contentView.x1 = event.getX();
                if (!view.hasFocus())
                    view.requestFocus();
                break;
            case MotionEvent.ACTION_UP:
                if (!view.hasFocus())
                    view.requestFocus();
                break;
            // Example: a finger going from x1 = 100 to x2 = 160 gives 100 - 160 = -60, a rightward
            // move. With scrollX at 0 this makes the outer layout touchable, while a leftward move
            // or a scrolled view makes it untouchable.
            case MotionEvent.ACTION_MOVE:
                contentView.x2 = event.getX();
                // Let the outer layout take the swipe only at the left edge and when moving right
                if ((view.getScrollX() == 0) && ((contentView.x1 - contentView.x2) < 0.0f))
                    contentView.context.contentLayout.setTouchable(true);
                else
                    contentView.context.contentLayout.setTouchable(false);
                break;
        }
        return false;
    }
}
