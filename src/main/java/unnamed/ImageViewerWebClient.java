/*
 * Web view client for the image viewer that reports failed page loads as a long toast.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client3475370.ImageViewerActivity;
import cn.ralrotra.client3475370.R;

public final class ImageViewerWebClient extends WebViewClient {
    private ImageViewerActivity activity;

    public ImageViewerWebClient(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The toast shows the localized load-error string, a colon, and the WebView's error
        // description.
        Toast.makeText(this.activity,
                this.activity.getString(R.string.page_load_error) + ": " + description, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Only defers to the default behaviour; nothing else happens when a page finishes.
        super.onPageFinished(view, url);
    }
}
