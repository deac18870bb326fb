/*
 * Watches the shop list's scrolling. While a scroll is under way it hides the search cursor, and
 * restores the placeholder when the box is empty. When the last row comes into view it starts
 * loading the next page on a new thread, provided more pages remain and no load is running.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopAroundView;

public final class AroundScrollListener implements ScrollListener {

	private WeShopAroundView aroundView;
	
	public AroundScrollListener(WeShopAroundView view)
	{
		aroundView = view;
	}
	
	@Override
	public final void onScroll(final int firstVisibleItem, final int visibleItemCount,
            final int totalItemCount) {
		ApiClient.log("ZhuiDebug", "listener.getScrollState()" + WeShopAroundView.getScrollListener(aroundView).getScrollState());
		if (WeShopAroundView.getScrollListener(aroundView).getScrollState() > 0) {
			//屏蔽光标
			WeShopAroundView.getSearchInput(aroundView).setCursorVisible(false);
			if (WeShopAroundView.getSearchInput(aroundView).getText().toString().equals("")) {
				//显示占位符
				WeShopAroundView.getSearchInput(aroundView).setHint(R.string.txt_search_hint);
				WeShopAroundView.getHintView(aroundView).setVisibility(View.VISIBLE);
			}
		}
		
		//当visibleItemCount小于totalItemCount时listview才可滑动 
		if (visibleItemCount < totalItemCount) { 
			//最后可见项的位置+1=总项数时，即到底部 
			if (firstVisibleItem+visibleItemCount == totalItemCount) {
				//防止重复
				if (firstVisibleItem != WeShopAroundView.getLastVisibleItem(aroundView)){
					// Storing this first-row position means reaching the bottom again at the same
					// position starts no second load.
					WeShopAroundView.setLastVisibleItem(aroundView, firstVisibleItem);
			    	// Example: at page 2 of 3 with no load running, a fetch starts; at page 3 of
			    	// 3, or while loading, nothing happens.
			    	if((WeShopAroundView.getPageIndex(aroundView) < WeShopAroundView.getPageCount(aroundView)) && !WeShopAroundView.isLoading(aroundView)) {
			    		// Refreshing and page state are set before the thread starts, because the
			    		// fetch task reads them.
			    		WeShopAroundView.setRefreshing(aroundView, false);
			    		WeShopAroundView.nextPage(aroundView);
			    		new Thread(WeShopAroundView.getFetchTask(aroundView)).start();
			    	}
			    }
			}
		} 
	}
    
}
