/*
 * Switches the detail page to tab 1 on click; WeShopDetailPicsTabListener does the same for tab 2.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopDetailPageView;

public final class WeShopDetailInfoTabListener
	implements android.view.View.OnClickListener
{
	private WeShopDetailPageView page;
	
	public WeShopDetailInfoTabListener(WeShopDetailPageView view)
	{
		page = view;
	}
	
	@Override
	public final void onClick(View view)
	{
		page.setTab(1);
	}
}
