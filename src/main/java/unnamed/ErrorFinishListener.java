/*
 * Closes the module page's activity when the exit button of the load error dialog is pressed,
 * reaching the page through the error runnable's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3475370.view.ModulePageView;

final class ErrorFinishListener implements DialogInterface.OnClickListener {
	
	private ModulePageErrorRunnable parent;
	
	ErrorFinishListener(ModulePageErrorRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ModulePageView.getActivity(parent.parent.view).finish();
	}
}
