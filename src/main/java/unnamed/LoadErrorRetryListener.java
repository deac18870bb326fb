/*
 * Retries a failed load from the error dialog: the owner view's progress dialog is shown again and
 * its load task is started on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3475370.view.CListGridImgTxtView;

final class LoadErrorRetryListener
  implements DialogInterface.OnClickListener
{
  private LoadErrorDialog dialog;

  LoadErrorRetryListener(LoadErrorDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which)
  {
    CListGridImgTxtView.getProgressDialog(this.dialog.task.owner).show();
    new Thread(CListGridImgTxtView.getLoadTask(this.dialog.task.owner)).start();
  }
}
