package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3475370.MyApplication;
import cn.ralrotra.client3475370.view.ContentShowView;

/**
 * Asks the user to confirm before downloading a file requested by the web page.
 */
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
        // The dialog is built on the current activity because this listener holds no activity of
        // its own.
        new AlertDialog.Builder(MyApplication.currentActivity).setIcon(2130837672).setTitle(2131165224).setMessage(contentView.context.getString(2131165373)).setPositiveButton(2131165221, new DownloadConfirmListener(this, url)).setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
    }
}
