/*
 * Refresh callback for the detail page that starts up to two background loads. A data task for the
 * item's id starts only when the page has a data target and the item info has comments enabled. An
 * extra task starts only while MyApplication.extraLoaded is false. Each task is stored on the page
 * through its setter and then read back to run.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3475370.MyApplication;
import cn.ralrotra.client3475370.view.WeShopDetailPageView;

public final class WeShopDetailLoader
	implements DataCallback
{
	private WeShopDetailPageView pageView;
	private ItemDetailResult detail;
	
	public WeShopDetailLoader(WeShopDetailPageView pageView, ItemDetailResult detail)
	{
		this.pageView = pageView;
		this.detail = detail;
	}

	@Override
	public final void onRefresh()
	{
		if (WeShopDetailPageView.getDataTarget(pageView) != null && detail.itemInfo.commentEnabled)
		{
			WeShopDetailPageView.setDataTask(pageView, new WeShopDetailDataTask(WeShopDetailPageView.getActivity(pageView), WeShopDetailPageView.getDataTarget(pageView), null, detail.itemId));
			// From API 11 the task runs on the shared thread pool instead of the default serial
			// executor.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
			{
				WeShopDetailPageView.getDataTask(pageView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}
			else
			{
				WeShopDetailPageView.getDataTask(pageView).execute();
			}
		}
		if (!MyApplication.extraLoaded)
		{
			WeShopDetailPageView.setExtraTask(pageView, new WeShopDetailExtraTask(WeShopDetailPageView.getActivity(pageView)));
			// Same executor choice as for the data task.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
			{
				WeShopDetailPageView.getExtraTask(pageView).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}
			else
			{
				WeShopDetailPageView.getExtraTask(pageView).execute();
			}
		}
	}
}
