package unnamed;

import cn.ralrotra.client3475370.view.WeShopDetailPageView;

/**
 * Loop, until interrupted, that moves the gallery one picture every 3 seconds, bouncing between the
 * first and last picture.
 */
public final class WeShopDetailAutoScroller
	implements Runnable
{
	private WeShopDetailPageView page;
	
	public WeShopDetailAutoScroller(WeShopDetailPageView view)
	{
		page = view;
	}
	
	@Override
	public final void run()
	{
		do
		{
			try
			{
				Thread.sleep(3000L);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
				// An interrupt ends the scrolling, and with it the thread.
				return;
			}
			
			// Position is read before scrolling, so the direction flips after the step that
			// reaches an end.
			int selectedItemPosition = WeShopDetailPageView.getGallery(page).getSelectedItemPosition();
			// Clears the touched flag on every tick.
			WeShopDetailPageView.setTouched(page, false);
			if (WeShopDetailPageView.isScrollingBack(page))
			{
				WeShopDetailPageView.getGallery(page).scrollPrevious();
				if (selectedItemPosition <= 0)
				{
					WeShopDetailPageView.setScrollingBack(page, !WeShopDetailPageView.isScrollingBack(page));
				}
			}
			else
			{
				WeShopDetailPageView.getGallery(page).scrollNext();
				if (selectedItemPosition >= WeShopDetailPageView.getData(page).picInfo.picUrls.size() - 1)
				{
					WeShopDetailPageView.setScrollingBack(page, !WeShopDetailPageView.isScrollingBack(page));
				}
			}
		} while (true);
	}
}
