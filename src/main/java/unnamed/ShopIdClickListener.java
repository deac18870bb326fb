/*
 * Launches an action of type 200010 with "&shopId=" plus the page user's shopId, for example
 * "&shopId=7". ShopImageLoadTask queries the shop info page with the same shopId.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopDetailPageView;

public final class ShopIdClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
	public ShopIdClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onClick(View view) {
		ActionItem actionItem = new ActionItem();
		actionItem.type = 200010;
		actionItem.actionParam = ("&shopId=" + WeShopDetailPageView.getData(pageView).user.shopId);
		ActionLauncher.launch(WeShopDetailPageView.getActivity(pageView), actionItem, null);
	}
}
