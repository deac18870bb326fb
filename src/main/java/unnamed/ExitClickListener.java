/*
 * Handles the negative button of the load error dialog by finishing the base activity of the view
 * that owns the failed load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3475370.view.CListGridImgTxtView;

final class ExitClickListener
  implements DialogInterface.OnClickListener
{
  private LoadErrorDialog dialog;

  ExitClickListener(LoadErrorDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which)
  {
    CListGridImgTxtView.getBaseActivity(this.dialog.task.owner).finish();
  }
}
