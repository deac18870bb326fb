/*
 * On click, records request type 241 on the user info view and launches an action item of that
 * type through ActionLauncher with the view's activity and a null third argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopUserInfoView;

public final class PageLoadClickListener implements View.OnClickListener 
{

	public PageLoadClickListener(WeShopUserInfoView view)
	{
		super();
		userInfoView = view;
	}

	@Override
	public final void onClick(View view)
	{
		ActionItem item = new ActionItem();
		item.type = 241;
		WeShopUserInfoView.setRequestType(userInfoView, 241);
		ActionLauncher.launch(WeShopUserInfoView.getActivity(userInfoView), item, null);
	}

	private WeShopUserInfoView userInfoView;
}
