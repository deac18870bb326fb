/*
 * Performs the login request on a worker thread. On success it keeps the returned login string in
 * ApiConfig and in the login preferences, saves the username, blanks the saved password and
 * finishes the activity with RESULT_OK. A failure response or an exception is posted to the
 * activity's handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client3475370.LoginActivity;

import java.net.URLEncoder;

final class LoginRunnable implements Runnable {
	final LoginClickListener listener;
	private String username;
	private String password;
	
	LoginRunnable(LoginClickListener listener, String username, String password) {
		this.listener = listener;
		this.username = username;
		this.password = password;
	}
	
	@Override
	public final void run() {
		try {
			LoginActivity activity = this.listener.layout.activity;
			String nodeUrl = ApiConfig.getServerUrl(activity, "");
			// u and p are URL-encoded with the platform default charset.
			String url = nodeUrl + "/passport/UserLogin" + '.' + ApiConfig.pageExtension + "?u=" + URLEncoder.encode(username) + "&p=" + URLEncoder.encode(password) + ApiConfig.getCommonParams(activity);
			ApiResponse response = new ApiResponse(HttpClient.request(activity, url, 0, false, true));
			if (response.status.success == true) {
				// The static field serves the running process, while the preference copy written
				// below outlives it.
				ApiConfig.loginStr = response.loginStr;
				SharedPreferences preferences = this.listener.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString("loginstr", response.loginStr);
				editor.putString("username", this.username);
				// The password is not kept; an empty string is written in its place.
				editor.putString("password", "");
				editor.commit();
				this.listener.layout.activity.setResult(Activity.RESULT_OK);
				this.listener.layout.activity.finish();
			} else {
				LoginActivity.getHandler(this.listener.layout.activity).post(new LoginFailedRunnable(this, response));
			}
		} catch (Exception e) {
			LoginActivity.getHandler(this.listener.layout.activity).post(new LoginErrorRunnable(this, e));
		}
	}
}
