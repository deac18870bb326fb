/*
 * Shows a long toast made of the app error string, ": " and the web error description;
 * AroundDetailWebViewClient posts it when a page fails to load.
 */
package unnamed;

import android.annotation.TargetApi;
import android.widget.Toast;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopAroundDetailView;

final class ErrorToastTask implements Runnable
{
	private AroundDetailWebViewClient client;
	private String message;

	ErrorToastTask(final AroundDetailWebViewClient client, final String message) {
		this.client = client;
		this.message = message;
	}
	
	@TargetApi(8)
	@Override
	public final void run() {
		Toast.makeText(WeShopAroundDetailView.getActivity(this.client.aroundView), WeShopAroundDetailView.getActivity(this.client.aroundView).getString(R.string.app_error) + ": " + this.message, Toast.LENGTH_LONG).show();
	}
}
