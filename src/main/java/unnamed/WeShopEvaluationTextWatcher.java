package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopEvaluationView;

/**
 * Updates the remaining-characters counter as the comment is edited.
 */
public final class WeShopEvaluationTextWatcher
	implements TextWatcher
{
	private WeShopEvaluationView view;
	
	public WeShopEvaluationTextWatcher(WeShopEvaluationView weshopevaluationview)
	{
		view = weshopevaluationview;
	}
	
	// shows how many of the 140 characters are left
	@Override
	public void afterTextChanged(Editable editable)
	{
		// Goes negative past 140 characters; the value replaces every "#" in the resource string.
		int i = 140 - editable.length();
		WeShopEvaluationView.getCountView(view).setText(WeShopEvaluationView.getActivity(view).getString(R.string.evaluation_left).replace("#", String.valueOf(i)));
	}
	
	@Override
	public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}
	
	@Override
	public void onTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}
}
