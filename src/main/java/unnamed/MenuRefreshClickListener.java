/*
 * Refresh menu entry: forwards the click to the menu bar's refresh callback and does nothing when
 * no callback is set.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.BaseMenuBar;

final class MenuRefreshClickListener implements View.OnClickListener {
	private ActionListAdapter adapter;
	
	MenuRefreshClickListener(final ActionListAdapter listAdapter) {
		adapter = listAdapter;
	}
	@Override
	public final void onClick(final View v) {
		if (BaseMenuBar.getRefreshListener(adapter.menuBar) != null) {
			BaseMenuBar.getRefreshListener(adapter.menuBar).onRefresh();
		}
	}

}
