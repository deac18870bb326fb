/*
 * Runs on the activity's handler once a payment is confirmed. It dismisses the check dialog, sets
 * result 1, finishes the activity, and opens the bought page with buyok true and ResultCode set to
 * the listener's which value.
 */
package unnamed;

import cn.ralrotra.client3475370.WeShopPayActivity;

final class PaySuccessRunnable implements Runnable {
	private PayCheckTask parent;

	PaySuccessRunnable(PayCheckTask task) {
		this.parent = task;
	}

	public final void run() {
		this.parent.dialog.dismiss();
		this.parent.parent.activity.setResult(1);
		this.parent.parent.activity.finish();
		ActionItem actionItem = new ActionItem();
		actionItem.type = 200003;
		actionItem.actionParam = "&buyok=true&toUID="
				+ WeShopPayActivity.getToUid(this.parent.parent.activity)
				+ "&ResultCode=" + this.parent.parent.which;
		ActionLauncher.launch(this.parent.parent.activity, actionItem, null);
	}
}
