package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.WeShopPayActivity;

final class PayCompleteDialogListener implements DialogInterface.OnClickListener {
	private PayConfirmClickListener parent;

	PayCompleteDialogListener(PayConfirmClickListener parent) {
		this.parent = parent;
	}

	/**
	 * Sets result 1 and opens BaseActivity with action 200003 and buyok false, then closes this
	 * screen.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		this.parent.activity.setResult(1);
		Intent intent = new Intent(this.parent.activity.getBaseContext(),
				BaseActivity.class);
		ActionItem actionItem = new ActionItem();
		actionItem.actionId = 200003;
		intent.putExtra("buyok", false);
		intent.putExtra("toUID",
				WeShopPayActivity.getToUid(this.parent.activity));
		intent.putExtra("ActionItem", actionItem);
		// The request code 60234 is moot because this activity finishes right after.
		this.parent.activity.startActivityForResult(intent, 60234);
		this.parent.activity.finish();
	}
}
