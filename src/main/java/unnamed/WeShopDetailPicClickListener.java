/*
 * On tap, launches action type 200009 through ActionLauncher on the adapter page's activity,
 * passing the tapped picture's uid as hpUid.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopDetailPageView;

final class WeShopDetailPicClickListener
	implements android.view.View.OnClickListener
{
	private WeShopDetailPicAdapter adapter;
	private HpPicItem picItem;
	
	WeShopDetailPicClickListener(WeShopDetailPicAdapter adapter, HpPicItem picItem)
	{
		this.adapter = adapter;
		this.picItem = picItem;
	}
	
	@Override
	public final void onClick(View view)
	{
		ActionItem item = new ActionItem();
		item.type = 200009;
		// For uid 42 the parameter string is "&hpUid=42".
		item.actionParam = (new StringBuilder("&hpUid=")).append(picItem.uid).toString();
		ActionLauncher.launch(WeShopDetailPageView.getActivity(adapter.page), item, null);
	}
}
