/*
 * Posted by HtmlLoadRunnable when a loaded page result reports failure. When it runs, the owner's
 * page view renders that status with its activity.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeiboDetailPageView;

final class HtmlResultRunnable
    implements Runnable
{

	HtmlResultRunnable(HtmlLoadRunnable owner, StatusResult result)
	{
		this.owner = owner;
		this.result = result;
	}

	@Override
	public final void run()
	{
		owner.pageView.renderStatus(WeiboDetailPageView.getActivity(owner.pageView), result);
	}

	private HtmlLoadRunnable owner;
	private StatusResult result;
}
