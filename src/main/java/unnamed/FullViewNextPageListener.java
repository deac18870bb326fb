/*
 * Dismiss callback for a CListFullView: each onDismiss call reloads the view through
 * CListFullView.reload.
 */
package unnamed;

import cn.ralrotra.client3475370.view.CListFullView;

public final class FullViewNextPageListener implements DismissCallback {
	private CListFullView view;
	public FullViewNextPageListener(CListFullView view) {
		this.view = view;
	}
	
	@Override
	public final void onDismiss() {
		// The menu's refresh reloads the view.
		CListFullView.reload(view);
	}

}
