/*
 * Posted after a successful API submission, it shows the success toast, sets result code 222 and
 * finishes the activity. The page-request path uses WeShopEvaluationSuccessRunnable, which sets
 * 60235 instead.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopEvaluationView;

final class WeShopEvaluationFinishRunnable
	implements Runnable
{
	private WeShopEvaluationSubmitRunnable task;
	
	WeShopEvaluationFinishRunnable(WeShopEvaluationSubmitRunnable submitTask)
	{
		task = submitTask;
	}
	
	@Override
	public void run()
	{
		Toast.makeText(WeShopEvaluationView.getActivity(task.listener.view), R.string.evaluation_success, Toast.LENGTH_SHORT).show();
		WeShopEvaluationView.getActivity(task.listener.view).setResult(222);
		WeShopEvaluationView.getActivity(task.listener.view).finish();
	}
}
