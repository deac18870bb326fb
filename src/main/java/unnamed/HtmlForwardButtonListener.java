/*
 * Moves the web app's web view one step forward in its history when the toolbar's forward button
 * is tapped.
 */
package unnamed;

import android.view.View;

/** The web app toolbar's forward. */
final class HtmlForwardButtonListener implements View.OnClickListener {
    private HtmlModeSetupRunnable setup;

    HtmlForwardButtonListener(HtmlModeSetupRunnable setup) {
        this.setup = setup;
    }

    @Override
    public final void onClick(View v) {
        // No canGoForward check is made first.
        setup.initializer.activity.webView.goForward();
    }
}
