/*
 * Fetches one page of ten shops off the UI thread, for the selected district and the current
 * keyword. On success it copies the paging from the result and appends the shops to the view's
 * shared list. Both after a completed fetch and after an exception, it calls postShopsUpdate so
 * the update task can refresh the list or show the error.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopAroundView;

public final class AroundShopsFetchTask implements Runnable {

	private WeShopAroundView aroundView;
	
	public AroundShopsFetchTask(WeShopAroundView view)
	{
		aroundView = view;
	}
	
    @Override
    public final void run() {
    	// The loading flag is set first, so the scroll listener does not start a second fetch
    	// while this one runs.
    	WeShopAroundView.setLoading(aroundView, true);
        try {
        	
        	// With no district chosen, the search is sent with district id 0.
        	if (WeShopAroundView.getSelectedDistrict(aroundView) != null) {
                WeShopAroundView.setShopResult(aroundView, ApiClient.searchShops(WeShopAroundView.getHostActivity(aroundView), WeShopAroundView.getSelectedDistrict(aroundView).id, WeShopAroundView.getKeyword(aroundView), WeShopAroundView.getPageIndex(aroundView), 10));
			} else {
		        WeShopAroundView.setShopResult(aroundView, ApiClient.searchShops(WeShopAroundView.getHostActivity(aroundView), 0, WeShopAroundView.getKeyword(aroundView), WeShopAroundView.getPageIndex(aroundView), 10));
			}
            if (WeShopAroundView.getShopResult(aroundView).status.success) {
            	//设置分含总页数
            	WeShopAroundView.setPageIndex(aroundView, WeShopAroundView.getShopResult(aroundView).paging.pageIndex);
            	WeShopAroundView.setPageCount(aroundView, WeShopAroundView.getShopResult(aroundView).paging.pageCount);
            	
            	if (WeShopAroundView.getShopResult(aroundView) != null && WeShopAroundView.getShopResult(aroundView).shops.size() > 0) {
            		for (int i = 0; i < WeShopAroundView.getShopResult(aroundView).shops.size(); i++) {
						// Appends rather than replaces: a new search clears the list before
						// starting this task, while a next-page load keeps the earlier rows.
						WeShopAroundView.getShops(aroundView).add(WeShopAroundView.getShopResult(aroundView).shops.get(i));
					}
                }                
            }
            // Posted after both success and failure.
            WeShopAroundView.postShopsUpdate(aroundView);
        } catch (Exception e) {
            e.printStackTrace();
            // The update of the last result clears the loading flag and puts the page index back.
            WeShopAroundView.postShopsUpdate(aroundView);
        }
    }
}
