/*
 * Loads the next page of a CListGridImgTxtView when its list reaches the bottom, showing a
 * progress dialog while the load task runs on a new thread.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client3475370.view.CListGridImgTxtView;

public final class GridScrollListener implements AbsListView.OnScrollListener {
	private CListGridImgTxtView view;
	public GridScrollListener(CListGridImgTxtView view) {
		this.view = view;
	}
	/**
	 * Only scroll positions matter here; scroll state changes are ignored.
	 */
	@Override
	public final void onScrollStateChanged(final AbsListView view, final int scrollState) {
		
	}

	@Override
	public final void onScroll(final AbsListView listView, final int firstVisibleItem, 
			final int visibleItemCount, final int totalItemCount) {
		// With 20 items and 8 visible, the bottom is reached at firstVisibleItem 12, since 12 + 8
		// == 20.
		if (visibleItemCount < totalItemCount) {
        	if (firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListGridImgTxtView.getLastIndex(view)) {
        		// lastIndex is recorded only when a load actually starts. Reaching the bottom on
        		// the last page or during a load leaves it unchanged.
        		if (CListGridImgTxtView.getPageIndex(view) < CListGridImgTxtView.getPageCount(view) && !CListGridImgTxtView.isLoading(view)) {
        			CListGridImgTxtView.setLastIndex(view, firstVisibleItem);
        			CListGridImgTxtView.setReload(view, false);
        			CListGridImgTxtView.startLoading(view);
        			CListGridImgTxtView.getProgressDialog(view).show();
        			new Thread(CListGridImgTxtView.getLoadTask(view)).start();
        		}
        	}
	    }

	}
}
