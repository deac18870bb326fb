/*
 * Posted after a successful page-request submission, it shows the success toast, sets result code
 * 60235 and finishes the activity, where the API path's WeShopEvaluationFinishRunnable sets 222.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopEvaluationView;

final class WeShopEvaluationSuccessRunnable
	implements Runnable
{
	private WeShopEvaluationSubmitRunnable task;
	
	WeShopEvaluationSuccessRunnable(WeShopEvaluationSubmitRunnable submitTask)
	{
		task = submitTask;
	}
	
	@Override
	public void run()
	{
		Toast.makeText(WeShopEvaluationView.getActivity(task.listener.view), R.string.evaluation_success, Toast.LENGTH_SHORT).show();
		WeShopEvaluationView.getActivity(task.listener.view).setResult(60235);
		WeShopEvaluationView.getActivity(task.listener.view).finish();
	}
}
