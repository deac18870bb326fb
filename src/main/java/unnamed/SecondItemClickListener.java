package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopDetailPageView;

/**
 * Launches the action of the second entry in the page data's modules, at index 1, from the page's
 * activity. There must be at least two modules, or get fails at click time.
 */
public final class SecondItemClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
	public SecondItemClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(WeShopDetailPageView.getActivity(pageView),
				((ModuleItem) WeShopDetailPageView.getData(pageView).modules
				.get(1)).action, null);
	}
}
