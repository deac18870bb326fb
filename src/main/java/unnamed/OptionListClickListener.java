/*
 * Opens OptionListActivity from the user info view's activity with request code 60234, so the
 * result comes back to that activity. The launch is marked as extended and as coming from user
 * info.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3475370.OptionListActivity;
import cn.ralrotra.client3475370.view.WeShopUserInfoView;

public final class OptionListClickListener implements View.OnClickListener 
{

	public OptionListClickListener(WeShopUserInfoView view)
	{
		super();
		userInfoView = view;
	}

	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(WeShopUserInfoView.getActivity(userInfoView), OptionListActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("isFromUserInfo", true);
		// HideAccount becomes true for "1" and false for "0". Any other value adds no extra, and a
		// null value throws NullPointerException here.
		if(WeShopUserInfoView.getHideAccount(userInfoView).equals("1"))
			intent.putExtra("HideAccount", true);
		else
		if(WeShopUserInfoView.getHideAccount(userInfoView).equals("0"))
			intent.putExtra("HideAccount", false);
		WeShopUserInfoView.getActivity(userInfoView).startActivityForResult(intent, 60234);
	}

	private WeShopUserInfoView userInfoView;
}
