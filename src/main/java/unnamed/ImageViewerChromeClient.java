/*
 * Passes web page load progress from the image viewer's WebView on to the activity's window
 * progress.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3475370.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient {
    private ImageViewerActivity activity;

    public ImageViewerChromeClient(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView webView, int newProgress) {
        // WebView reports 0 to 100 while Activity.setProgress takes 0 to 10000, so 50 percent
        // becomes 5000.
        this.activity.setProgress(newProgress * 100);
    }
}
