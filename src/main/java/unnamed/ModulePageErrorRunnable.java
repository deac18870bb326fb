/*
 * Posted to the UI handler when a page load throws. It shows the exception message with retry and
 * exit buttons.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.ModulePageView;

final class ModulePageErrorRunnable implements Runnable
{
	/**
	 * Package-visible because both button listeners reach the page view through it.
	 */
	final ModulePageLoadRunnable parent;
	private Exception error;
	
	ModulePageErrorRunnable(ModulePageLoadRunnable parent, Exception error) {
		this.parent = parent;
		this.error = error;
	}
	
	@Override
	public final void run() {
		new AlertDialog.Builder(ModulePageView.getActivity(parent.view))
		.setIcon(R.drawable.alert_icon)
		.setTitle(R.string.info)
		.setMessage(this.error.getMessage())
		.setPositiveButton(R.string.dialog_retry, new ModulePageErrorRetryListener(this))
		.setNegativeButton(R.string.dialog_exit, new ErrorFinishListener(this))
		.show();
		}
}
