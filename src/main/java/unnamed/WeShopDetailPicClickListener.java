package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopDetailPageView;

/**
 * Opens the picture owner's page through an action launch keyed by uid.
 */
final class WeShopDetailPicClickListener
	implements android.view.View.OnClickListener
{
	private WeShopDetailPicAdapter adapter;
	private HpPicItem picItem;
	
	WeShopDetailPicClickListener(WeShopDetailPicAdapter weshopdetailpicadapter, HpPicItem hppicitem)
	{
		adapter = weshopdetailpicadapter;
		picItem = hppicitem;
	}
	
	@Override
	public final void onClick(View view)
	{
		ActionItem actionitem = new ActionItem();
		actionitem.type = 200009;
		// Gives a parameter like "&hpUid=42" for uid 42.
		actionitem.actionParam = (new StringBuilder("&hpUid=")).append(picItem.uid).toString();
		ActionLauncher.launch(WeShopDetailPageView.getActivity(adapter.page), actionitem, null);
	}
}
