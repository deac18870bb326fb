/*
 * Toggles the detail page's expand panel: while collapsed, a tap shows the panel, turns the arrow
 * 180 degrees and starts an expand task with the panel height and 15; once expanded, a tap by a
 * logged-in user launches a buy link as action type 230.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.ralrotra.client3475370.view.WeShopDetailPageView;

public final class WeShopDetailToggleListener implements View.OnClickListener {

	private WeShopDetailPageView view;

	public WeShopDetailToggleListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {

		if (WeShopDetailPageView.isCollapsed(view)) {
			WeShopDetailPageView.getExpandPanel(view).setVisibility(View.VISIBLE);

			// setRotation exists only from API 11, so older devices keep the arrow unrotated.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				WeShopDetailPageView.getArrowView(view).setRotation(180);
			}

			WeShopDetailExpandTask task = new WeShopDetailExpandTask(view);
			task.execute(new Integer[]{Math.abs(WeShopDetailPageView.getExpandPanel(view).getHeight()), 15});
		} else {
			// A user who is not logged in goes to the shop login (action 200004) instead.
			if (AppUtils.isLoggedIn(WeShopDetailPageView.getActivity(view))) {
				// Parameter 'x=1', SKU 5 and count 2 give 'x=1&SkuID=5&BuyCount=2'.
				String link = WeShopDetailPageView.getActionItem(view).actionParam + "&SkuID=" + WeShopDetailPageView.getSkuId(view) + "&BuyCount="+ WeShopDetailPageView.getCountView(view).getValue();
				ActionItem action = new ActionItem();
				action.type = 230;
				action.actionParam = link;
				ActionLauncher.launch(WeShopDetailPageView.getActivity(view), action, null);
			} else {
				ActionItem login = new ActionItem();
				login.type = 200004;
				ActionLauncher.launch(WeShopDetailPageView.getActivity(view), login, null);
			}
		}
	}
}
