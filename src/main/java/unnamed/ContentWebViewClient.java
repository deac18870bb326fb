/*
 * WebViewClient for the content view that routes link clicks through ApiClient.parseUrl. Reload
 * URLs update the view's url or NavID and reload content on a thread. ACTION links launch an item
 * from the navigation page's actions. Original-site URLs load in the WebView, and every other URL
 * is kept from loading. It also maintains the view's own back and forward stacks, posts load
 * errors to the view's handler and updates the forward icon when a page finishes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.ContentShowView;

public final class ContentWebViewClient extends WebViewClient {
    private HtmlPage navigation;
    final ContentShowView contentView;

    public ContentWebViewClient(ContentShowView view, HtmlPage navigation) {
        super();
        contentView = view;
        this.navigation = navigation;
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling on any SSL error means pages with certificate errors do not load.
        handler.cancel();
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The error description is handed to ErrorPoster through the view's handler instead of
        // being handled in this callback.
        contentView.mHandler.post(new ErrorPoster(this, description));
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        ApiClient.log("AppDebug", (new StringBuilder()).append("onPageStarted:").append(url).toString());
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        // Any new visit clears the forward stack. Only original-site URLs are pushed to the back
        // stack, and a URL containing Jump.aspx? is left out only when it also starts with the
        // server URL.
        if (!isReload) {
            contentView.historyforward.clear();
            if (contentView.IsOrgURL) {
                if (url.indexOf("Jump.aspx?") < 0 || !url.startsWith(ApiConfig.getServerUrl(view.getContext(), "")))
                    contentView.historyback.push(new HistoryItem(url, false, true));
            }
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        ApiClient.log("AppDebug", "onPageFinished");
        // Network images are unblocked and set to load automatically each time a page finishes.
        view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setLoadsImagesAutomatically(true);
        // The forward icon is enabled when the view's forward stack holds more than one entry or
        // the WebView itself can go forward.
        if (contentView.historyforward.size() > 1 || contentView.webView.canGoForward())
            contentView.forward.setImageResource(R.drawable.forward_enabled);
        else
            contentView.forward.setImageResource(R.drawable.forward_disabled);
        super.onPageFinished(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        UrlResult result = ApiClient.parseUrl(contentView.context, url);
        // IsOrgURL is updated for every clicked URL. doUpdateVisitedHistory reads it to decide
        // whether to record a visit.
        contentView.IsOrgURL = result.isOrgUrl;
        // Reload URLs change the page url or NavID, then reload content from its first page on a
        // background thread.
        if (result.reload) {
            if (!result.url.equals(""))
                contentView.url = result.url;
            if (!result.navId.equals(""))
                contentView.NavID = result.navId;
            // A reload always starts again from page 1. NavigationPoster is then posted to the
            // handler while loadContent runs on its own thread.
            contentView.CurrentPage = 1;
            new Thread(contentView.loadContent).start();
            contentView.mHandler.post(new NavigationPoster(this));
        } else {
            if (result.action == UrlAction.ACTION) {
                // The action index comes from the URL; a non-numeric value or an index past the end
                // is ignored.
                try {
                    // Example: a param of "2" with three actions launches actions.get(2). A param
                    // of "3" or "x" launches nothing, and the URL is still kept from loading.
                    if (navigation.actions.size() > Integer.parseInt(result.param)) {
                        ActionItem item = navigation.actions.get(Integer.parseInt(result.param));
                        ActionLauncher.launch(contentView.context, item, null);
                    }
                } catch (NumberFormatException e) {
                }
            } else if (result.isOrgUrl) {
                // Returning false lets the WebView load original-site URLs itself.
                super.shouldOverrideUrlLoading(view, url);
                return false;
            } else if (result.action == UrlAction.ACTIONGROUP) {
                try {
                    // The group id must parse as a number, and it is then passed to parseUrl as
                    // "actionitems:" plus the id. Returning true keeps the WebView from loading
                    // the URL either way.
                    int navigationId = Integer.parseInt(result.param);
                    ApiClient.parseUrl(contentView.context, "actionitems:" + navigationId);
                } catch (NumberFormatException e) {
                }
                return true;
            }
            return true;
        }
        return true;
    }
}
