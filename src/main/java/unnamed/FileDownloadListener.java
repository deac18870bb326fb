/*
 * When the WebView starts a download, a dialog asks the user to confirm it. The dialog is built on
 * MyApplication.currentActivity rather than on the view's context. Confirm hands the url to
 * DownloadConfirmListener and cancel goes to DownloadCancelListener; only the url is passed on.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3475370.MyApplication;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.ContentShowView;

public final class FileDownloadListener implements DownloadListener
{
    private ContentShowView contentView;

    public FileDownloadListener(ContentShowView view)
    {
        contentView = view;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength)
    {
        new AlertDialog.Builder(MyApplication.currentActivity).setIcon(R.drawable.alert_icon).setTitle(R.string.info).setMessage(contentView.context.getString(R.string.download_file_prompt)).setPositiveButton(R.string.confirm, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.cancel, new DownloadCancelListener(this)).show();
    }
}
