/*
 * Sends the phone number and code to the login endpoint off the UI thread and hands the outcome
 * back through the login view's UI handler as a success or failure runnable.
 */
package unnamed;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.MyApplication;
import cn.ralrotra.client3475370.view.WeShopLoginView;

final class PhoneLoginRunnable implements Runnable {

	final PhoneLoginClickListener listener;
	
	PhoneLoginRunnable(PhoneLoginClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void run() {
		try {
			BaseActivity activity = WeShopLoginView.getActivity(listener.view);
			String phone = WeShopLoginView.getPhoneInput(listener.view).getText().toString();
			String code = WeShopLoginView.getCodeInput(listener.view).getText().toString();
			String url = ApiConfig.getServerUrl(activity, "") + "/weshop/login/WsUserLoginByPhone." + ApiConfig.pageExtension + "?phone=" + phone + "&code=" + code + ApiConfig.getCommonParams(activity);
			LoginResult result = new LoginResult(HttpClient.request(activity, url, 0, true, false));
			
			if (result.status.success) {
				// The application-wide user info and logged-in flag are set before the success
				// runnable is posted, so they already hold when it finishes the activity.
				MyApplication.userInfo = result.userInfo;
				MyApplication.loggedIn = true;
				WeShopLoginView.getUiHandler(listener.view).post(new LoginSuccessRunnable(this, result));
			} else {
				WeShopLoginView.getUiHandler(listener.view).post(new LoginFailRunnable(this, result));
			}
		} catch (Exception e) {
			// A thrown request posts neither runnable, so no toast appears.
			e.printStackTrace();
		}
	}
}
