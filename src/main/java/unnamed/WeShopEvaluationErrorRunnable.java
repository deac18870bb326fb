/*
 * Posted to the UI thread when submitting throws, it shows the exception's message through
 * WeShopEvaluationView.showMessage on the view's activity.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopEvaluationView;

final class WeShopEvaluationErrorRunnable
	implements Runnable
{
	private WeShopEvaluationSubmitRunnable task;
	private Exception error;
	
	WeShopEvaluationErrorRunnable(WeShopEvaluationSubmitRunnable submitTask, Exception exception)
	{
		task = submitTask;
		error = exception;
	}
	
	@Override
	public void run()
	{
		WeShopEvaluationView.showMessage(task.listener.view, WeShopEvaluationView.getActivity(task.listener.view), error.getMessage());
	}
}
