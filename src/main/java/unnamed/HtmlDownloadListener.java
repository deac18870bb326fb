/*
 * Whenever the web app's page starts a download, shows a confirm dialog in the activity. Yes
 * passes the URL to DownloadConfirmListener, which opens it through the system; no closes without
 * downloading.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3475370.R;

/** Asks before a download that the web app's page starts. */
final class HtmlDownloadListener implements DownloadListener {
    private HtmlModeSetupRunnable setup;

    HtmlDownloadListener(HtmlModeSetupRunnable setup) {
        this.setup = setup;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition,
                                      String mimetype, long contentLength) {
        // Nothing downloads until the user confirms. Only the URL is used; the user agent,
        // disposition, type and length are ignored.
        new AlertDialog.Builder(setup.initializer.activity)
                .setIcon(R.drawable.mdload)
                .setTitle(R.string.dialog_notice)
                .setMessage(R.string.cfmdown)
                .setPositiveButton(R.string.confirm, new DownloadConfirmListener(this, url))
                .setNegativeButton(R.string.cancel, new DownloadCancelListener(this)).show();
    }
}
