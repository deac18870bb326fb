/*
 * Closes the grid's hosting activity when the error dialog's negative button is pressed. It
 * reaches the grid through the dialog's owning GridLoadTask.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3475370.view.CListGridView;

final class GridErrorExitListener implements DialogInterface.OnClickListener {

	private GridErrorDialog owner;

	GridErrorExitListener(GridErrorDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGridView.getActivity(owner.owner.grid).finish();
	}

}
