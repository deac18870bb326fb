/*
 * Each put opens a fresh editor and calls commit, which writes to storage synchronously on the
 * calling thread. Several puts are therefore several separate writes.
 */
package unnamed;

import android.content.SharedPreferences;

/** Writes single preferences, each committed at once. */
public final class PrefsEditor {
    private SharedPreferences prefs;

    public PrefsEditor(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }
}
