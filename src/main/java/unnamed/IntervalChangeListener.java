/*
 * Applies a new update-check interval chosen on the settings screen. The chosen value is looked up
 * among the activity's interval values so the matching entry can be shown as the summary. The
 * value is then saved under the interval key in the app's shared preferences. When the
 * bg_tip_method string is http, CheckNewService is stopped and started again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client3475370.CheckNewService;
import cn.ralrotra.client3475370.LocalSettingsActivity;
import cn.ralrotra.client3475370.R;

/**
 * 检查更新周期变化监听器
 * 
 */
public final class IntervalChangeListener implements
    Preference.OnPreferenceChangeListener {
  /**
   * Settings Activity
   */
  private LocalSettingsActivity settingsActivity;
  /**
   * Interval preference
   */
  private ListPreference intervalPreference;

  public IntervalChangeListener(LocalSettingsActivity activity,
      ListPreference preference) {
    this.settingsActivity = activity;
    this.intervalPreference = preference;
  }

  /**
   * 更新检查更新周期
   * 
   * @param preference Preference
   * @param newValue 新设置的值
   * @return 总是返回true
   * @see Preference.OnPreferenceChangeListener#onPreferenceChange(Preference, Object)
   */
  @Override
  public boolean onPreferenceChange(final Preference preference,
      final Object newValue) {
    int index = 0;
    // A linear search over the first three interval values, where the matching index selects the
    // label. For example, a match at index 1 shows intervalEntries[1].
    for (; index < 3; index++) {
      if (this.settingsActivity.intervalValues[index].equals(newValue)) {
        break;
      }
    }
    this.intervalPreference.setSummary(this.settingsActivity.intervalEntries[index]);
    SharedPreferences.Editor editor = this.settingsActivity.getSharedPreferences(
        "cn.ralrotra.client3475370_preferences", Context.MODE_PRIVATE).edit();
    editor.putString("interval", (String)newValue);
    // commit writes synchronously and returns only once the value is saved, which happens before
    // the service restart below.
    editor.commit();
    // 重新启动检查Service
    if (this.settingsActivity.getString(R.string.bg_tip_method).equals("http")) {
      this.settingsActivity.stopService(new Intent(this.settingsActivity,
          CheckNewService.class));
      this.settingsActivity.startService(new Intent(this.settingsActivity,
          CheckNewService.class));
    }
    // Returning true lets the preference framework store newValue as well.
    return true;
  }
}
