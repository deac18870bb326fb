package unnamed;

import cn.ralrotra.client3475370.view.CListGridImgTxtView;

public final class GridRefreshListener implements DataCallback {
	private CListGridImgTxtView view;
	public GridRefreshListener(CListGridImgTxtView view) {
		this.view = view;
	}
	
	@Override
	public final void onRequestData() {
		// Passes the view's stored request parameters to its updater.
		CListGridImgTxtView.updater(view).update(CListGridImgTxtView.requestParams(view));
		
	}



}
