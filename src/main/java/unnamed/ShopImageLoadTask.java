/*
 * Fetches the shop info for the page user's shopId from the WsShopInfo page. On a successful
 * status, it posts a ShopImageUpdateRunnable with the result to the page's handler. A failed
 * status or an exception leaves the page unchanged.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopDetailPageView;

public final class ShopImageLoadTask implements Runnable {

	final WeShopDetailPageView pageView;
	
	public ShopImageLoadTask(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void run() {
		try {
			DetailResult result = ApiClient
					.loadDetail(pageView.getContext(), "/weshop/shop/WsShopInfo." + ApiConfig.pageExtension + "?shopId=" + WeShopDetailPageView.getData(pageView).user.shopId);
			if (result.status.success) {
				WeShopDetailPageView.getHandler(pageView).post(new ShopImageUpdateRunnable(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
