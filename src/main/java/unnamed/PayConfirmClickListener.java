package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3475370.WeShopPayActivity;

/**
 * Asks the user to confirm payment before the order list opens; cancel does nothing.
 */
public final class PayConfirmClickListener implements View.OnClickListener {
	final WeShopPayActivity activity;

	public PayConfirmClickListener(WeShopPayActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		new AlertDialog.Builder(this.activity).setIcon(2130837672)
				.setTitle(2131165224).setMessage(2131165385)
				.setPositiveButton(2131165221,
						new PayCompleteDialogListener(this))
				.setNegativeButton(2131165222, null).show();
	}
}
