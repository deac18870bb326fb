/*
 * Runs on a worker thread. It builds the UserNameEdit request, sends it, and posts the server's
 * message back through the activity's handler whether or not the change succeeded. Success also
 * saves the name under "username" in the "login" preferences and finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client3475370.ChangeUsernameActivity;
import cn.ralrotra.client3475370.R;

import java.net.URLEncoder;

/** Sends the new user name with the password; on success the stored user name follows. */
final class ChangeUsernameRunnable implements Runnable {
	final ChangeUsernameClickListener listener;

	ChangeUsernameRunnable(ChangeUsernameClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		ChangeUsernameActivity activity = this.listener.layout.activity;
		try {
			// The new name is trimmed but the password is sent as typed; both are URL-encoded,
			// e.g. "a b" becomes "a+b".
			String newName = this.listener.newUsername.getText().toString().trim();
			String password = this.listener.password.getText().toString();
			String url = ApiConfig.getServerUrl(activity, "") + "/passport/UserNameEdit" + '.' + ApiConfig.pageExtension + "?NewUserName=" + URLEncoder.encode(newName) + "&PassWord=" + URLEncoder.encode(password) + ApiConfig.getCommonParams(activity);
			PasswordApiResponse response = new PasswordApiResponse(HttpClient.request(activity, url, 0, false, true));
			ChangeUsernameActivity.getHandler(activity).post(new UsernameMessageRunnable(this, response.status.message));
			if (response.status.success) {
				SharedPreferences.Editor editor = activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("username", newName);
				editor.commit();
				activity.finish();
			}
		} catch (Exception e) {
			ApiClient.logError("AppDebug", "user name change", e);
			// Any failure, network or parsing, shows the generic load-failed text in place of a
			// server message.
			ChangeUsernameActivity.getHandler(activity).post(new UsernameMessageRunnable(this, activity.getString(R.string.load_failed)));
		}
	}
}
