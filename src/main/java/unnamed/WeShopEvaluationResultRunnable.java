/*
 * Posted to the UI thread when the API submission reports failure, it shows the status message of
 * the OrderSubmitResult on the evaluation view.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopEvaluationView;

final class WeShopEvaluationResultRunnable
	implements Runnable
{
	private WeShopEvaluationSubmitRunnable task;
	private OrderSubmitResult result;
	
	WeShopEvaluationResultRunnable(WeShopEvaluationSubmitRunnable submitTask, OrderSubmitResult submitResult)
	{
		task = submitTask;
		result = submitResult;
	}
	
	@Override
	public void run()
	{
		WeShopEvaluationView.showMessage(task.listener.view, WeShopEvaluationView.getActivity(task.listener.view), result.status.message);
	}
}
