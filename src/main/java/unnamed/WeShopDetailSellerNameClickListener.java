/*
 * Builds a new ActionItem on each click, of type 200009 with "&hpUid=" and the page user's hpUid.
 * The value is read from the page data at click time, not when the listener is created.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopDetailPageView;

/**
 * Same profile action as ProfileUidClickListener, for the page user's second link.
 */
public final class WeShopDetailSellerNameClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
	public WeShopDetailSellerNameClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onClick(View view) {
		ActionItem actionItem = new ActionItem();
		actionItem.type = 200009;
		actionItem.actionParam = ("&hpUid=" + WeShopDetailPageView.getData(pageView).user.hpUid);
		ActionLauncher.launch(WeShopDetailPageView.getActivity(pageView), actionItem, null);
	}
}
