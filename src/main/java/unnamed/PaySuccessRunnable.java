package unnamed;

import android.content.Intent;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.WeShopPayActivity;

/**
 * Runs on the activity handler after a confirmed payment.
 */
final class PaySuccessRunnable implements Runnable {
	private PayCheckTask parent;

	PaySuccessRunnable(PayCheckTask task) {
		this.parent = task;
	}

	public final void run() {
		this.parent.dialog.dismiss();
		this.parent.parent.activity.setResult(1);
		// The activity finishes before the intent is built, but it stays usable as a context for
		// this call.
		this.parent.parent.activity.finish();
		Intent intent = new Intent(this.parent.parent.activity
				.getBaseContext(), BaseActivity.class);
		ActionItem actionItem = new ActionItem();
		actionItem.actionId = 200003;
		intent.putExtra("buyok", true);
		intent.putExtra("toUID",
				WeShopPayActivity.getToUid(this.parent.parent.activity));
		intent.putExtra("ActionItem", actionItem);
		// ResultCode carries the which value stored when the check listener was created.
		intent.putExtra("ResultCode", this.parent.parent.which);
		this.parent.parent.activity.startActivityForResult(intent, 60234);
	}
}
