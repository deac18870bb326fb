/*
 * Web view download listener that asks before downloading: each download start shows a
 * confirmation dialog, whose confirm button hands the URL to a confirm listener and whose cancel
 * button goes to a cancel listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3475370.MyApplication;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.InnerWebView;

public final class DownloadStartListener implements DownloadListener {
    public DownloadStartListener(InnerWebView innerWebView) {
    }

    public final void onDownloadStart(final String url, String userAgent,
                                      String contentDisposition, String mimetype, long contentLength) {
        // The dialog is built on MyApplication.currentContext rather than on a context held here,
        // so it appears on whichever context is current when the download starts.
        new AlertDialog.Builder(MyApplication.currentContext)
		.setIcon(R.drawable.mdload)
		.setTitle(R.string.dialog_notice)
		.setMessage(R.string.cfmdown)
		.setPositiveButton(R.string.confirm,
				new DownloadConfirmListener(this, url))
		.setNegativeButton(R.string.cancel,
				new DownloadCancelListener(this)).show();
    }

}
