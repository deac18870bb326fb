/*
 * When AppUtils.isNetworkAvailable is true, launches the page user's shopUrl through
 * ActionLauncher from the page's activity. Otherwise the click is silently ignored.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopDetailPageView;

public final class WeShopDetailShopNameClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
	public WeShopDetailShopNameClickListener(WeShopDetailPageView pageView) {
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
