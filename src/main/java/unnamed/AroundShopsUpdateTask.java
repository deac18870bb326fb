/*
 * Applies the latest shop result to the screen. On success it copies the paging when present and
 * creates the AroundShopAdapter on first use, binding it to the list; later runs only notify it.
 * It then passes the result's extra info to the host activity and clears the loading flag. On
 * failure it shows the status message.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopAroundView;

public final class AroundShopsUpdateTask implements Runnable {

	private WeShopAroundView aroundView;
	
	public AroundShopsUpdateTask(WeShopAroundView view)
	{
		aroundView = view;
	}

	@Override
	public final void run() {
		
		ApiClient.log("ZhuiDebug", "aroundShops.size()=" + WeShopAroundView.getShops(aroundView).size());
		if (WeShopAroundView.getShopResult(aroundView).status.success) {

			if (WeShopAroundView.getShopResult(aroundView).paging != null) {
				WeShopAroundView.setPageIndex(aroundView, WeShopAroundView.getShopResult(aroundView).paging.pageIndex);
				WeShopAroundView.setPageCount(aroundView, WeShopAroundView.getShopResult(aroundView).paging.pageCount);
			}
			// The adapter wraps the shared shop list, so later pages need only
			// notifyDataSetChanged rather than a new adapter.
			if (WeShopAroundView.getShopAdapter(aroundView) == null) {
				WeShopAroundView.setShopAdapter(aroundView, new AroundShopAdapter(aroundView, WeShopAroundView.getHostActivity(aroundView), WeShopAroundView.getScrollListener(aroundView), WeShopAroundView.getShops(aroundView), WeShopAroundView.getShopList(aroundView)));
				WeShopAroundView.getShopList(aroundView).setAdapter(WeShopAroundView.getShopAdapter(aroundView));
			} else {
				WeShopAroundView.getShopAdapter(aroundView).notifyDataSetChanged();
			}
			WeShopAroundView.getHostActivity(aroundView).applyExtraInfo(WeShopAroundView.getShopResult(aroundView).extraInfo);
			WeShopAroundView.setLoading(aroundView, false);
		} else {
			WeShopAroundView.showError(aroundView, WeShopAroundView.getHostActivity(aroundView), WeShopAroundView.getShopResult(aroundView).status.message);
		}
	}
	
}
