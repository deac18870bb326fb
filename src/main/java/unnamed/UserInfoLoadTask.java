/*
 * Fetches the user info in the background behind a loading dialog, then on the UI thread either
 * starts an activity or adds a user info view. mode picks the outcome: 0 starts BaseActivity, 1
 * starts it for a result, and a negative value adds a WeShopUserInfoView to the container. Every
 * completion path dismisses the dialog.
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
import cn.ralrotra.client3475370.view.WeShopUserInfoView;

public final class UserInfoLoadTask extends AsyncTask {
	private ActionItem item;
	private UserInfoResult userInfo;
	private int mode;
	private InnerItem innerItem;
	private String plusParams;
	private LoadingDialog progressDialog;
	private RelativeLayout.LayoutParams layoutParams;
	private LayoutRelative container;
	private Context context;
	private Intent intent;

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadUserInfo();
	}

	@Override
	protected final void onPostExecute(Object value) {
		UserInfoResult result = (UserInfoResult) value;
		if (result != null) {
			if (result.status.success) {
				// A mode of 2 or more builds the intent but starts nothing.
				if (mode >= 0) {
					// UserInfo comes from the fetch, and the remaining extras are copied from the
					// action item and the constructor arguments.
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("UserInfo", userInfo);
					intent.putExtra("PlusParams", plusParams);
					intent.putExtra("ActionItem", item);
					intent.putExtra("ZID", item.zid);
					intent.putExtra("ActionID", item.actionId);
					intent.putExtra("SourceID", item.sourceId);
					intent.putExtra("ActionParam", item.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// setFlags replaces any flags set earlier, and this is the only flag set here.
					if (item.keepHistory == false)
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					// Mode 1 needs the context to be an Activity; 60234 is the request code its
					// onActivityResult receives.
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity) context)
								.startActivityForResult(
										intent,
										60234);
					}
				} else {
					WeShopUserInfoView userInfoView = new WeShopUserInfoView(
							context);
					userInfoView.setLayoutParams(layoutParams);
					// The context must be a BaseActivity here, or the cast throws.
					userInfoView.bindUserInfo((BaseActivity) context,
							userInfo, plusParams);
					container.addView(userInfoView);
				}
			} else {
				// A failed status shows its own message; a null result shows the network failure
				// string.
				ActionLauncher.showError((Activity) context,
						result.status.message, result.status);
			}
		} else {
			ActionLauncher.showError((Activity) context,
					context.getString(R.string.msg_fail_net), null);
		}
		progressDialog.dismiss();
		super.onPostExecute(result);
	}

	/**
	 * The loading dialog is shown at construction, before execute is called.
	 */
	public UserInfoLoadTask(Context context, ActionItem item, String plusParams,
			int mode, InnerItem innerItem, LayoutRelative container,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		this.plusParams = plusParams;
		progressDialog = LoadingDialog.create(context);
		progressDialog.show();
	}

	/**
	 * Exceptions are printed and swallowed, leaving userInfo at its previous value, null on the
	 * first run, which onPostExecute treats as a network failure.
	 */
	private UserInfoResult loadUserInfo() {
		try {
			userInfo = ApiClient.getUserInfo(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userInfo;
	}
}
