/*
 * Shows the evaluation_no_cover string on the evaluation view through showMessage;
 * WeShopEvaluationPicClickListener posts it when there is no cover to pass on.
 */
package unnamed;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopEvaluationView;

final class WeShopEvaluationPicHintRunnable
	implements Runnable
{
	private WeShopEvaluationPicClickListener listener;
	
	WeShopEvaluationPicHintRunnable(WeShopEvaluationPicClickListener clickListener)
	{
		listener = clickListener;
	}
	
	@Override
	public final void run()
	{
		WeShopEvaluationView.showMessage(listener.view, WeShopEvaluationView.getActivity(listener.view), WeShopEvaluationView.getActivity(listener.view).getString(R.string.evaluation_no_cover));
	}
}
