package unnamed;

import android.view.View;

/** The web app toolbar's refresh: reloads the page. */
final class HtmlRefreshButtonListener implements View.OnClickListener {
    private HtmlModeSetupRunnable setup;

    HtmlRefreshButtonListener(HtmlModeSetupRunnable setup) {
        this.setup = setup;
    }

    @Override
    public final void onClick(View v) {
        // Reloads the current page in place and keeps its history.
        setup.initializer.activity.webView.reload();
    }
}
