/*
 * Loads a home page in the background, then opens it in a new BaseActivity or embeds it in a
 * container of the current screen. The constructor shows a loading dialog at once; doInBackground
 * calls loadHomePage, which stores page 1 with 20 entries in the result field, and onPostExecute
 * reads that field on the UI thread and closes the dialog. Target 0 starts the activity, 1 starts
 * it for a result with request code 60234, and a negative value embeds a personal center view.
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
import cn.ralrotra.client3475370.view.WeShopPersonalCenterView;

public final class HomePageLoadTask extends AsyncTask {

	private LoadingDialog dialog;

	private Context context;

	private ActionItem action;

	private InnerItem innerItem;

	private Intent intent;

	private int target;

	private HomePage result;

	private LayoutRelative container;

	private RelativeLayout.LayoutParams params;

	/**
	 * Must run on the UI thread because it shows the dialog; context must be an Activity for the
	 * for-result and error paths, and a BaseActivity for embedding, since those paths cast it.
	 */
	public HomePageLoadTask(Context context, ActionItem action, int target, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.action = action;
		this.target = target;
		this.innerItem = innerItem;
		this.container = container;
		this.params = params;
		
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	@Override
	protected final Object doInBackground(Object... params) {
		return loadHomePage();
	}

	@Override
	protected final void onPostExecute(Object value) {
		if (result != null) {
			if (result.status.success) {
				if (target >= 0) {
					// 跳转到普通页面
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("HomePage", result);
					intent.putExtra("ActionItem", action);
					intent.putExtra("ZID", action.zid);
					intent.putExtra("ActionID", action.actionId);
					intent.putExtra("SourceID", action.sourceId);
					intent.putExtra("ActionParam", action.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Unless the action asks to keep history, the started activity is not kept in
					// the back stack.
					if (!action.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (target == 0) {
						context.startActivity(intent);
					} else if (target == 1) {
						((Activity) context).startActivityForResult(intent, 60234);
					}
				} else {
					// 嵌入到当前页面
					WeShopPersonalCenterView view = new WeShopPersonalCenterView(context);
					view.setLayoutParams(params);
					view.setData((BaseActivity) context, action, result);
					container.addView(view);
				}
			} else {
				ActionLauncher.showError((Activity) context, result.status.message, result.status);
			}
		} else {
			ActionLauncher.showError((Activity) context, context.getString(R.string.app_launch_error), null);
		}
		dialog.dismiss();
		super.onPostExecute(value);
	}

	/**
	 * Any exception leaves result null, which onPostExecute reports with the launch error string.
	 */
	private HomePage loadHomePage() {
		try {
			result = ApiClient.getHomePage(context, action.actionParam, 1, 20);
		} catch (Exception e) {
			e.printStackTrace();
			dialog.dismiss();
		}
		return result;
	}
}
