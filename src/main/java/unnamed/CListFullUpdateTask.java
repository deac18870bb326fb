/*
 * Binds a loaded page into a CListFullView. It hides the progress view and either clears or keeps
 * the accumulated content and grid lists. It then appends the page's list items, or its grid items
 * when it has none, and updates the existing adapter for later pages or installs a new one for
 * page 1. It ends by refreshing the list and clearing the fetching flag.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.CListFullView;

public final class CListFullUpdateTask implements Runnable {
	private CListFullView view;
	public CListFullUpdateTask(CListFullView view){
		this.view = view;
	}
	
	@Override
	public final void run() {
        CListFullView.progressView(view).setVisibility(View.GONE);
    	// On error or on page 1, both accumulated lists are cleared before the new results are appended.
    	if (CListFullView.hasError(view) || CListFullView.getPage(view) == 1) {
    		CListFullView.contentItems(view).clear();
    		CListFullView.gridItems(view).clear();
    	} else {
    		// The last element is read only when the list is non-empty, so get(size - 1) is never
    		// called on an empty list.
    		if (CListFullView.contentItems(view).size() > 0 && CListFullView.contentItems(view).get(CListFullView.contentItems(view).size() - 1) instanceof LoadMoreItem) {
        		// When the page count is 1 and the last content item is a LoadMoreItem, the
        		// existing adapter is repointed at the lists.
        		if (CListFullView.getPageCount(view) == 1) {
        			CListFullAdapter adapter = (CListFullAdapter)CListFullView.listView(view).getAdapter();
            		adapter.items = CListFullView.contentItems(view);
            		adapter.notifyDataSetChanged();
        		}
        	}
        	if (CListFullView.gridItems(view).size() > 0 && CListFullView.gridItems(view).get(CListFullView.gridItems(view).size() - 1) instanceof LoadMoreItem) {
        		if (CListFullView.getPageCount(view) == 1) {
            		CListGridAdapter gridAdapter = (CListGridAdapter)CListFullView.listView(view).getAdapter();
            		gridAdapter.items = CListFullView.gridItems(view);
            		gridAdapter.notifyDataSetChanged();
        		}
        	}
    	}
    	// List items take priority. Grid items are appended only when the page has no list items,
    	// so a page holding both shows just its list items.
    	if (CListFullView.getPageResult(view).listItems.size() > 0) {
    		for (ListItem item : CListFullView.getPageResult(view).listItems) {
    			CListFullView.contentItems(view).add(item);
    		}
    		// From page 2 on, the adapter already on the list view is pointed at the grown list
    		// and notified. Any exception, such as the adapter not being a CListFullAdapter, is
    		// swallowed, and refreshList still runs afterwards.
    		if (CListFullView.getPage(view) > 1) {
    			try {
	    			final CListFullAdapter adapter = (CListFullAdapter)CListFullView.listView(view).getAdapter();
	        		adapter.items = CListFullView.contentItems(view);
	        		adapter.notifyDataSetChanged();
    			} catch (Exception e) {
    			}
    		} else {
    			// Page 1 gets a new adapter over contentItems, the same list object that later
    			// pages append to. For example, a first page of 10 items and a second of 10 leave
    			// this adapter showing 20.
    			CListFullAdapter showLinearAdapter = new CListFullAdapter(view,
    					CListFullView.context(view), CListFullView.itemLayout(view), CListFullView.contentItems(view));
        		CListFullView.listView(view).setAdapter(showLinearAdapter);
    		}
    	} else if (CListFullView.getPageResult(view).gridItems.size() > 0) {
    		for (GridImageItem item : CListFullView.getPageResult(view).gridItems) {
    			CListFullView.gridItems(view).add(item);
    		}
    		if (CListFullView.getPage(view) > 1) {
    			try {
    				final CListGridAdapter adapter = (CListGridAdapter)CListFullView.listView(view).getAdapter();
            		adapter.items = CListFullView.gridItems(view);
            		adapter.notifyDataSetChanged();
    			} catch (Exception e) {
    			}
    		} else {
    			// The grid path mirrors the list path, with CListGridAdapter over gridItems.
    			final CListGridAdapter showGridAdapter = new CListGridAdapter(view, CListFullView.context(view), CListFullView.itemLayout(view), CListFullView.gridItems(view));
        		CListFullView.listView(view).setAdapter(showGridAdapter);
    		}
    	}
    	// Clearing the fetching flag last means FullViewScrollListener can start the next page
    	// only after this page is bound.
    	CListFullView.refreshList(view);
    	CListFullView.setFetching(view, false);
	}

}
