/*
 * Data callback that reloads a CListGridImgTxtView's data each time onRefresh is called.
 */
package unnamed;

import cn.ralrotra.client3475370.view.CListGridImgTxtView;

public final class GridRefreshListener implements DataCallback {
	private CListGridImgTxtView view;
	public GridRefreshListener(CListGridImgTxtView view) {
		this.view = view;
	}
	
	@Override
	public final void onRefresh() {
		CListGridImgTxtView.reloadData(view);
		
	}



}
