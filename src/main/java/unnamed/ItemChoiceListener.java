/*
 * Handles a choice in the dialog built from a failed load status. The progress dialog is dismissed
 * first. The chosen index then either launches one of the status actions or restarts the load on a
 * new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3475370.view.CListGridImgTxtView;

public final class ItemChoiceListener
  implements DialogInterface.OnClickListener
{
  private StatusResult result;
  private Context context;
  private CharSequence[] choices;
  private CListGridImgTxtView view;

  public ItemChoiceListener(CListGridImgTxtView view, StatusResult result, Context context, CharSequence[] choices)
  {
    this.view = view;
    this.result = result;
    this.context = context;
    this.choices = choices;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which)
  {
    CListGridImgTxtView.getProgressDialog(this.view).dismiss();
    // With 3 actions, choices 0 to 2 launch that action, choice 3 retries unless noRetry is set,
    // and any other index only dismisses the progress dialog.
    if (which < this.result.actions.size())
    {
      ActionLauncher.launch(this.context, this.result.actions.get(which), null);
    }
    // the entry right after the actions is the retry choice
    else if ((which == this.result.actions.size()) && (!this.result.noRetry))
    {
      new Thread(CListGridImgTxtView.getLoadTask(this.view)).start();
    }
    else
    {
    }
  }
}
