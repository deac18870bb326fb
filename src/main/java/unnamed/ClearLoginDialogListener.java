/*
 * Confirms a logout. It clears the login string held in ApiConfig and in the "login" preferences,
 * resets the TSID and haveSend keys in the app's default-named preferences, sets result 1 and
 * closes the user-info activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class ClearLoginDialogListener implements DialogInterface.OnClickListener {
	private UserInfoLoginClickListener parent;

	ClearLoginDialogListener(UserInfoLoginClickListener parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog,
			int which) {
		// Clears the shared static copy as well as the stored one, so the two agree.
		ApiConfig.loginStr = "";
		SharedPreferences loginPreferences = this.parent.host.activity
				.getSharedPreferences("login", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = loginPreferences.edit();
		editor.putString("loginstr", "");
		editor.putString("username", "");
		editor.putString("password", "");
		// commit writes synchronously, so the cleared values are on disk before the activity
		// finishes.
		editor.commit();
		this.parent.host.activity.setResult(1);
		SharedPreferences appPreferences = this.parent.host.activity
				.getBaseContext().getSharedPreferences(
						"cn.ralrotra.client3475370_preferences", Context.MODE_PRIVATE);
		PrefsEditor prefsEditor = new PrefsEditor(appPreferences);
		prefsEditor.putString("TSID", "");
		prefsEditor.putBoolean("haveSend", false);
		this.parent.host.activity.finish();
	}
}
