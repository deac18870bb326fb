/*
 * Reloads the grid for a tapped grid image item. It rewinds to page 1, copies the item's
 * actionParam into the grid's action item and asks for the stored items to be cleared. It then
 * starts the load task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.CListGridView;

final class GridItemClickListener implements View.OnClickListener {

	private GridSimpleAdapter adapter;
	private GridImageItem item;

	GridItemClickListener(GridSimpleAdapter adapter, GridImageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		CListGridView.setPage(adapter.grid, 1);
		CListGridView.getActionItem(adapter.grid).actionParam = item.actionParam;
		CListGridView.setClearItems(adapter.grid, true);
		CListGridView.getProgressDialog(adapter.grid).show();
		new Thread(CListGridView.getLoadTask(adapter.grid)).start();
	}
}
