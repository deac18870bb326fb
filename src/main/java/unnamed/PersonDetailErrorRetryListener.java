/*
 * Handles the retry button of the person detail error dialog: it restarts the load on a new thread
 * and shows the progress dialog. The load's error path has already cleared the loading flag.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3475370.view.PersonDetailPageView;

final class PersonDetailErrorRetryListener implements DialogInterface.OnClickListener
{
	private PersonDetailErrorRunnable parent;

	PersonDetailErrorRetryListener(PersonDetailErrorRunnable parent)
	{
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton)
	{
		new Thread(PersonDetailPageView.getLoadRunnable(this.parent.loader.view)).start();
		PersonDetailPageView.getProgressDialog(this.parent.loader.view).show();
	}
}
