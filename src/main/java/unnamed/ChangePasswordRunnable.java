/*
 * Sends a password change request on a worker thread and posts the server's message through the
 * activity's handler. On success it blanks the stored login password and finishes the activity.
 * Any exception is posted to the handler as an error instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client3475370.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordRunnable implements Runnable {
	final ChangePasswordClickListener listener;
	
	ChangePasswordRunnable(ChangePasswordClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void run() {
		try {
			String old = this.listener.oldPassword.getText().toString();
			String newPass = this.listener.newPassword.getText().toString();
			ChangePasswordActivity activity = this.listener.layout.activity;
			String nodeUrl = ApiConfig.getServerUrl(activity, "");
			// The one-argument URLEncoder.encode encodes both passwords with the platform default
			// charset.
			String url = nodeUrl + "/passport/UserPswEdit" + '.' + ApiConfig.pageExtension + "?OldPassWord=" + URLEncoder.encode(old) + "&NewPassWord=" + URLEncoder.encode(newPass) + ApiConfig.getCommonParams(activity);
			PasswordApiResponse response = new PasswordApiResponse(HttpClient.request(activity, url, 0, false, true));
			// The server message is posted whether or not the change succeeded, before the success
			// check.
			ChangePasswordActivity.getHandler(this.listener.layout.activity).post(new PasswordMessageRunnable(this, response.status.message));
			if (response.status.success == true) {
				SharedPreferences preferences = this.listener.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				// Only the "password" entry of the login preferences is blanked; other entries
				// stay as they are.
				editor.putString("password", "");
				editor.commit();
				this.listener.layout.activity.finish();
			}
		} catch (Exception e) {
			ChangePasswordActivity.getHandler(this.listener.layout.activity).post(new PasswordErrorRunnable(this, e));
		}
	}
}
