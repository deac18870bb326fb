package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopDetailPageView;

/**
 * Toggles the expandable panel; clicks during a running animation are ignored.
 */
public final class WeShopDetailExpandListener
	implements android.view.View.OnClickListener
{
	private WeShopDetailPageView page;
	
	public WeShopDetailExpandListener(WeShopDetailPageView weshopdetailpageview)
	{
		page = weshopdetailpageview;
	}
	
	@Override
	public final void onClick(View view)
	{
		if (!WeShopDetailPageView.isAnimating(page))
		{
			if (WeShopDetailPageView.isCollapsed(page))
			{
				// The panel is made visible before measuring its height so the expand animation
				// has a size to run over.
				WeShopDetailPageView.getExpandPanel(page).setVisibility(View.VISIBLE);
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
				{
					WeShopDetailPageView.getArrowView(page).setRotation(180F);
				}
				
				WeShopDetailExpandTask weshopdetailexpandtask = new WeShopDetailExpandTask(page);
				Integer ainteger[] = new Integer[2];
				ainteger[0] = Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandPanel(page).getHeight()));
				// Expanding uses steps of 15, which also adds the bounce; collapsing uses -22 with
				// no bounce.
				ainteger[1] = Integer.valueOf(15);
				weshopdetailexpandtask.execute(ainteger);
			}
			else
			{
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
				{
					WeShopDetailPageView.getArrowView(page).setRotation(360F);
				}
				
				WeShopDetailExpandTask weshopdetailexpandtask1 = new WeShopDetailExpandTask(page);
				Integer ainteger1[] = new Integer[2];
				ainteger1[0] = Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandPanel(page).getHeight()));
				ainteger1[1] = Integer.valueOf(-22);
				weshopdetailexpandtask1.execute(ainteger1);
			}
		}
	}
}
