/*
 * Loads a module page in the background and then shows it. The constructor shows a loading dialog,
 * and doInBackground queries ApiClient and keeps the result in a field. On success, onPostExecute
 * either starts BaseActivity with the page and item details as extras, or for a negative mode adds
 * a ModulePageView to the given container. On failure it shows an error, and it then dismisses the
 * dialog.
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
import cn.ralrotra.client3475370.view.ModulePageView;

public final class ModulePageTask extends AsyncTask{
	private Context context;
	private LoadingDialog progressDialog;
	private String path;
	private ActionItem item;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private ModulePageInfo result;
	private Intent intent;

	@Override
	protected final Object doInBackground(Object[] params) {
		return fetchPage();
	}

	@Override
	protected final void onPostExecute(Object data) {
		// result is null when the query threw, because fetchPage catches the exception; that case
		// shows the generic load_failed message.
		if (result != null) {
			if (result.status.success) {
				// Modes 0 and 1 open a new activity. A negative mode embeds the page in container,
				// which must then be non-null.
				if (mode >=0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ModulePage", result);
					intent.putExtra("ActionItem", item);
					intent.putExtra("ZID", item.zid);
					intent.putExtra("ActionID", item.actionId);
					intent.putExtra("SourceID", item.sourceId);
					intent.putExtra("ActionParam", item.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory, the page activity is kept off the back stack once the
					// user leaves it.
					if (!item.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					// Mode 1 needs context to be an Activity; the result comes back with request
					// code 60234.
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity)context).startActivityForResult(intent, 60234);
					}
				} else {
					ModulePageView pageView = new ModulePageView(context);
					pageView.setLayoutParams(layoutParams);
					// This cast requires context to be a BaseActivity on the embedding path.
					pageView.bindPage((BaseActivity)context, item, result);
					container.addView(pageView);
				}
			} else {
				ActionLauncher.showError((Activity)context, result.status.message, result.status);
			}
		} else {
			ActionLauncher.showError((Activity)context, context.getString(R.string.load_failed), null);
		}
		progressDialog.dismiss();
		super.onPostExecute(data);
	}
	
	public ModulePageTask(Context context, ActionItem item, String path, int mode, InnerItem innerItem,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams){
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.path = path;
		// The loading dialog appears as soon as the task is constructed, before execute is called.
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	private ModulePageInfo fetchPage() {
		try {
			// The request path is actionParam with path joined directly after it, with no
			// separator added.
			result = ApiClient.queryModulePage(context, item.host, item.actionParam + path);
		} catch (Exception e){
			e.printStackTrace();
		}
		// The result is also kept in the field, which onPostExecute reads instead of its data
		// argument.
		return result;
	}

}
