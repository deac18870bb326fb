/*
 * Carries a failed person detail status from the loading thread to the UI thread and passes it,
 * with the page's activity, to the view's showStatus.
 */
package unnamed;

import cn.ralrotra.client3475370.view.PersonDetailPageView;

final class PersonDetailStatusRunnable implements Runnable {
	private StatusResult result;
	private PersonDetailLoadRunnable loader;
	
	PersonDetailStatusRunnable(PersonDetailLoadRunnable loader, StatusResult result)
	{
		this.loader = loader;
		this.result = result;
	}

	@Override
	public final void run() {
		loader.view.showStatus(PersonDetailPageView.getActivity(loader.view), this.result);
	}
	
}
