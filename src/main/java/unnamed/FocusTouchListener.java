/*
 * Touch listener for the HTML-mode web view. When auto-hide is on and the toolbar is showing, any
 * touch hides the toolbar and shows the floating close and more buttons. A down or up event also
 * gives the view focus if it lacks it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3475370.HtmlModeActivity;

final class FocusTouchListener implements View.OnTouchListener {
    private HtmlModeSetupRunnable outer;

    FocusTouchListener(HtmlModeSetupRunnable setup) {
        this.outer = setup;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The close and more buttons take the toolbar's place.
        if (this.outer.initializer.activity.webModeInfo.autoHide
                && HtmlModeActivity.getToolbarLayout(this.outer.initializer.activity).getVisibility() == View.VISIBLE) {
            HtmlModeActivity.getToolbarLayout(this.outer.initializer.activity).setVisibility(View.GONE);
            HtmlModeActivity.getCloseButton(this.outer.initializer.activity).setVisibility(View.VISIBLE);
            HtmlModeActivity.getMoreButton(this.outer.initializer.activity).setVisibility(View.VISIBLE);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if (!view.hasFocus()) {
                    view.requestFocus();
                    break;
                }
                break;
        }
        // Returning false leaves every event to the web view's own handling, so touches still
        // scroll and click as usual.
        return false;
    }
}
