/*
 * Switches the detail page to tab 2 on click, the counterpart of WeShopDetailInfoTabListener for
 * tab 1.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopDetailPageView;

public final class WeShopDetailPicsTabListener
	implements android.view.View.OnClickListener
{
	private WeShopDetailPageView page;
	
	public WeShopDetailPicsTabListener(WeShopDetailPageView view)
	{
		page = view;
	}
	
	@Override
	public final void onClick(View view)
	{
		page.setTab(2);
	}
}
