/*
 * Launches the action of the first entry in the page data's modules, from the page's activity.
 * With no modules, get(0) throws at click time.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopDetailPageView;

public final class FirstItemClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
	public FirstItemClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(WeShopDetailPageView.getActivity(pageView),
				((ModuleItem) WeShopDetailPageView.getData(pageView).modules
				.get(0)).action, null);
	}
}
