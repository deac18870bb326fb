package unnamed;

import android.webkit.WebView;

/** Loads HTML text into a WebView; posted by the loaders' threads. */
public final class WebHtmlRunnable implements Runnable {
    private final WebView webView;
    private final String html;

    public WebHtmlRunnable(WebView webView, String html) {
        this.webView = webView;
        this.html = html;
    }

    public final void run() {
        // The HTML is loaded as text/html in utf-8, with "" as both the base URL and the history
        // URL.
        webView.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
    }
}
