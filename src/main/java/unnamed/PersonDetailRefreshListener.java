/*
 * Data callback that applies the view's last loaded detail result to its activity on each refresh.
 */
package unnamed;

import cn.ralrotra.client3475370.view.PersonDetailPageView;

public final class PersonDetailRefreshListener implements DataCallback
{
	private PersonDetailPageView view;
	
	public PersonDetailRefreshListener(PersonDetailPageView view)
	{
		this.view = view;
	}
	
	@Override
	public final void onRefresh() {
		PersonDetailPageView.getActivity(view).applyPageResult(PersonDetailPageView.getDetailData(view));
	}
}
