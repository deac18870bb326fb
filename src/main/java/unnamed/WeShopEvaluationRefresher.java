/*
 * Refresh callback that applies the view's pending data to the same evaluation view through
 * WeShopEvaluationView.applyData.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopEvaluationView;

public final class WeShopEvaluationRefresher
	implements DataCallback
{
	private WeShopEvaluationView view;
	
	public WeShopEvaluationRefresher(WeShopEvaluationView evaluationView)
	{
		view = evaluationView;
	}
	
	@Override
	public final void onRefresh()
	{
		WeShopEvaluationView.applyData(view, WeShopEvaluationView.getPendingData(view));
	}
}
