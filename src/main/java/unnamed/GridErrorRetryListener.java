/*
 * Retries a failed grid load from the error dialog. It shows the grid's progress dialog again and
 * runs the grid's load task on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3475370.view.CListGridView;

final class GridErrorRetryListener implements DialogInterface.OnClickListener {
	private GridErrorDialog owner;

	GridErrorRetryListener(GridErrorDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGridView.getProgressDialog(owner.owner.grid).show();
		new Thread(CListGridView.getLoadTask(owner.owner.grid)).start();
	}

}
