/*
 * Handles the vibrate checkbox. It shows the enabled or disabled label as the summary and stores
 * the new state as the boolean "vibrate" in the app's preferences file.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client3475370.LocalSettingsActivity;
import cn.ralrotra.client3475370.R;

public final class VibrateChangeListener implements Preference.OnPreferenceChangeListener {

	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	
	public VibrateChangeListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}
	
	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		this.preference.setSummary((Boolean) newValue == true ? activity.getString(R.string.enabled) : activity.getString(R.string.disabled));
		SharedPreferences sp = activity.getSharedPreferences("cn.ralrotra.client3475370_preferences", activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("vibrate", (Boolean) newValue);
		// commit is synchronous, so the flag is on disk before the listener returns true and the
		// checkbox updates.
		editor.commit();
		return true;
	}
}
