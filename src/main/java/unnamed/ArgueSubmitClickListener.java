/*
 * Shows the argue activity's progress dialog when the submit view is tapped, then sends the argue
 * request on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.WeShopArgueActivity;

public final class ArgueSubmitClickListener implements View.OnClickListener {
	final WeShopArgueActivity activity;

	public ArgueSubmitClickListener(WeShopArgueActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		WeShopArgueActivity.getProgressDialog(this.activity).show();
		// ArgueSubmitTask dismisses this dialog again, whether the request succeeds or fails.
		new Thread(new ArgueSubmitTask(this)).start();
	}
}
