package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3475370.view.ModulePageView;

/**
 * Handles the status dialog choices: the actions first, then a retry entry.
 */
public final class ModulePageChoiceListener implements DialogInterface.OnClickListener
{
	private ModulePageView view;
	private StatusResult item;
	private Context context;
	private CharSequence[] items;
	
	public ModulePageChoiceListener(ModulePageView view, StatusResult item, Context context, CharSequence[] items)
	{
		this.view = view;
		this.item = item;
		this.context = context;
		this.items = items;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int item)
    {
      // Example: with 2 actions, 0 and 1 launch them and 2 retries.
      if (item < this.item.actions.size())
      {
        ActionLauncher.launch(this.context, (ActionItem)this.item.actions.get(item), null);
      }
      else if (item == this.item.actions.size() && !this.item.noRetry)
      {
        // The retry entry does nothing while retryDisabled is set.
        new Thread(ModulePageView.getLoadRunnable(this.view)).start();
      }
      else
      {
        CharSequence[] arrayOfCharSequence = this.items;
      }
    }
}
