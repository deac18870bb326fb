/*
 * Starts the action an item stands for when its row is clicked. Type 260 goes through
 * ActionLauncher.openWithFlag; every other type, 250 included, goes through ActionLauncher.launch
 * with the holder's owner as the context.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cn.ralrotra.client3475370.main;

final class ActionClickListener
  implements View.OnClickListener
{
  ActionClickListener(ActionHolder holder, ActionItem actionItem)
  {
    this.holder = holder;
    this.actionItem = actionItem;
  }

  public final void onClick(View v)
  {
    if ((this.actionItem.type == 250) || (this.actionItem.type == 260))
    {
      if (this.actionItem.type == 260)
      {
        // With no network a type-260 click does nothing; otherwise the flag passed is "1" when
        // main's state for the holder's page is enabled, else "0".
        if (!AppUtils.isNetworkAvailable((Context) this.holder.owner))
          return;if (main.getState(this.holder.page).enabled)
        {
          ActionLauncher.openWithFlag(this.holder.page, this.actionItem, "1", null, null);
        }
        else
        {
          ActionLauncher.openWithFlag(this.holder.page, this.actionItem, "0", null, null);
        }
      }
      else
      {
        ActionLauncher.launch((Context) this.holder.owner, this.actionItem, null);
      }
    }
    else
    {
      ActionLauncher.launch((Context) this.holder.owner, this.actionItem, null);
    }
  }

  private ActionHolder holder;
  private ActionItem actionItem;
}
