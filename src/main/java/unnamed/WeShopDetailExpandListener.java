/*
 * Toggles the page's expandable panel on click, ignoring clicks while an animation runs. Expanding
 * first makes the panel visible and turns the arrow to 180 degrees; collapsing turns it to 360.
 * Both hand the panel's height and a per-tick step to a WeShopDetailExpandTask, which scrolls the
 * panel and flips the collapsed flag when done.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopDetailPageView;

public final class WeShopDetailExpandListener
	implements android.view.View.OnClickListener
{
	private WeShopDetailPageView page;
	
	public WeShopDetailExpandListener(WeShopDetailPageView view)
	{
		page = view;
	}
	
	@Override
	public final void onClick(View view)
	{
		if (!WeShopDetailPageView.isAnimating(page))
		{
			if (WeShopDetailPageView.isCollapsed(page))
			{
				WeShopDetailPageView.getExpandPanel(page).setVisibility(View.VISIBLE);
				// View.setRotation exists only from API 11, so on older devices the arrow keeps
				// its angle.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
				{
					WeShopDetailPageView.getArrowView(page).setRotation(180F);
				}
				
				WeShopDetailExpandTask task = new WeShopDetailExpandTask(page);
				Integer params[] = new Integer[2];
				params[0] = Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandPanel(page).getHeight()));
				// A positive step of 15 ends with a bounce; the -22 used for collapsing moves
				// faster and skips it.
				params[1] = Integer.valueOf(15);
				task.execute(params);
			}
			else
			{
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
				{
					WeShopDetailPageView.getArrowView(page).setRotation(360F);
				}
				
				WeShopDetailExpandTask task = new WeShopDetailExpandTask(page);
				Integer params[] = new Integer[2];
				params[0] = Integer.valueOf(Math.abs(WeShopDetailPageView.getExpandPanel(page).getHeight()));
				params[1] = Integer.valueOf(-22);
				task.execute(params);
			}
		}
	}
}
