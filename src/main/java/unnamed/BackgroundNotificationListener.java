/*
 * Turns background notifications on or off from a settings checkbox. The bg_tip_method string
 * resource picks the service: HTTP polling or socket push. That service is started or stopped, the
 * checkbox summary is updated, and the choice is stored under "bgnotification" in the app's
 * preferences file.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client3475370.CheckNewService;
import cn.ralrotra.client3475370.LocalSettingsActivity;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.push.TuisongService;

public final class BackgroundNotificationListener implements Preference.OnPreferenceChangeListener {

	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	
	public BackgroundNotificationListener(LocalSettingsActivity activity, CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}
	
	@Override
	public final boolean onPreferenceChange(Preference prefernece, Object newValue) {
		SharedPreferences sp = activity.getSharedPreferences("cn.ralrotra.client3475370_preferences", activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		if ((Boolean) newValue == true) {
			// Only the values "http" and "socket" select a service; any other method string starts
			// nothing, but the summary and the stored flag are still updated.
			if (activity.getString(R.string.bg_tip_method).equals("http"))
				activity.startService(new Intent(activity, CheckNewService.class));
			if (activity.getString(R.string.bg_tip_method).equals("socket"))
				activity.startService(new Intent(activity, TuisongService.class));
			this.preference.setSummary(activity.getString(R.string.enabled));
			editor.putBoolean("bgnotification", true);
			// commit writes synchronously, so the flag is on disk before the listener returns.
			editor.commit();
		} else {
			if (activity.getString(R.string.bg_tip_method).equals("http"))
				activity.stopService(new Intent(activity, CheckNewService.class));
			if (activity.getString(R.string.bg_tip_method).equals("socket"))
				activity.stopService(new Intent(activity, TuisongService.class));
			this.preference.setSummary(activity.getString(R.string.disabled));
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}
		// Returning true accepts the change, so the checkbox also records its new checked state.
		return true;
	}
}
