/*
 * Runs on a background thread to fetch the current page for the grid's action item, then stores
 * the result on the grid. A failed status is posted to the handler as a GridNotifyTask, and
 * success calls onDataLoaded. An exception dismisses the progress dialog, clears the loading flag
 * and posts a GridErrorDialog.
 */
package unnamed;

import cn.ralrotra.client3475370.view.CListGridView;

public final class GridLoadTask implements Runnable {
	final CListGridView grid;

	public GridLoadTask(CListGridView view) {
		grid = view;
	}

	@Override
	public final void run() {
		// Within this method only the exception path clears this flag again.
		CListGridView.setLoading(grid, true);
		try {
			CListGridView.setResult(grid, ApiClient.loadList(CListGridView.getActivity(grid),
					CListGridView.getActionItem(grid), "", CListGridView.getPage(grid), 0,
					CListGridView.getExtraParam(grid)));
			CListGridView.setFirstLoad(grid, false);
			if (!CListGridView.getResult(grid).status.success) {
				StatusResult status = CListGridView.getResult(grid).status;
				String statusText = CListGridView.getResult(grid).status.message;
				CListGridView.getHandler(grid).post(
						new GridNotifyTask(this, status, statusText));
			} else {
				CListGridView.onDataLoaded(grid);
			}
		} catch (Exception e) {
			CListGridView.getProgressDialog(grid).dismiss();
			CListGridView.setLoading(grid, false);
			CListGridView.getHandler(grid).post(new GridErrorDialog(this, e));
		}
	}
}
