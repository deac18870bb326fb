/*
 * Handles the retry button of the load error dialog: it shows the progress dialog again and reruns
 * the load off the UI thread. The load's error path has already cleared the loading flag, so the
 * rerun is not skipped.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3475370.view.ModulePageView;

final class ModulePageErrorRetryListener implements DialogInterface.OnClickListener {
	private ModulePageErrorRunnable parent;

	ModulePageErrorRetryListener(ModulePageErrorRunnable parent) {
		this.parent = parent;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ModulePageView.getProgressDialog(parent.parent.view).show();
	    new Thread(ModulePageView.getLoadRunnable(parent.parent.view)).start();
	}
}
