/*
 * Requests a login code for the entered phone number off the UI thread, building the URL from the
 * server base, page extension and common parameters and parsing the StatusInfo field of the reply.
 * Only a failed status reaches the user, through a message runnable posted to the view's UI
 * handler; exceptions are only logged.
 */
package unnamed;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.view.WeShopLoginView;

final class LoginSendCodeRunnable implements Runnable {
	
	final LoginSendCodeClickListener listener;
	
	LoginSendCodeRunnable(LoginSendCodeClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void run() {
		try {
			BaseActivity activity = WeShopLoginView.getActivity(listener.view);
			String phone = WeShopLoginView.getPhoneInput(listener.view).getText().toString();
			String url = ApiConfig.getServerUrl(activity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + ApiConfig.pageExtension + "?phone=" + phone + ApiConfig.getCommonParams(activity);
			StatusResult status = new StatusResult(HttpClient.request(activity, url, 0, true, false).getField("StatusInfo"));
			
			if (!status.success) {
				WeShopLoginView.getUiHandler(listener.view).post(new LoginSendCodeUpdateRunnable(this, status));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
