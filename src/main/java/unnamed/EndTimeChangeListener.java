/*
 * Handles a change to the end-time list setting. It shows the chosen value followed by the hour
 * label as the summary, and saves it as the "endtime" string in the app's preferences file.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client3475370.LocalSettingsActivity;
import cn.ralrotra.client3475370.R;

public final class EndTimeChangeListener implements Preference.OnPreferenceChangeListener {

	private LocalSettingsActivity activity;
	private ListPreference preference;
	
	public EndTimeChangeListener(LocalSettingsActivity activity, ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		this.preference.setSummary((String) newValue + activity.getString(R.string.hour));
		SharedPreferences sp = activity.getSharedPreferences("cn.ralrotra.client3475370_preferences", activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("endtime", (String) newValue);
		editor.commit();
		// Returning true accepts the change, so the ListPreference keeps the new value as well.
		return true;
	}
}
