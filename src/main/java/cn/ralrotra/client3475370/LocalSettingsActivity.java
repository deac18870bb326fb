/*
 * Builds the notification settings from the local_settings XML. Each of the five preferences gets
 * a summary matching its current value and a change listener that is given this activity and the
 * preference. The interval arrays are loaded before any listener is attached and kept in public
 * fields.
 */
package cn.ralrotra.client3475370;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotificationListener;
import unnamed.EndTimeChangeListener;
import unnamed.IntervalChangeListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateChangeListener;

/** The new-content notice settings: on/off, vibrate, the hours and the polling interval. */
public class LocalSettingsActivity extends PreferenceActivity {
    public String[] intervalValues;
    public String[] intervalEntries;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.local_settings);
        // The value and label arrays of the interval list, loaded from resources in onCreate.
        intervalValues = getResources().getStringArray(R.array.interval_values);
        intervalEntries = getResources().getStringArray(R.array.interval_entries);

        CheckBoxPreference notification = (CheckBoxPreference) findPreference("bgnotification");
        // Reads the app's default preferences file. When bgnotification has never been saved, the
        // box starts checked only if config_bgtip is "1".
        notification.setChecked(getSharedPreferences("cn.ralrotra.client3475370_preferences", MODE_PRIVATE)
                .getBoolean("bgnotification", getString(R.string.config_bgtip).equals("1")));
        // Summaries are set here only for the initial value; later changes go through the
        // listeners.
        notification.setSummary(notification.isChecked() ? R.string.enabled : R.string.disabled);
        notification.setOnPreferenceChangeListener(new BackgroundNotificationListener(this, notification));

        CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
        vibrate.setSummary(vibrate.isChecked() ? R.string.enabled : R.string.disabled);
        vibrate.setOnPreferenceChangeListener(new VibrateChangeListener(this, vibrate));

        ListPreference start = (ListPreference) findPreference("starttime");
        // The summary is the stored value followed by the hour string; for example, a value of "8"
        // shows "8" plus that text.
        start.setSummary(start.getValue() + getString(R.string.hour));
        start.setOnPreferenceChangeListener(new StartTimeChangeListener(this, start));

        ListPreference end = (ListPreference) findPreference("endtime");
        end.setSummary(end.getValue() + getString(R.string.hour));
        end.setOnPreferenceChangeListener(new EndTimeChangeListener(this, end));

        ListPreference interval = (ListPreference) findPreference("interval");
        // Shows the interval's entry (its label) rather than its raw value.
        interval.setSummary(interval.getEntry());
        interval.setOnPreferenceChangeListener(new IntervalChangeListener(this, interval));
    }
}
