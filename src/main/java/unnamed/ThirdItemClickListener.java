package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopDetailPageView;

/**
 * Launches the action of the third entry in the page data's modules, at index 2, from the page's
 * activity. There must be at least three modules, or get fails at click time.
 */
public final class ThirdItemClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
	public ThirdItemClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(WeShopDetailPageView.getActivity(pageView),
				((ModuleItem) WeShopDetailPageView.getData(pageView).modules
				.get(2)).action, null);
	}
}
