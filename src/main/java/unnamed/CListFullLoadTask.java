/*
 * Worker that loads one page for a CListFullView. It marks the view as fetching, requests the page
 * through ApiClient.loadList with the view's action item, page number and request params, and
 * stores the result on the view. A failed status or a thrown exception clears the fetching flag
 * and posts a UI task to the view's handler; success goes to showResult.
 */
package unnamed;

import cn.ralrotra.client3475370.view.CListFullView;

public final class CListFullLoadTask implements Runnable {
	final CListFullView view;
	public CListFullLoadTask(final CListFullView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// Set first for the first page and a reload; startLoading marks a next page.
		CListFullView.setFetching(view, true);
        try {
        	CListFullView.setPageResult(view, ApiClient.loadList(CListFullView.context(view), CListFullView.getActionItem(view), "", CListFullView.getPage(view), 
        		0, CListFullView.getRequestParams(view)));
        	CListFullView.setRequestDone(view, false);
        	if (!CListFullView.getPageResult(view).status.success) {
        		CListFullView.setFetching(view, false);
        		StatusResult status = CListFullView.getPageResult(view).status;
        		String message = CListFullView.getPageResult(view).status.message;
        		// The message display is posted to the view's handler because this task runs on a
        		// worker thread started by FullViewScrollListener.
        		CListFullView.handler(view).post(new CListFullAdapterUpdater(this, status, message));
        	} else {
        		// The fetching flag stays set on this path; CListFullUpdateTask clears it after it
        		// binds the results.
        		CListFullView.showResult(view);
        	}
    	} catch (Exception e) {
    		CListFullView.setFetching(view, false);
    		CListFullView.handler(view).post(new CListFullErrorTask(this, e));
        }
        
    }
}
