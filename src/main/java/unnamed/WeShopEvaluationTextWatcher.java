/*
 * Keeps the evaluation view's counter text current as the comment changes; only afterTextChanged
 * does any work.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopEvaluationView;

public final class WeShopEvaluationTextWatcher
	implements TextWatcher
{
	private WeShopEvaluationView view;
	
	public WeShopEvaluationTextWatcher(WeShopEvaluationView evaluationView)
	{
		view = evaluationView;
	}
	
	// shows how many of the 140 characters are left
	@Override
	public void afterTextChanged(Editable editable)
	{
		// The count goes negative past 140, so 150 characters give -10, and the number replaces
		// each "#" in the evaluation_left string.
		int left = 140 - editable.length();
		WeShopEvaluationView.getCountView(view).setText(WeShopEvaluationView.getActivity(view).getString(R.string.evaluation_left).replace("#", String.valueOf(left)));
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}
}
