package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web app's page client: web links stay in the page, other links go through ApiClient's URL
 * routing; a loaded page shows its images and gives the activity its title.
 */
final class HtmlWebViewClient extends WebViewClient {
    private HtmlModeSetupRunnable setup;

    HtmlWebViewClient(HtmlModeSetupRunnable setup) {
        this.setup = setup;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        UrlResult result = ApiClient.parseUrl(setup.initializer.activity, url);
        // Returning false lets the WebView load the link itself.
        if (result.openInWebView) {
            return false;
        }
        // A group's param must be an integer. Anything else is skipped, and the link is still kept
        // from loading.
        if (result.action == UrlAction.ACTIONGROUP) {
            try {
                // The parsed number is rebuilt as an "actionitems:" address and routed again.
                ApiClient.parseUrl(setup.initializer.activity, "actionitems:" + Integer.parseInt(result.param));
            } catch (NumberFormatException e) {
            }
        }
        // True keeps the WebView from loading the link, since ApiClient's routing has already
        // handled it.
        return true;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Network images are allowed to load now that the page has finished.
        view.getSettings().setBlockNetworkImage(false);
        // A null title leaves the activity's previous title in place.
        if (view.getTitle() != null) {
            setup.initializer.activity.pageTitle = view.getTitle();
        }
        super.onPageFinished(view, url);
    }
}
