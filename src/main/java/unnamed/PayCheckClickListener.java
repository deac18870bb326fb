/*
 * Starts a payment check on a new thread when the dialog button is tapped. The which value given
 * at construction, not the tapped button's, is the one PaySuccessRunnable sends as ResultCode.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3475370.WeShopPayActivity;

public final class PayCheckClickListener implements DialogInterface.OnClickListener {
	final WeShopPayActivity activity;
	final int which;

	public PayCheckClickListener(WeShopPayActivity activity,
			int which) {
		this.activity = activity;
		this.which = which;
	}

	public final void onClick(DialogInterface dialog, int which) {
		new Thread(new PayCheckTask(this, dialog)).start();
	}
}
