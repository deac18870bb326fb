/*
 * Background task that fetches one page of list data, 20 items per page, for the list view's
 * current page and action parameter. A failed status or an exception is reported as a toast
 * through the UI handler. A non-empty result updates the paging state when the result includes it,
 * marks whether the last page is reached, and triggers the list update.
 */
package unnamed;

import cn.ralrotra.client3475370.view.MListView;

public final class MListPageLoader implements Runnable{
	
	final MListView listView;
	
	public MListPageLoader(MListView mListView) {
		listView = mListView;
	}

	public final void run() {
		try
		{
			MListView.setResult(listView, ApiClient.getMListData(MListView.getActivity(listView), MListView.getActionItem(listView).actionParam, MListView.getCurrentPage(listView), 20));
			if(!MListView.getResult(listView).status.success)
			{
				MListView.getUiHandler(listView).post(new PageLoadFailedToast(this));
			}
			else if(MListView.getResult(listView).items.size() > 0){
				if(MListView.getResult(listView).paging != null)
				{
					MListView.setCurrentPage(listView, MListView.getResult(listView).paging.page);
					MListView.setPageCount(listView, MListView.getResult(listView).paging.pageCount);
					// Example: page 3 of 3 sets isLastPage, while page 2 of 3 clears it.
					if(MListView.getCurrentPage(listView) == MListView.getPageCount(listView))
					{
						MListView.getListView(listView).isLastPage = true;
					}
					else
					{
						MListView.getListView(listView).isLastPage = false;
					}
				}
				MListView.updateList(listView);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			MListView.getUiHandler(listView).post(new PageLoadErrorToast(this, e));
		}

	}
}
