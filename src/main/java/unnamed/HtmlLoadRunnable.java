/*
 * Loads the detail page content for a WeiboDetailPageView. A run does nothing while the view's
 * loading flag is set. Otherwise it sets the flag and fetches a page result from the view's action
 * item, then stores that result on the view. On success it shows the HTML, clears the flag and
 * dismisses the progress dialog. A failed status, or any exception, is posted to the view's
 * handler to be shown.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeiboDetailPageView;

public final class HtmlLoadRunnable
    implements Runnable
{

	public HtmlLoadRunnable(WeiboDetailPageView view)
	{
		super();
		pageView = view;
	}

	@Override
	public final void run()
	{
		if(!WeiboDetailPageView.isLoading(pageView))
		{
			WeiboDetailPageView.setLoading(pageView, true);
			ApiClient.log("ZhuiDebug", "StartLoadingHtml");
			try
			{
				WeiboDetailPageView.setPageResult(pageView, ApiClient.getContentShow(WeiboDetailPageView.getActivity(pageView), WeiboDetailPageView.getActionItem(pageView).zid, WeiboDetailPageView.getActionItem(pageView).actionId, "", WeiboDetailPageView.getActionItem(pageView).actionParam, 1, 0, "", "", 200, WeiboDetailPageView.getActionItem(pageView), true));
				ApiClient.log("ZhuiDebug", "EndLoadingHtml");
				// The success branch reads content.html from the stored result, so content must be
				// present whenever the status succeeds.
				if(!WeiboDetailPageView.getPageResult(pageView).status.success)
				{
					WeiboDetailPageView.getHandler(pageView).post(new HtmlResultRunnable(this, WeiboDetailPageView.getPageResult(pageView).status));
				} else
				{
					WeiboDetailPageView.showHtml(pageView, WeiboDetailPageView.getActivity(pageView), WeiboDetailPageView.getPageResult(pageView).content.html);
					WeiboDetailPageView.setLoading(pageView, false);
					WeiboDetailPageView.getProgressDialog(pageView).dismiss();
				}
			}
			catch(Exception exception)
			{
				exception.printStackTrace();
				WeiboDetailPageView.setLoading(pageView, false);
				WeiboDetailPageView.getProgressDialog(pageView).dismiss();
				WeiboDetailPageView.getHandler(pageView).post(new ErrorDialogShower(this, exception));
			}
		}
	}

	/**
	 * Package-private so HtmlResultRunnable can reach the page view through its owner.
	 */
	final WeiboDetailPageView pageView;
}
