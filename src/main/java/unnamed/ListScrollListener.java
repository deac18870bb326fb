/*
 * Loads the next page of the list view when the user scrolls to the bottom.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.CListView;

public final class ListScrollListener implements ScrollListener {
	private CListView view;

	public ListScrollListener(CListView view) {
		this.view = view;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		// Triggers only when the list overflows the screen, its last item is visible, and this
		// bottom position differs from the last one handled. For example, 20 items with 8 visible
		// trigger at first index 12, and repeated callbacks at 12 are ignored.
		if (visibleItemCount < totalItemCount
				&& firstVisibleItem + visibleItemCount == totalItemCount
				&& firstVisibleItem != CListView.getLastVisibleIndex(this.view)) {
			CListView.setLastVisibleIndex(this.view, firstVisibleItem);
			// The page counter advances only while pages remain and no load is running; the footer
			// then shows during the fetch.
			if (CListView.getPage(this.view) < CListView.getPageCount(this.view)
					&& !CListView.isLoading(this.view)) {
				CListView.setRefresh(this.view, false);
				CListView.nextPage(this.view);
				CListView.getFooterView(this.view).setVisibility(View.VISIBLE);
				new Thread(CListView.getLoadTask(this.view)).start();
			}
		}
	}

}
