/*
 * Handles a click on the user info view by recording 232 as its request type and then executing an
 * ActionTask from the view's activity with an item of type 232 carrying FilterType=5.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopUserInfoView;

public final class FilterType5ClickListener implements View.OnClickListener 
{

	public FilterType5ClickListener(WeShopUserInfoView view)
	{
		super();
		userInfoView = view;
	}

	@Override
	public final void onClick(View view)
	{
		ActionItem item = new ActionItem();
		item.type = 232;
		WeShopUserInfoView.setRequestType(userInfoView, 232);
		item.actionParam = "FilterType=5";
		(new ActionTask(WeShopUserInfoView.getActivity(userInfoView), item, 1, null, null, null)).execute();
	}

	private WeShopUserInfoView userInfoView;
}
