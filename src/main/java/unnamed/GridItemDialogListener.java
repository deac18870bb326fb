/*
 * Handles a choice in a dialog whose entries are a status result's actions, optionally followed by
 * a retry entry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3475370.view.CListGridView;

public final class GridItemDialogListener implements DialogInterface.OnClickListener {
	private CListGridView grid;
	private StatusResult info;
	private Context context;
	private CharSequence[] sequences;

	public GridItemDialogListener(CListGridView view, StatusResult info, Context context,
			CharSequence[] sequences) {
		this.grid = view;
		this.info = info;
		this.context = context;
		this.sequences = sequences;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Indexes below actions.size() launch that action. The index just past the list reloads
		// the grid unless noRetry is set. For example, with two actions, which 2 retries and which
		// 3 does nothing.
		if (which < info.actions.size()) {
			ActionLauncher.launch(this.context,
					this.info.actions.get(which), null);
		} else if (which == info.actions.size() && !info.noRetry) {
			new Thread(CListGridView.getLoadTask(grid)).start();
		}
	}
}
