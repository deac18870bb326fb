/*
 * UI-side step that merges the latest fetched page into the list view's items and refreshes the
 * adapter. Pages after the first are appended, while page 1 replaces the list. The adapter is
 * created and attached on first use, and later it is given the current list and notified.
 */
package unnamed;

import cn.ralrotra.client3475370.view.MListView;

public final class MListDataUpdater implements Runnable{
	
	private MListView listView;
	
	public MListDataUpdater(MListView mListView) {
		this.listView = mListView;
	}

	public final void run() {
		if(MListView.getCurrentPage(listView) > 1)
		{
			MListView.getItems(listView).addAll(MListView.getResult(listView).items);
		}
		else
		{
			MListView.setItems(listView, MListView.getResult(listView).items);
		}
		
		if(MListView.getItemAdapter(listView) == null)
		{
			MListView.setItemAdapter(listView, new MListAdapter(listView,MListView.getActivity(listView),MListView.getConfig(listView), MListView.getItems(listView)));
			MListView.getListView(listView).setAdapter(MListView.getItemAdapter(listView));
		}
		else
		{
			// Reassigning items is needed because setItems on page 1 installs a different list
			// object from the one the adapter holds.
			MListView.getItemAdapter(listView).items = MListView.getItems(listView);
			MListView.getItemAdapter(listView).notifyDataSetChanged();
		}

	}
}
