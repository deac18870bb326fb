/*
 * Starts loading the next page of a CListFullView when its list is scrolled to the end.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.CListFullView;

public final class FullViewScrollListener implements ScrollListener {
	private CListFullView view;
	public FullViewScrollListener(CListFullView view) {
		this.view = view;
	}
	
	@Override
	public final void onScroll(final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        // Nothing happens while every item fits on screen.
        if (visibleItemCount < totalItemCount) {
        	// lastIndex holds the first visible position seen at the bottom, so repeated scroll
        	// callbacks at the same spot do not trigger again. It is updated even when no load
        	// starts.
        	if (firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != CListFullView.getLastIndex(view)) {
        		CListFullView.setLastIndex(view, firstVisibleItem);
        		if (CListFullView.getPage(view) < CListFullView.getPageCount(view) && !CListFullView.isFetching(view)) {
        			CListFullView.setHasError(view, false);
        			CListFullView.startLoading(view);
        			CListFullView.progressView(view).setVisibility(View.VISIBLE);
        			// The load runs on a new thread; CListFullLoadTask sends its UI updates back
        			// through the view's handler.
        			new Thread(CListFullView.loadTask(view)).start();
        		}
        	}
	    }
		
	}
}
