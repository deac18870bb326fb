/*
 * Shows the server's message for a failed reply delete through the detail view's message helper;
 * it runs on the UI thread, where the delete runnable posted it.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopDetailPageView;

final class ReplyDeleteUpdateRunnable implements Runnable {
	
	private ReplyDeleteRunnable parent;
	
	private StatusResult result;
	
	ReplyDeleteUpdateRunnable(ReplyDeleteRunnable parent, StatusResult result) {
		this.parent = parent;
		this.result = result;
	}
	
	@Override
	public final void run() {
		WeShopDetailPageView.showMessage(parent.listener.adapter.detailView, WeShopDetailPageView.getActivity(parent.listener.adapter.detailView), result.message);
	}
}
