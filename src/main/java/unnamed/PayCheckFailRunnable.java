package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3475370.R;

/**
 * Tells the buyer that the server has not seen the payment yet; the screen stays for another try.
 */
final class PayCheckFailRunnable implements Runnable {
	private PayCheckTask parent;

	PayCheckFailRunnable(PayCheckTask task) {
		this.parent = task;
	}

	/**
	 * Only tells the buyer. It neither closes the screen nor checks again, so the buyer retries by
	 * hand.
	 */
	public final void run() {
		Toast.makeText(this.parent.parent.activity, R.string.pay_not_paid, Toast.LENGTH_SHORT).show();
	}
}
