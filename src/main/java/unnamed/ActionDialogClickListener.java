/*
 * Maps a tapped dialog entry to an action. Leading entries launch the status result's actions by
 * index. The next entry, unless noRetry is set, reruns the view's load. The last option finishes
 * the base activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3475370.view.ActionView;

public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
	private ActionView actionView;
	private StatusResult status;
	private CharSequence[] options;
	public ActionDialogClickListener(ActionView view, StatusResult result, CharSequence[] options) {
		actionView = view;
		status = result;
		this.options = options;
	}
	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// With 3 actions, retry allowed and 5 options: which 0 to 2 launch an action, 3 retries
		// and 4 finishes. With noRetry set, 3 falls to the last check and finishes only when
		// options has 4 entries.
		if (which < status.actions.size()) {
			ActionLauncher.launch(ActionView.getBaseActivity(actionView), status.actions.get(which), null);
		} else if (which == status.actions.size() && !status.noRetry) {
			ActionView.getLoadingDialog(actionView).show();
			// The loading dialog is shown before the load runnable starts on its own thread, so it
			// is visible while the reload is in progress.
			new Thread(ActionView.getLoadRunnable(actionView)).start();
		} else if (which == options.length - 1) {
			ActionView.getBaseActivity(actionView).finish();
		}
	}

}
