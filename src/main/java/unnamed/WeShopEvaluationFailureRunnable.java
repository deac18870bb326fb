/*
 * Posted to the UI thread when the page-request submission returns an unsuccessful status, it
 * shows that status's message on the evaluation view.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopEvaluationView;

final class WeShopEvaluationFailureRunnable
	implements Runnable
{
	private WeShopEvaluationSubmitRunnable task;
	private StatusResult statusResult;
	
	WeShopEvaluationFailureRunnable(WeShopEvaluationSubmitRunnable submitTask, StatusResult status)
	{
		task = submitTask;
		statusResult = status;
	}
	
	@Override
	public void run()
	{
		WeShopEvaluationView.showMessage(task.listener.view, WeShopEvaluationView.getActivity(task.listener.view), statusResult.message);
	}
}
