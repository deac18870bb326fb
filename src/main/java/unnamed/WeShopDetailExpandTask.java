/*
 * Animates the detail panel by splitting a distance into fixed steps on a background thread and
 * publishing each one. onProgressUpdate then calls WeShopDetailPageView.scrollPanel on the UI
 * thread with that tick's distance. onPreExecute sets the page's animating flag, which makes
 * WeShopDetailExpandListener ignore clicks. onPostExecute hides the panel if it was expanded,
 * flips the collapsed flag and clears animating.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import cn.ralrotra.client3475370.view.WeShopDetailPageView;

public final class WeShopDetailExpandTask extends AsyncTask
{
	private WeShopDetailPageView page;
	
	WeShopDetailExpandTask(WeShopDetailPageView view)
	{
		super();
		page = view;
	}
	
	// params: total height, step per tick; a positive step adds a small bounce at the end
	private Void animateScroll(Integer[] integers)
	{
		// Any other argument count skips the animation, but onPostExecute still flips the state.
		if (integers.length == 2)
		{
			// Ticks round up: height 100 with step 15 gives 100/15 = 6, remainder 10, so 7 ticks.
			int ticks = integers[0].intValue() / Math.abs(integers[1].intValue());
			if (integers[0].intValue() % Math.abs(integers[1].intValue()) != 0)
			{
				ticks++;
			}
			
			int i;
			for (i = 0; i < ticks; i++)
			{
				Integer progress[] = new Integer[3];
				progress[0] = integers[0];
				progress[1] = integers[1];
				progress[2] = Integer.valueOf(i + 1);
				publishProgress(progress);
				try
				{
					// A 2 ms sleep spaces the publishes; an interrupt is only logged and the loop
					// goes on.
					Thread.sleep(2L);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}
			
			if (integers[1].intValue() > 0)
			{
				// Bounce covers 10% of the height in quarter steps: height 100, step 15 gives bounce
				// 10, quarter 3, bounceTicks 4 ticks each way.
				int bounce = integers[0].intValue() * 10 / 100;
				int bounceTicks = bounce / Math.abs(integers[1].intValue() / 4);
				if (bounce % Math.abs(integers[1].intValue() / 4) != 0)
				{
					bounceTicks++;
				}
				
				// The first loop moves against the step direction and the second moves with it, so
				// the two cancel and the panel ends where the main loop left it. The return pass
				// sleeps 10 ms a tick, half the 20 ms of the outward pass.
				for (int i1 = 0; i1 < bounceTicks; i1++)
				{
					Integer progress[] = new Integer[3];
					progress[0] = Integer.valueOf(bounce);
					progress[1] = Integer.valueOf(-integers[1].intValue() / 4);
					progress[2] = Integer.valueOf(i1 + 1);
					publishProgress(progress);
					try
					{
						Thread.sleep(20L);
					}
					catch (InterruptedException e)
					{
						e.printStackTrace();
					}
				}
				
				for (int j1 = 0; j1 < bounceTicks; j1++)
				{
					Integer progress[] = new Integer[3];
					progress[0] = Integer.valueOf(bounce);
					progress[1] = Integer.valueOf(integers[1].intValue() / 4);
					progress[2] = Integer.valueOf(j1 + 1);
					publishProgress(progress);
					try
					{
						Thread.sleep(10L);
					}
					catch (InterruptedException e)
					{
						e.printStackTrace();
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
	protected final void onPostExecute(Object value)
	{
		if (!WeShopDetailPageView.isCollapsed(page))
		{
			WeShopDetailPageView.getExpandPanel(page).setVisibility(View.INVISIBLE);
		}
		// The flip comes after the visibility check, so the check sees the state from before this
		// animation.
		WeShopDetailPageView.setCollapsed(page, Boolean.valueOf(!WeShopDetailPageView.isCollapsed(page).booleanValue()));
		WeShopDetailPageView.setAnimating(page, false);
		super.onPostExecute(value);
	}
	
	@Override
	protected final void onProgressUpdate(Object[] progress)
	{
		Integer[] values = (Integer[]) progress;
		// The last tick is shortened so the total equals the height. Height 100, step 15, tick 7:
		// moved 105, left -5, step 15 - 5 = 10. For step -22, tick 5: moved 110, left -10, step
		// -(22 - 10) = -12.
		int moved = Math.abs(values[1].intValue()) * values[2].intValue();
		int left = values[0].intValue() - moved;
		int step;
		if (values[1].intValue() < 0)
		{
			if (left > 0)
			{
				step = values[1].intValue();
			}
			else
			{
				step = -1 * (Math.abs(values[1].intValue()) - Math.abs(left));
			}
		}
		else
		if (left > 0)
		{
			step = values[1].intValue();
		}
		else
		{
			step = Math.abs(values[1].intValue()) - Math.abs(left);
		}
		WeShopDetailPageView.scrollPanel(page, step);
	}
	
	@Override
	protected final void onPreExecute()
	{
		WeShopDetailPageView.setAnimating(page, true);
		// Raises the priority of the thread that runs onPreExecute, the UI thread when the task is
		// started from WeShopDetailExpandListener, to the urgent-audio level.
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}
}
