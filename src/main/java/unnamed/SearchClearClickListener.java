/*
 * On a tap, readies the search box for typing: it shows the cursor and removes both the hint text
 * and the separate hint view that the scroll and editor listeners restore.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopAroundView;

public final class SearchClearClickListener implements View.OnClickListener {

	private WeShopAroundView aroundView;
	
	public SearchClearClickListener(WeShopAroundView view)
	{
		aroundView = view;
	}
	
	@Override
	public final void onClick(final View v) {
		
		//显示光标
		WeShopAroundView.getSearchInput(aroundView).setCursorVisible(true);
		//隐藏占位符
		WeShopAroundView.getSearchInput(aroundView).setHint(null);
		WeShopAroundView.getHintView(aroundView).setVisibility(View.GONE);
		
	}
	
}
