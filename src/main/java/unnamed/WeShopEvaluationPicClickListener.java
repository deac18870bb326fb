/*
 * On tap, opens BaseActivity with action type 200007, the first cover entry and the selected
 * pictures, under request code 60234, which WeShopEvaluationActivityResultListener handles. With
 * an empty cover list it instead posts WeShopEvaluationPicHintRunnable to show the no-cover
 * message.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.view.WeShopEvaluationView;

public final class WeShopEvaluationPicClickListener
	implements android.view.View.OnClickListener
{
	/**
	 * Package-visible so WeShopEvaluationPicHintRunnable can reach the view.
	 */
	final WeShopEvaluationView view;
	
	public WeShopEvaluationPicClickListener(WeShopEvaluationView evaluationView)
	{
		view = evaluationView;
	}
	
	@Override
	public void onClick(View view)
	{
		if (WeShopEvaluationView.getCoverList(this.view).size() > 0)
		{
			Intent intent = new Intent(WeShopEvaluationView.getActivity(this.view), BaseActivity.class);
			ActionItem actionItem = new ActionItem();
			actionItem.type = 200007;
			intent.putExtra("CoverInfo", WeShopEvaluationView.getCoverList(this.view).get(0));
			intent.putExtra("ActionItem", actionItem);
			intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.view));
			WeShopEvaluationView.getActivity(this.view).startActivityForResult(intent, 60234);
		}
		else
		{
			WeShopEvaluationView.getUiHandler(this.view).post(new WeShopEvaluationPicHintRunnable(this));
		}
	}
}
