/*
 * Intercepts downloads started by the module page's web view and asks on the current activity
 * whether to fetch the file. The URL goes to the confirm handler, and cancel has its own handler.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3475370.MyApplication;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.ModulePageView;

public final class ModulePageDownloadListener implements DownloadListener
{
	public ModulePageDownloadListener(ModulePageView view)
	{
		
	}
	
    @Override
    public final void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
      // Icon, title and message are fixed resources, so the URL itself is not shown to the user.
      new AlertDialog.Builder(MyApplication.currentActivity)
        .setIcon(R.drawable.alert_icon)
        .setTitle(R.string.info)
        .setMessage(R.string.fragment_url_loader_download)
        .setPositiveButton(R.string.dialog_down_long, new DownloadConfirmListener(this, url))
        .setNegativeButton(R.string.cancel, new DownloadCancelListener(this))
        .show();
    }
}
