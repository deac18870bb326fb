/*
 * Reads user.shopUrl from the page data at click time and hands it to ActionLauncher.launch with a
 * null third argument. An offline click is ignored, and no message is shown.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopDetailPageView;

/**
 * Same as WeShopDetailShopNameClickListener: opens shopUrl only when the network is available.
 */
public final class WeShopDetailShopImageClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
	public WeShopDetailShopImageClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onClick(View view) {
		if (AppUtils.isNetworkAvailable(WeShopDetailPageView.getActivity(pageView))) {
			ActionLauncher.launch(WeShopDetailPageView.getActivity(pageView),
					WeShopDetailPageView.getData(pageView).user.shopUrl, null);
		}
	}
}
