/*
 * Reloads the unfiltered shop list when the search text becomes empty: it resets the keyword and
 * page, clears the shops and starts a fetch on a new thread.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3475370.view.WeShopAroundView;

public final class SearchTextWatcher implements TextWatcher {

	private WeShopAroundView aroundView;
	
	public SearchTextWatcher(WeShopAroundView view)
	{
		aroundView = view;
	}
	
	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count,
            final int after) {
		
	}

	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
		// Only the empty case reacts; text that is typed starts no fetch until an editor action.
		if (s.length() <= 0) {
			WeShopAroundView.setKeyword(aroundView, "");
			WeShopAroundView.setPageIndex(aroundView, 1);
			WeShopAroundView.getShops(aroundView).clear();
			new Thread(WeShopAroundView.getFetchTask(aroundView)).start();
		}
	}
	
	@Override
	public final void afterTextChanged(final Editable s) {
		
	}
}
