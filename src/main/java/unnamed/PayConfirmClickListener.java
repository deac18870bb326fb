/*
 * Asks, in a confirm/cancel alert, whether to leave the payment screen. Confirm runs
 * PayCompleteDialogListener, which opens the bought page with buyok false; cancel has no listener
 * and only closes the alert.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.WeShopPayActivity;

public final class PayConfirmClickListener implements View.OnClickListener {
	final WeShopPayActivity activity;

	public PayConfirmClickListener(WeShopPayActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		new AlertDialog.Builder(this.activity).setIcon(R.drawable.alert_icon)
				.setTitle(R.string.info).setMessage(R.string.pay_leave_question)
				.setPositiveButton(R.string.confirm,
						new PayCompleteDialogListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
