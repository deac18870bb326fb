/*
 * Data callback that redraws a CListFullView's list by calling refreshList each time onRefresh
 * fires.
 */
package unnamed;

import cn.ralrotra.client3475370.view.CListFullView;

public final class FullViewRefreshListener implements DataCallback {
	private CListFullView view;
	public FullViewRefreshListener(CListFullView view) {
		this.view = view;
	}
	
	@Override
	public final void onRefresh() {
		CListFullView.refreshList(view);
	}
}
