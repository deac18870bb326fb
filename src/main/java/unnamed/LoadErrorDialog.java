package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3475370.view.CListGridImgTxtView;

/**
 * Error dialog for a load that threw, offering retry or exit.
 */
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
    // If the dialog cannot be shown, the error is silently dropped.
    try
    {
      new AlertDialog.Builder(CListGridImgTxtView.getBaseActivity(this.task.owner)).setIcon(2130837672).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new LoadErrorRetryListener(this)).setNegativeButton(2131165225, new ExitClickListener(this)).show();
      return;
    }
    catch (Exception e)
    {
    }
  }
}
