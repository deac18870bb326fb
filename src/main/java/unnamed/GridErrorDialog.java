/*
 * Shows a prompt dialog with a failed load's exception message. Its yes and no buttons lead to a
 * retry or an exit, and both listeners reach the grid through owner.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.CListGridView;

final class GridErrorDialog implements java.lang.Runnable {

	final GridLoadTask owner;
	private Exception error;

	GridErrorDialog(GridLoadTask owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public final void run() {
		// Exceptions from building or showing the dialog are caught and ignored here.
		try {
			new AlertDialog.Builder(CListGridView.getActivity(owner.grid))
					.setIcon(R.drawable.icon)
					.setTitle(R.string.msg_prompt)
					.setMessage(error.getMessage())
					.setPositiveButton(R.string.alert_yes,
							new GridErrorRetryListener(this))
					.setNegativeButton(R.string.alert_no,
							new GridErrorExitListener(this)).show();
		} catch (Exception e) {
		}
	}

}
