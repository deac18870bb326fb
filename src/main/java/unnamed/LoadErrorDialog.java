/*
 * Shows the message of the exception LoadDataTask caught, in an alert posted through the view's
 * handler. The retry button restarts the load, and the OK button finishes the base activity. Any
 * exception while building or showing the alert is ignored.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.CListGridImgTxtView;

final class LoadErrorDialog
  implements Runnable
{
  private Exception error;
  final LoadDataTask task;

  LoadErrorDialog(LoadDataTask task, Exception error)
  {
    this.task = task;
    this.error = error;
  }

  @Override
  public final void run()
  {
    try
    {
      new AlertDialog.Builder(CListGridImgTxtView.getBaseActivity(this.task.owner)).setIcon(R.drawable.alert_icon).setTitle(R.string.info).setMessage(this.error.getMessage()).setPositiveButton(R.string.dialog_retry, new LoadErrorRetryListener(this)).setNegativeButton(R.string.ok, new ExitClickListener(this)).show();
      return;
    }
    catch (Exception e)
    {
    }
  }
}
