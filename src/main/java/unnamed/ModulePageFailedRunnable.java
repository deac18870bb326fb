/*
 * Carries a failed status from the loading thread to the UI thread and passes it, with the page's
 * activity, to the view's showStatus.
 */
package unnamed;

import cn.ralrotra.client3475370.view.ModulePageView;

final class ModulePageFailedRunnable implements Runnable {
	private StatusResult result;
	private ModulePageLoadRunnable loader;
	
	ModulePageFailedRunnable(ModulePageLoadRunnable loader, StatusResult result)
	{
		this.loader = loader;
		this.result = result;
	}
	
	@Override
    public final void run() {
      loader.view.showStatus(ModulePageView.getActivity(loader.view), this.result);
    }
}
