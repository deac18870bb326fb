/*
 * On refresh, passes the page result stored on the detail view to its activity's applyPageResult.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeiboDetailPageView;

public final class WeiboDetailRefreshCallback implements DataCallback 
{

	public WeiboDetailRefreshCallback(WeiboDetailPageView view)
	{
		super();
		pageView = view;
	}

	@Override
	public final void onRefresh()
	{
		WeiboDetailPageView.getActivity(pageView).applyPageResult(WeiboDetailPageView.getPageResult(pageView));
	}

	private WeiboDetailPageView pageView;
}
