/*
 * Reloads the person detail page through its view on dismissal, passing the page's activity along.
 */
package unnamed;

import cn.ralrotra.client3475370.view.PersonDetailPageView;

public final class PersonDetailReloadListener implements DismissCallback
{
	private PersonDetailPageView view;
	
	public PersonDetailReloadListener(PersonDetailPageView view)
	{
		this.view = view;
	}
	
	@Override
	public final void onDismiss() {
		PersonDetailPageView.reload(this.view, PersonDetailPageView.getActivity(this.view));
	}
}
