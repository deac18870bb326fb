/*
 * Switches the detail page to tab 0 on any click; the page's setTab does the actual switching.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopDetailPageView;

public final class WeShopDetailRepliesTabListener implements View.OnClickListener {

	private WeShopDetailPageView view;

	public WeShopDetailRepliesTabListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		view.setTab(0);
	}
}
