/*
 * Handles the keyboard's search, next, go and done actions on the search box. When the keyboard is
 * active it hides it, restores the placeholder for an empty box and hides the cursor. The text
 * then becomes the keyword, and a non-empty keyword restarts the search from page 1 with an
 * emptied shop list on a new thread. All four actions report handled, even with an empty keyword;
 * other actions report not handled.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopAroundView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

	private WeShopAroundView aroundView;
	
	public SearchEditorActionListener(WeShopAroundView view)
	{
		aroundView = view;
	}
	
	@Override
	public final boolean onEditorAction(final TextView v, final int actionId,
            final KeyEvent event) {
		boolean handled = false;
		
		if (actionId == EditorInfo.IME_ACTION_SEARCH ||
			actionId == EditorInfo.IME_ACTION_NEXT ||
			actionId == EditorInfo.IME_ACTION_GO ||
            actionId == EditorInfo.IME_ACTION_DONE) {
			
			if (aroundView.inputMethodManager.isActive()) {
				aroundView.inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
				
				if (WeShopAroundView.getSearchInput(aroundView).getText().toString().equals("")) {
					//显示占位符
					WeShopAroundView.getSearchInput(aroundView).setHint(R.string.txt_search_hint);
					WeShopAroundView.getHintView(aroundView).setVisibility(View.VISIBLE);
					}
				//屏蔽光标
				WeShopAroundView.getSearchInput(aroundView).setCursorVisible(false);
			}
			WeShopAroundView.setKeyword(aroundView, WeShopAroundView.getSearchInput(aroundView).getText().toString());
			// An empty keyword starts no fetch here; emptying the text triggers SearchTextWatcher,
			// which fetches with an empty keyword.
			if (!WeShopAroundView.getKeyword(aroundView).equals("")) {
				WeShopAroundView.setPageIndex(aroundView, 1);
				WeShopAroundView.getShops(aroundView).clear();
				new Thread(WeShopAroundView.getFetchTask(aroundView)).start();
				handled = true;
			}
			handled = true;
		}
		return handled;    
}
}
