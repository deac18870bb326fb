/*
 * Asks the server, on a background thread, whether the order named by TID and TIDs has been paid,
 * then posts the outcome to the activity's handler. A response counts as paid only when its status
 * succeeds and its paid flag is set; any other response posts PayCheckFailRunnable, and an
 * exception posts a load_failed toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.WeShopPayActivity;

final class PayCheckTask implements Runnable {
	final PayCheckClickListener parent;
	final DialogInterface dialog;

	PayCheckTask(PayCheckClickListener parent, DialogInterface dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	public final void run() {
		try {
			WeShopPayActivity activity = this.parent.activity;
			long tid = WeShopPayActivity.getTid(this.parent.activity);
			String tids = WeShopPayActivity.getTids(this.parent.activity);
			String url = ApiConfig.getServerUrl(activity, "")
					+ "/weshop/order/WsOrderPayCheck." + ApiConfig.pageExtension + "?TID="
					+ tid + "&TIDs=" + tids + ApiConfig.getCommonParams(activity);
			// The whole response is handed to PayCheckResult, which supplies the status and paid
			// values tested below.
			PayCheckResult result = new PayCheckResult(
					HttpClient.request(activity, url, 0, true, false));
			if ((!result.status.success) || (!result.paid))
				WeShopPayActivity.getHandler(this.parent.activity).post(new PayCheckFailRunnable(this));
			else
				WeShopPayActivity.getHandler(this.parent.activity).post(
						new PaySuccessRunnable(this));
		} catch (Exception exception) {
			// Without an answer, the buyer is told that loading failed and may check again.
			exception.printStackTrace();
			WeShopPayActivity.getHandler(this.parent.activity).post(new Runnable() {
				public void run() {
					Toast.makeText(parent.activity, R.string.load_failed, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}

}
