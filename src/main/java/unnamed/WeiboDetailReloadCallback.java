/*
 * On dismiss, calls WeiboDetailPageView.reload on the detail view, passing that view's activity.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeiboDetailPageView;

public final class WeiboDetailReloadCallback implements DismissCallback 
{

	public WeiboDetailReloadCallback(WeiboDetailPageView view)
	{
		super();
		pageView = view;
	}

	@Override
	public final void onDismiss()
	{
		WeiboDetailPageView.reload(pageView, WeiboDetailPageView.getActivity(pageView));
	}

	private WeiboDetailPageView pageView;
}
