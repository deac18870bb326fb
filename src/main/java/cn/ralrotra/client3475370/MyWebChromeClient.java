package cn.ralrotra.client3475370;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The app's web chrome clients' base. It declares the file-chooser callbacks of older web views
 * (openFileChooser with one, two or three arguments), which subclasses answer; today's
 * onShowFileChooser is passed to the three-argument one. Without a subclass's answer the choice is
 * cancelled. The given client is not used.
 */
public class MyWebChromeClient extends WebChromeClient {
    /**
     * The argument is not stored or used.
     */
    public MyWebChromeClient(WebChromeClient client) {
    }

    public void openFileChooser(ValueCallback valueCallback, String acceptType, String capture) {
        // Answering null cancels the choice. Every path must answer the callback once, or the web
        // view will not open a chooser again.
        valueCallback.onReceiveValue(null);
    }

    public void openFileChooser(ValueCallback valueCallback, String acceptType) {
        valueCallback.onReceiveValue(null);
    }

    public void openFileChooser(ValueCallback valueCallback) {
        valueCallback.onReceiveValue(null);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams params) {
        // Wraps the single Uri into the array that onShowFileChooser expects; null stays null,
        // meaning cancelled. Accept type and capture are passed as empty strings.
        openFileChooser(new ValueCallback<Uri>() {
            public void onReceiveValue(Uri uri) {
                filePathCallback.onReceiveValue(uri == null ? null : new Uri[] {uri});
            }
        }, "", "");
        // True means this client has taken the callback and answers it.
        return true;
    }
}
