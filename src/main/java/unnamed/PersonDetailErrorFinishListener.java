/*
 * Closes the person detail activity when the OK button of the load error dialog is pressed,
 * reaching the page through the error runnable's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3475370.view.PersonDetailPageView;

final class PersonDetailErrorFinishListener implements DialogInterface.OnClickListener
{
	private PersonDetailErrorRunnable parent;

	PersonDetailErrorFinishListener(PersonDetailErrorRunnable parent)
	{
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton)
	{
		PersonDetailPageView.getActivity(this.parent.loader.view).finish();
	}
}
