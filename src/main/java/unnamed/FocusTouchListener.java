package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3475370.HtmlModeActivity;

/**
 * A touch first hides the toolbar when auto hide is on and it is showing. DOWN and UP then make
 * sure the view has focus.
 */
final class FocusTouchListener implements View.OnTouchListener {
    private HtmlModeSetupRunnable outer;

    FocusTouchListener(HtmlModeSetupRunnable setup) {
        this.outer = setup;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Visibility 0 is VISIBLE and 8 is GONE. The close and more buttons take the toolbar's
        // place.
        if (this.outer.initializer.activity.webModeInfo.autoHide
                && HtmlModeActivity.getToolbarLayout(this.outer.initializer.activity).getVisibility() == 0) {
            HtmlModeActivity.getToolbarLayout(this.outer.initializer.activity).setVisibility(8);
            HtmlModeActivity.getCloseButton(this.outer.initializer.activity).setVisibility(0);
            HtmlModeActivity.getMoreButton(this.outer.initializer.activity).setVisibility(0);
        }
        switch (event.getAction()) {
            case 0:
            case 1:
                // Requesting focus lets inputs in the web view receive keyboard input.
                if (!view.hasFocus()) {
                    view.requestFocus();
                    break;
                }
                break;
        }
        // Returns false so the web view still gets the touch.
        return false;
    }
}
