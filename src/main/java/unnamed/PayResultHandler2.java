/*
 * Turns a payment result string, delivered as message what 1, into an outcome. It reads the status
 * between "resultStatus=" and the next "}", then checks the signature with the pay config's public
 * key. A failed check shows verification_failed. Status {9000} sets a result, finishes the
 * activity and opens the bought page. Any other status shows the string resource named
 * alpay_error_ followed by the status. A parsing error shows the raw result string instead.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.WeShopPayActivity;

public final class PayResultHandler2 extends Handler {
	private WeShopPayActivity activity;

	public PayResultHandler2(WeShopPayActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message message) {
		try {
			String result = (String) message.obj;
			switch (message.what) {
			case 1:
				this.activity.onPayResultReceived();
				try {
					// For example, in "resultStatus={9000};" i lands just after "=", and the
					// substring runs through the closing brace, giving "{9000}".
					int i = result.indexOf("resultStatus=") + "resultStatus="
							.length();
					String status = result.substring(i,
							1 + result.indexOf("}", i));
					Boolean signFailed = Boolean.valueOf(new PayResult(result)
							.checkSign(WeShopPayActivity.getPayConfig(this.activity).publicKey) == 1);
					if (signFailed.booleanValue())
						ApiClient.showAlert(this.activity, this.activity.getString(R.string.info),
								this.activity.getResources().getString(R.string.verification_failed), android.R.drawable.ic_dialog_alert);
					else if (status.equals("{9000}")){
						// A caller that started this screen with request code 60235 gets that code
						// back; any other caller gets 1.
						if (WeShopPayActivity.getRequestCode(this.activity)!=60235)
							this.activity.setResult(1);
						else
							this.activity.setResult(60235);
						
						this.activity.finish();
						ActionItem actionItem = new ActionItem();
						actionItem.type = 200003;
						actionItem.actionParam = "&buyok=true&toUID="
								+ WeShopPayActivity.getToUid(this.activity);
						ActionLauncher.launch(this.activity, actionItem, null);
					}else {
						ApiClient.showAlert(this.activity, this.activity
								.getString(R.string.info),
								this.activity.getString(activity
										.getResources()
										.getIdentifier(
												"alpay_error_"
														+ status.substring(1,status.length() - 1),"string",this.activity.getPackageName())),R.drawable.dialog_n);
					}
				} catch (Exception exception) {
					exception.printStackTrace();
					ApiClient.showAlert(this.activity,
							this.activity.getString(R.string.info),
							result,R.drawable.dialog_n);
				}
			}
			super.handleMessage(message);
		} catch (Exception exception) {
			exception.printStackTrace();
		}

	}
}
