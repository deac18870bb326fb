/*
 * Replaces JavaScript alert() in the shop detail web view with a native dialog on the current
 * activity, which closes through its single button or by going back.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3475370.MyApplication;
import cn.ralrotra.client3475370.MyWebChromeClient;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopAroundDetailView;

public final class AlertWebChromeClient extends MyWebChromeClient
	{
		
		public AlertWebChromeClient(WeShopAroundDetailView view, WebChromeClient client)
		{
			super(client);
		}
		
		@Override
		public final boolean onJsAlert(WebView view, String url, String message,
				final JsResult result)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity)
			.setTitle(R.string.dialog_alert_title)
			.setMessage(message)
			.setNegativeButton(R.string.dialog_i_know, new JsAlertDismissListener(this));

			builder.setCancelable(true);
			builder.create();
	        builder.show();
			// The JS result is cancelled at once rather than when the dialog closes, so the page's
			// script resumes while the dialog is still showing.
			result.cancel();
			return true;
		}
	}
