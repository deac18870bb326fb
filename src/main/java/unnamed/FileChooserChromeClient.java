/*
 * Chrome client for the HTML-mode web view. It answers page file-upload requests by storing the
 * page's ValueCallback on the activity and starting a system chooser for a result with request
 * code 1. It also turns JavaScript alerts into a native dialog. It reaches the activity through
 * the setup runnable's initializer.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3475370.HtmlModeActivity;
import cn.ralrotra.client3475370.MyWebChromeClient;
import cn.ralrotra.client3475370.R;

final class FileChooserChromeClient extends MyWebChromeClient {
    private HtmlModeSetupRunnable outer;

    FileChooserChromeClient(HtmlModeSetupRunnable setup, WebChromeClient webChromeClient) {
        super(webChromeClient);
        this.outer = setup;
    }

    /**
     * The three-argument form restricts the chooser to images and replaces any stored callback
     * with the new one.
     */
    @Override
    public final void openFileChooser(ValueCallback valueCallback, String acceptType,
            String capture) {
        HtmlModeActivity.setFileChooserCallback(this.outer.initializer.activity, valueCallback);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        this.outer.initializer.activity.startActivityForResult(Intent.createChooser(intent,
                this.outer.initializer.activity.getString(R.string.file_chooser)), 1);
    }

    /**
     * The two-argument form behaves exactly like the three-argument form: images only, and any
     * earlier callback is replaced.
     */
    @Override
    public final void openFileChooser(ValueCallback valueCallback, String acceptType) {
        HtmlModeActivity.setFileChooserCallback(this.outer.initializer.activity, valueCallback);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        this.outer.initializer.activity.startActivityForResult(Intent.createChooser(intent,
                this.outer.initializer.activity.getString(R.string.file_chooser)), 1);
    }

    /**
     * The one-argument form accepts any MIME type and uses a different chooser title.
     */
    @Override
    public final void openFileChooser(ValueCallback valueCallback) {
        // While a callback is already stored, this request is ignored entirely and its callback is
        // never kept.
        if (HtmlModeActivity.getFileChooserCallback(this.outer.initializer.activity) == null) {
            HtmlModeActivity.setFileChooserCallback(this.outer.initializer.activity, valueCallback);
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("*/*");
            this.outer.initializer.activity.startActivityForResult(Intent.createChooser(intent,
                    this.outer.initializer.activity.getString(R.string.select_file)), 1);
        }
    }

    /**
     * Shows the alert text in a dialog that cannot be cancelled and whose only button is OK.
     * Returning true tells the WebView the alert was handled here.
     */
    @Override
    public final boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.outer.initializer.activity)
                .setTitle(R.string.info).setMessage(message)
                .setNegativeButton(R.string.ok, new JsAlertCancelListener(this));
        builder.setCancelable(false);
        builder.create();
        builder.show();
        // The JsResult is cancelled at once instead of from the OK button, so the page's alert
        // call returns while the dialog is still on screen.
        result.cancel();
        return true;
    }
}
