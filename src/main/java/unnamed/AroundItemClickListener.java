/*
 * Opens the detail of a tapped shop. It builds an ActionItem of type 281 and runs an
 * AroundShopDetailTask with the host activity and the id of the shop at the tapped position in the
 * view's shop list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3475370.view.WeShopAroundView;

public final class AroundItemClickListener implements AdapterView.OnItemClickListener {

	private WeShopAroundView aroundView;
	
	public AroundItemClickListener(WeShopAroundView view)
	{
		aroundView = view;
	}
	
	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
            final int position, final long id) { 
		ActionItem item = new ActionItem();
		item.type = 281;
		new AroundShopDetailTask(WeShopAroundView.getHostActivity(aroundView), item, 1, ((ShopItem) WeShopAroundView.getShops(aroundView).get(position)).id, null, null, null).execute();
	}
	
}
