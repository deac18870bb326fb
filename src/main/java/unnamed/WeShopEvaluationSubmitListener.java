/*
 * Submit button handler that hides the keyboard and refuses with a toast when canSubmit is false.
 * Otherwise it joins the first picture id of each uploaded picture group into a comma list and
 * sends it on a new thread through WeShopEvaluationSubmitRunnable.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopEvaluationView;

public final class WeShopEvaluationSubmitListener
	implements android.view.View.OnClickListener
{
	/**
	 * Package-visible so the submit runnable and its result runnables can reach the view and the
	 * action.
	 */
	final WeShopEvaluationView view;
	final ActionItem action;
	
	public WeShopEvaluationSubmitListener(WeShopEvaluationView evaluationView, ActionItem actionItem)
	{
		view = evaluationView;
		action = actionItem;
	}
	
	@Override
	public void onClick(View view)
	{
		WeShopEvaluationView.getInputMethodManager(this.view).hideSoftInputFromWindow(WeShopEvaluationView.getCommentEdit(this.view).getWindowToken(), 0);
		
		if (!WeShopEvaluationView.canSubmit(this.view))
		{
			Toast.makeText(WeShopEvaluationView.getActivity(this.view), R.string.evaluation_cannot_submit, Toast.LENGTH_SHORT).show();
		}
		else
		{
			String picIds = "";
			for (int i = 0; i < WeShopEvaluationView.getUploadedPics(this.view).size(); i++)
			{
				// Each id is followed by a comma, so ids 7 and 9 give "7,9,", and no uploads give
				// an empty string.
				picIds = (new StringBuilder(String.valueOf(picIds))).append(((PicGroup) WeShopEvaluationView.getUploadedPics(this.view).get(i)).pics.get(0).id).append(",").toString();
			}
			
			(new Thread(new WeShopEvaluationSubmitRunnable(this, picIds))).start();
		}
	}
}
