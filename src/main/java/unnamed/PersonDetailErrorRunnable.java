/*
 * Posted to the UI handler when loading a person's detail throws. It shows the exception message
 * with retry and OK buttons.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.PersonDetailPageView;

final class PersonDetailErrorRunnable implements Runnable
{

	final PersonDetailLoadRunnable loader;
	private Exception error;

	PersonDetailErrorRunnable(PersonDetailLoadRunnable loader, Exception error)
	{
		this.loader = loader;
		this.error = error;
	}

	@Override
	public final void run()
	{
		// An exception while building or showing the dialog is only printed, not passed on to the
		// UI thread.
		try
		{
			new AlertDialog.Builder(PersonDetailPageView.getActivity(loader.view)).setIcon(R.drawable.alert_icon).setTitle(R.string.info).setMessage(this.error.getMessage()).setPositiveButton(R.string.dialog_retry, new PersonDetailErrorRetryListener(this)).setNegativeButton(R.string.ok, new PersonDetailErrorFinishListener(this)).show();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
