/*
 * Handles a tap on a district in the area popup: it stores the chosen district, closes the popup,
 * resets paging to page 1, empties the shop list, shows the district name and starts a background
 * fetch.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3475370.view.WeShopAroundView;

public final class AreaItemClickListener implements AdapterView.OnItemClickListener {

	private WeShopAroundView aroundView;
	
	public AreaItemClickListener(WeShopAroundView view)
	{
		aroundView = view;
	}
	
	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
            final int position, final long id) {
		WeShopAroundView.setSelectedDistrict(aroundView, (DistrictItem) WeShopAroundView.getDistricts(aroundView).get(position));
		WeShopAroundView.getAreaPopup().dismiss();
		// The page index and shop list must be reset before the thread starts, because the fetch
		// task reads the page index and appends to this list.
		WeShopAroundView.setPageIndex(aroundView, 1);		
		WeShopAroundView.getShops(aroundView).clear();
		WeShopAroundView.getAreaText(aroundView).setText(WeShopAroundView.getSelectedDistrict(aroundView).name);
		new Thread(WeShopAroundView.getFetchTask(aroundView)).start();
	}

}
