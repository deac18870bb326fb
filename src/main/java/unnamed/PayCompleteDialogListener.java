package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3475370.WeShopPayActivity;

final class PayCompleteDialogListener implements DialogInterface.OnClickListener {
	private PayConfirmClickListener parent;

	PayCompleteDialogListener(PayConfirmClickListener parent) {
		this.parent = parent;
	}

	/**
	 * Sets result 1 and opens the "bought" page (action 200003) with buyok false, then closes this
	 * screen.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		this.parent.activity.setResult(1);
		ActionItem actionItem = new ActionItem();
		actionItem.type = 200003;
		actionItem.actionParam = "&buyok=false&toUID="
				+ WeShopPayActivity.getToUid(this.parent.activity);
		// The request code 60234 is moot because this activity finishes right after.
		ActionLauncher.launch(this.parent.activity, actionItem, null);
		this.parent.activity.finish();
	}
}
