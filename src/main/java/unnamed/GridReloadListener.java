/*
 * Dismiss callback that reloads a CListGridImgTxtView's data each time onDismiss is called.
 */
package unnamed;

import cn.ralrotra.client3475370.view.CListGridImgTxtView;

public final class GridReloadListener implements DismissCallback {
	private CListGridImgTxtView view;
	public GridReloadListener(CListGridImgTxtView view) {
		this.view = view;
	}
	@Override
	public final void onDismiss() {
		CListGridImgTxtView.reloadData(view);
	}

}
