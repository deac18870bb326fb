/*
 * Launches an action of type 200009 whose parameter is "&hpUid=" plus the page user's hpUid, for
 * example "&hpUid=42". UserProfileClickListener builds the same kind of action from a comment's
 * userId.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopDetailPageView;

public final class ProfileUidClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;
	
	public ProfileUidClickListener(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.type = 200009;
		actionItem.actionParam = ("&hpUid=" + WeShopDetailPageView.getData(pageView).user.hpUid);
		ActionLauncher.launch(WeShopDetailPageView.getActivity(pageView), actionItem, null);
	}
}
