/*
 * Fetches logistics for the selected action's parameter off the UI thread and dismisses the view's
 * loading dialog whether the call returns or throws; only a call that returns posts an update
 * runnable with the result to the UI handler.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopLogisticView;

final class LogisticQueryRunnable implements Runnable {

	final LogisticItemClickListener parent;
	
	LogisticQueryRunnable(LogisticItemClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		try {
			LogisticResult result = ApiClient.getLogistic(WeShopLogisticView.getActivity(parent.view), parent.action.actionParam);
			WeShopLogisticView.getLoadingDialog(parent.view).dismiss();
			WeShopLogisticView.getUiHandler(parent.view).post(new LogisticUpdateRunnable(this, result));
		} catch (Exception e) {
			WeShopLogisticView.getLoadingDialog(parent.view).dismiss();
			e.printStackTrace();
		}
	}
}
