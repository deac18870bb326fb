/*
 * When the web view starts a download, asks for confirmation in a dialog. The confirm button goes
 * to DownloadConfirmListener with the URL, and the cancel button goes to DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3475370.MyApplication;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopAroundDetailView;

public final class WebDownloadListener implements DownloadListener {
	
	public WebDownloadListener(WeShopAroundDetailView detailView)
	{
	}
	@Override
	public final void onDownloadStart(final String url, final String userAgent,
			final String contentDisposition, final String mimetype,
			final long contentLength) {
		// The dialog is built on MyApplication.currentActivity rather than on the detail view, so
		// that field must hold a live activity when a download starts.
		new AlertDialog.Builder(MyApplication.currentActivity)
		.setIcon(R.drawable.q_app_icon)
		.setTitle(R.string.quit_title)
		.setMessage(R.string.app_download_confirm)
		.setPositiveButton(R.string.confirm, new DownloadConfirmListener(this, url))
		.setNegativeButton(R.string.cancel, new DownloadCancelListener(this)).show();
	}
}
