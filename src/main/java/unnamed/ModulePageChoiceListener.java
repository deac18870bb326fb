/*
 * Handles a tap in the status choice list, which holds one entry per status action followed by a
 * retry entry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3475370.view.ModulePageView;

public final class ModulePageChoiceListener implements DialogInterface.OnClickListener
{
	private ModulePageView view;
	private StatusResult status;
	private Context context;
	private CharSequence[] items;
	
	public ModulePageChoiceListener(ModulePageView view, StatusResult status, Context context, CharSequence[] items)
	{
		this.view = view;
		this.status = status;
		this.context = context;
		this.items = items;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
    {
      // With two actions, index 0 or 1 launches that action, index 2 starts a fresh load on a new
      // thread, and any higher index does nothing.
      if (which < this.status.actions.size())
      {
        ActionLauncher.launch(this.context, this.status.actions.get(which), null);
      }
      else if (which == this.status.actions.size() && !this.status.noRetry)
      {
        // The retry entry does nothing while noRetry is set.
        new Thread(ModulePageView.getLoadRunnable(this.view)).start();
      }
    }
}
