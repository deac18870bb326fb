/*
 * Dialog click handler for a failed content load: the first entries map to the status result's
 * actions, and the entry just after them reruns the content loading task on a new thread unless
 * retry is turned off.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3475370.view.ContentShowView;

public final class ContentActionDialogListener implements DialogInterface.OnClickListener {
	
	private ContentShowView contentView;
	private StatusResult result;
	private Context context;
	private CharSequence[] items;
	
	public ContentActionDialogListener(ContentShowView showView, StatusResult statusResult, Context context, CharSequence[] itemsArray) {
		this.contentView = showView;
		this.result = statusResult;
		this.context = context;
		this.items = itemsArray;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Example: with 2 actions, index 0 or 1 launches that action, index 2 retries unless
		// noRetry is set, and any higher index does nothing.
		if(which<this.result.actions.size())
		{
			ActionLauncher.launch(context,this.result.actions.get(which),null);
		}
		else if (which==this.result.actions.size() && !this.result.noRetry)
		{
			new Thread(contentView.loadContent).start();
		}
	}
}
