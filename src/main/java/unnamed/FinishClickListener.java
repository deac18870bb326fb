/*
 * Closes the argue activity when its view is tapped, by calling finish on the activity it was
 * given.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.WeShopArgueActivity;

public final class FinishClickListener implements View.OnClickListener {
	private WeShopArgueActivity activity;

	public FinishClickListener(WeShopArgueActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		this.activity.finish();
	}
}
