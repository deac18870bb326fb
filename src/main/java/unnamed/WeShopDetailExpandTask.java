package unnamed;

import android.os.AsyncTask;
import android.view.View;

import cn.ralrotra.client3475370.view.WeShopDetailPageView;

/**
 * Animates the panel by publishing scroll steps from a background thread and flips the collapsed
 * state when done.
 */
public final class WeShopDetailExpandTask extends AsyncTask
{
	private WeShopDetailPageView page;
	
	WeShopDetailExpandTask(WeShopDetailPageView weshopdetailpageview)
	{
		super();
		page = weshopdetailpageview;
	}
	
	// params: total height, step per tick; a positive step adds a small bounce at the end
	private Void animateScroll(Integer[] integers)
	{
		if (integers.length == 2)
		{
			// Tick count rounds up: height 100 with step 15 gives 6 full steps plus one, so 7
			// ticks.
			int j = integers[0].intValue() / Math.abs(integers[1].intValue());
			if (integers[0].intValue() % Math.abs(integers[1].intValue()) != 0)
			{
				j++;
			}
			
			int i;
			for (i = 0; i < j; i++)
			{
				Integer ainteger1[] = new Integer[3];
				ainteger1[0] = integers[0];
				ainteger1[1] = integers[1];
				ainteger1[2] = Integer.valueOf(i + 1);
				publishProgress(ainteger1);
				try
				{
					Thread.sleep(2L);
				}
				catch (InterruptedException interruptedexception1)
				{
					interruptedexception1.printStackTrace();
				}
			}
			
			if (integers[1].intValue() > 0)
			{
				// Bounce covers 10% of the height in quarter steps: height 100, step 15 gives k
				// 10, quarter 3, l 4 ticks each way.
				int k = integers[0].intValue() * 10 / 100;
				// Steps of 1 to 3 give a quarter of 0 here, which throws on division.
				int l = k / Math.abs(integers[1].intValue() / 4);
				if (k % Math.abs(integers[1].intValue() / 4) != 0)
				{
					l++;
				}
				
				for (int i1 = 0; i1 < l; i1++)
				{
					Integer ainteger2[] = new Integer[3];
					ainteger2[0] = Integer.valueOf(k);
					ainteger2[1] = Integer.valueOf(-integers[1].intValue() / 4);
					ainteger2[2] = Integer.valueOf(i1 + 1);
					publishProgress(ainteger2);
					try
					{
						Thread.sleep(20L);
					}
					catch (InterruptedException interruptedexception2)
					{
						interruptedexception2.printStackTrace();
					}
				}
				
				for (int j1 = 0; j1 < l; j1++)
				{
					Integer ainteger3[] = new Integer[3];
					ainteger3[0] = Integer.valueOf(k);
					ainteger3[1] = Integer.valueOf(integers[1].intValue() / 4);
					ainteger3[2] = Integer.valueOf(j1 + 1);
					publishProgress(ainteger3);
					try
					{
						Thread.sleep(10L);
					}
					catch (InterruptedException interruptedexception3)
					{
						interruptedexception3.printStackTrace();
					}
				}
			}
		}
		return null;
	}
	
	@Override
	protected final Object doInBackground(Object[] parameters)
	{
		return animateScroll((Integer[]) parameters);
	}
	
	@Override
	protected final void onPostExecute(Object o)
	{
		Void void1 = (Void)o;
		// The panel is hidden only when the finished animation was a collapse, before the flag is
		// flipped.
		if (!WeShopDetailPageView.isCollapsed(page))
		{
			WeShopDetailPageView.getExpandPanel(page).setVisibility(View.INVISIBLE);
		}
		WeShopDetailPageView.setCollapsed(page, Boolean.valueOf(!WeShopDetailPageView.isCollapsed(page).booleanValue()));
		WeShopDetailPageView.setAnimating(page, false);
		super.onPostExecute(void1);
	}
	
	@Override
	protected final void onProgressUpdate(Object[] progress)
	{
		Integer[] ainteger = (Integer[]) progress;
		// Distance left after this tick; the last tick moves only the remainder so the total
		// equals the height, e.g. 100 with step 15 ends on 10.
		int i = Math.abs(ainteger[1].intValue()) * ainteger[2].intValue();
		int j = ainteger[0].intValue() - i;
		int k;
		if (ainteger[1].intValue() < 0)
		{
			if (j > 0)
			{
				k = ainteger[1].intValue();
			}
			else
			{
				k = -1 * (Math.abs(ainteger[1].intValue()) - Math.abs(j));
			}
		}
		else
		if (j > 0)
		{
			k = ainteger[1].intValue();
		}
		else
		{
			k = Math.abs(ainteger[1].intValue()) - Math.abs(j);
		}
		WeShopDetailPageView.scrollPanel(page, k);
	}
	
	@Override
	protected final void onPreExecute()
	{
		WeShopDetailPageView.setAnimating(page, true);
		// Applies to the UI thread, since onPreExecute runs there.
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}
}
