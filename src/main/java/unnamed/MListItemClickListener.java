/*
 * Row click handler that launches the clicked item's action from the list view's activity, passing
 * null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.MListView;

final class MListItemClickListener implements View.OnClickListener {
	
	private MListAdapter adapter;
	private MListItem item;
	
	MListItemClickListener(MListAdapter mListAdapter, MListItem item) {
		this.adapter = mListAdapter;
		this.item = item;
	}

	public final void onClick(View v) {
		ActionLauncher.launch(MListView.getActivity(adapter.listView),this.item.action,null);
	}
}
