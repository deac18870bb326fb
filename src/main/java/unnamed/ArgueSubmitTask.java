package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.WeShopArgueActivity;

import java.net.URLEncoder;

/**
 * Runs on a background thread: it dismisses a dialog and finishes the activity from here, and shows
 * the server's refusal, or a failed request, as a Toast on the UI thread.
 */
final class ArgueSubmitTask implements Runnable {
	private ArgueSubmitClickListener listener;

	ArgueSubmitTask(ArgueSubmitClickListener listener) {
		this.listener = listener;
	}

	public final void run() {
		try {
			WeShopArgueActivity activity = this.listener.activity;
			String queryString = WeShopArgueActivity.getOrderInfo(this.listener.activity).queryString;
			String message = WeShopArgueActivity.getMessageInput(this.listener.activity)
					.getText().toString();
			// The message is URL-encoded with the platform default charset. The query string and
			// common params are appended as they are.
			String url = ApiConfig.getServerUrl(activity, "")
					+ "/weshop/order/WsOrderArgue." + ApiConfig.pageExtension + "?"
					+ queryString + "&msg=" + URLEncoder.encode(message)
					+ ApiConfig.getCommonParams(activity);
			StatusResult result = new StatusResult(
					HttpClient.request(activity, url, 0, true, false)
							.getField("StatusInfo"));
			WeShopArgueActivity.getProgressDialog(this.listener.activity).dismiss();
			if (!result.success)
				this.listener.activity.runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(listener.activity, result.message, Toast.LENGTH_SHORT).show();
					}
				});
			else {
				// Result 60235 tells the caller the argue was submitted.
				this.listener.activity.setResult(60235);
				this.listener.activity.finish();
			}
		} catch (Exception exception) {
			// Without an answer, the progress dialog closes and the user is told loading failed.
			exception.printStackTrace();
			WeShopArgueActivity.getProgressDialog(this.listener.activity).dismiss();
			this.listener.activity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(listener.activity, R.string.load_failed, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
