/*
 * Fetches a friend-dynamics result in the background while a loading dialog, shown from the
 * constructor, covers the screen, then acts on it on the UI thread. A non-negative sourceType
 * packs the result and the action's fields into an Intent for BaseActivity; a negative one adds a
 * WeShopFriendDynamicView to the given container instead. A null result or an unsuccessful status
 * ends in ActionLauncher.showError, and onPostExecute dismisses the dialog on every path.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.component.LayoutRelative;
import cn.ralrotra.client3475370.view.WeShopFriendDynamicView;

public final class FriendDynamicLoadTask extends AsyncTask
{
	private Context context;
	private ActionItem action;
	private int sourceType;
	private Intent intent;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog dialog;
	private FriendDynamicResult result;
	
	public FriendDynamicLoadTask(Context context, ActionItem actionItem, int sourceType, InnerItem innerItem, LayoutRelative container, android.widget.RelativeLayout.LayoutParams layoutParams)
	{
		this.context = context;
		action = actionItem;
		this.sourceType = sourceType;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// The dialog is shown at construction, so the task is built on the UI thread; it stays up
		// until onPostExecute or a failed fetch dismisses it.
		dialog = LoadingDialog.create(context);
		dialog.show();
	}
	
	private FriendDynamicResult fetchFriendDynamics()
	{
		try
		{
			// On an exception, result keeps its previous value, null for a new task, and
			// onPostExecute then shows the load_failed message.
			result = ApiClient.getFriendDynamics(context, 1, 20);
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
			dialog.dismiss();
		}
		
		return result;
	}
	
	@Override
	protected final Object doInBackground(Object[] params)
	{
		return fetchFriendDynamics();
	}
	
	@Override
	protected final void onPostExecute(Object value)
	{
		if (result != null)
		{
			if (result.status.success)
			{
				if (sourceType >= 0)
				{
					intent = new Intent(context, cn.ralrotra.client3475370.BaseActivity.class);
					intent.putExtra("FriendDynamicList", result);
					intent.putExtra("ActionItem", action);
					intent.putExtra("ZID", action.zid);
					intent.putExtra("ActionID", action.actionId);
					intent.putExtra("SourceID", action.sourceId);
					intent.putExtra("ActionParam", action.actionParam);
					intent.putExtra("InnerItem", innerItem);
					if (!action.keepHistory)
					{
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					// Only 0 and 1 launch the screen; 1 casts the context to Activity and uses
					// request code 60234, the same code WeShopEvaluationActivityResultListener
					// checks.
					if (sourceType == 0)
					{
						context.startActivity(intent);
					}
					else if (sourceType == 1)
					{
						((Activity)context).startActivityForResult(intent, 60234);
					}
				}
				else
				{
					// A negative sourceType renders the result in place, and the context must then
					// be a BaseActivity.
					WeShopFriendDynamicView dynamicView = new WeShopFriendDynamicView(context);
					dynamicView.setLayoutParams(layoutParams);
					dynamicView.setData((BaseActivity)context, result);
					container.addView(dynamicView);
				}
			}
			else
			{
				ActionLauncher.showError((Activity)context, result.status.message, result.status);
			}
		}
		else
		{
			ActionLauncher.showError((Activity)context, context.getString(R.string.load_failed), null);
		}
		dialog.dismiss();
		super.onPostExecute(value);
	}
}
