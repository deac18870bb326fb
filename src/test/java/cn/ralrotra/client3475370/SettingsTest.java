/*
 * Exercises the settings list, logout, the update check and the notice settings, plus the
 * background polling that posts notices, against a StubServer started before each test. The
 * settings list is opened the way the title menu opens it: an action of type 101 is launched from
 * main, and OptionListActivity is built from the intent it records. Values are read back from the
 * default shared preferences file. Polling is driven by hand: tick stores the hours, fakes a Wi-Fi
 * connection, creates CheckNewService and feeds its scheduled alarm intent to CheckAlarmReceiver.
 * Idling the main looper after dialog presses and broadcasts lets queued work run before the
 * assertions.
 */
package cn.ralrotra.client3475370;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.Preference;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.StubServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private StubServer server;
    private Context app;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        app = RuntimeEnvironment.getApplication();
        // The package name plus _preferences is the file that Android's default SharedPreferences
        // uses, so prefs sees what the preference screens write.
        prefs = app.getSharedPreferences("cn.ralrotra.client3475370_preferences", Context.MODE_PRIVATE);
    }

    /** The settings list as the title menu's settings row (action 101) opens it. */
    private OptionListActivity openSettings(boolean hideAccount) {
        // ActionLauncher only records an activity start. The recorded intent is checked and then
        // built into the real screen with HideAccount added.
        main page = Robolectric.buildActivity(main.class).setup().get();
        ActionItem item = new ActionItem();
        item.type = 101;
        ActionLauncher.launch(page, item, null);
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(OptionListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(OptionListActivity.class, intent.putExtra("HideAccount", hideAccount)).setup().get();
    }

    private static void clickRow(OptionListActivity a, int position) {
        ListView list = a.listView;
        // The row is clicked as a view built by the adapter, so only a listener set on the row
        // view itself runs; a ListView item listener is not reached.
        list.getAdapter().getView(position, null, list).performClick();
    }

    /** Presses a button of the dialog on screen. */
    static void press(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        // Idling the main looper runs the work the button posted before the test reads the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsListShowsSevenRowsOrSixWithoutTheAccount() {
        OptionListActivity full = openSettings(false);
        assertEquals(7, full.listView.getAdapter().getCount());
        // Item ids follow each row's action, not its position: row 1 has id 2 with the account row
        // and id 3 without it.
        assertEquals(2, full.listView.getAdapter().getItemId(1));
        clickRow(full, 1);
        // The account row asks first, and confirming opens ManageAccountActivity.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(ManageAccountActivity.class.getName(), shadowOf(full).getNextStartedActivity().getComponent().getClassName());
        OptionListActivity hidden = openSettings(true);
        assertEquals(6, hidden.listView.getAdapter().getCount());
        assertEquals(3, hidden.listView.getAdapter().getItemId(1));
    }

    @Test
    public void logoutEndsTheServerSessionAndReturns10099() throws Exception {
        // A server session and the app's loggedIn flag are both set, so logout has a session to
        // end.
        ShopUserTest.logIn(server);
        MyApplication.loggedIn = true;
        final OptionListActivity a = openSettings(false);
        // Row 3 is logout. After confirmation the screen finishes with 10099, the flag is cleared
        // and no session remains.
        clickRow(a, 3);
        press(AlertDialog.BUTTON_POSITIVE);
        TestServer.await(() -> a.isFinishing());
        assertEquals(10099, shadowOf(a).getResultCode());
        assertFalse(MyApplication.loggedIn);
        assertEquals(0, server.data.getJSONObject("shopUsers").getJSONObject("sessions").length());
    }

    @Test
    public void logoutWithoutASessionToastsAFailure() throws Exception {
        OptionListActivity a = openSettings(false);
        clickRow(a, 3);
        press(AlertDialog.BUTTON_POSITIVE);
        // With no login the server refuses the logout, so a failure toast shows and the list stays
        // open.
        TestServer.await(() -> a.getString(R.string.opt_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // without the server the failure closes the progress dialog too
        server.stop();
        try {
            clickRow(a, 3);
            press(AlertDialog.BUTTON_POSITIVE);
            TestServer.await(() -> !OptionListActivity.getProgressDialog(a).isShowing());
            assertEquals(a.getString(R.string.opt_fail), ShadowToast.getTextOfLatestToast());
        } finally {
            // Restarting in finally keeps the server up for the next test even when an assertion
            // fails.
            server.start();
        }
    }

    @Test
    public void updateCheckOffersANewerVersionAndSaysWhenThereIsNone() throws Exception {
        OptionListActivity a = openSettings(false);
        // Row 2 runs the update check. The server offers version 1.1, and the alert names it and
        // its release day.
        clickRow(a, 2);
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(message, message.contains("1.1") && message.contains("2026-12-01"));
        press(AlertDialog.BUTTON_POSITIVE);
        // Confirming opens the offered apk's download address as the intent's data.
        assertEquals("http://127.0.0.1:18347/page/client-1.1.apk", shadowOf(a).getNextStartedActivity().getDataString());

        // Once the settings' appVersion equals 1.1, the next check finds nothing newer and shows a
        // toast instead of an alert.
        server.data.getJSONObject("settings").put("appVersion", "1.1");
        clickRow(a, 2);
        TestServer.await(() -> "You have the latest version".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void noticeSettingsKeepEachValueAndStartOrStopThePolling() {
        OptionListActivity list = openSettings(false);
        clickRow(list, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        // Row 0 starts LocalSettingsActivity, which is built from that intent so its preference
        // listeners are live.
        LocalSettingsActivity a = Robolectric.buildActivity(LocalSettingsActivity.class, intent).setup().get();

        Preference notices = a.findPreference("bgnotification");
        // The listener stores the value itself, so prefs hold it right after the call. Switching
        // notices off stops CheckNewService, and switching them on starts it again.
        assertTrue(notices.getOnPreferenceChangeListener().onPreferenceChange(notices, false));
        assertFalse(prefs.getBoolean("bgnotification", true));
        assertEquals(CheckNewService.class.getName(), shadowOf(a).getNextStoppedService().getComponent().getClassName());
        notices.getOnPreferenceChangeListener().onPreferenceChange(notices, true);
        assertTrue(prefs.getBoolean("bgnotification", false));
        assertEquals(CheckNewService.class.getName(), shadowOf(a).getNextStartedService().getComponent().getClassName());

        Preference vibrate = a.findPreference("vibrate");
        vibrate.getOnPreferenceChangeListener().onPreferenceChange(vibrate, true);
        assertTrue(prefs.getBoolean("vibrate", false));
        Preference start = a.findPreference("starttime");
        start.getOnPreferenceChangeListener().onPreferenceChange(start, "9");
        assertEquals("9", prefs.getString("starttime", ""));
        // Summaries are formatted from the raw value: 9 shows as 9:00, and 3600000 ms shows as 1
        // hour.
        assertEquals("9:00", start.getSummary().toString());
        Preference end = a.findPreference("endtime");
        end.getOnPreferenceChangeListener().onPreferenceChange(end, "22");
        assertEquals("22", prefs.getString("endtime", ""));
        Preference interval = a.findPreference("interval");
        interval.getOnPreferenceChangeListener().onPreferenceChange(interval, "3600000");
        assertEquals("3600000", prefs.getString("interval", ""));
        assertEquals("1 hour", interval.getSummary().toString());
        // Changing the interval starts CheckNewService again.
        assertEquals(CheckNewService.class.getName(), shadowOf(a).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void mainStartsThePollingForALoggedInUserOnly() {
        main page = Robolectric.buildActivity(main.class).setup().get();
        // Without a stored loginstr in the login preferences, main starts no service; with one,
        // the next main starts CheckNewService.
        assertNull(shadowOf(page).getNextStartedService());
        app.getSharedPreferences("login", 0).edit().putString("loginstr", "u1").commit();
        page = Robolectric.buildActivity(main.class).setup().get();
        assertEquals(CheckNewService.class.getName(), shadowOf(page).getNextStartedService().getComponent().getClassName());
    }

    /** Starts the polling service and fires its alarm once, on Wi-Fi, within the given hours. */
    private void tick(int start, int end) {
        // Hours are stored as strings, the same form the preference screens write.
        prefs.edit().putString("starttime", "" + start).putString("endtime", "" + end).commit();
        ShadowConnectivityManager cm = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Background data is turned on and a connected Wi-Fi network is set before the service is
        // created.
        cm.setBackgroundDataSetting(true);
        cm.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Robolectric.buildService(CheckNewService.class).create();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The service schedules an alarm on create, but no alarm fires in the test, so its
        // PendingIntent's saved intent is handed to CheckAlarmReceiver by hand.
        Intent fired = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        new CheckAlarmReceiver().onReceive(app, fired);
    }

    @Test
    public void alarmTickPostsANoticeForNewServerContent() throws Exception {
        // NewLastID 1 means every server item after id 1 counts as new, so both items, ids 2 and
        // 3, are posted.
        prefs.edit().putLong("NewLastID", 1).commit();
        server.data.getJSONObject("settings").getJSONArray("newContents").put(new JSONObject()
                .put("newLastId", 2).put("zhuiType", 1).put("zhuiId", 12).put("newContent", "Fresh news"))
                .put(new JSONObject().put("newLastId", 3).put("zhuiType", 1).put("zhuiId", 13).put("newContent", "More news"));
        tick(0, 23);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        TestServer.await(() -> shadowOf(nm).getNotification(3) != null);
        assertEquals(2, shadowOf(nm).size());
        // Notifications are keyed by each item's newLastId, and the stored NewLastID moves to the
        // highest id, 3.
        assertEquals(3, prefs.getLong("NewLastID", 0));
        // each notice opens its own content
        assertEquals(12, shadowOf(shadowOf(nm).getNotification(2).contentIntent).getSavedIntent().getIntExtra("ZhuiID", 0));
        assertEquals(13, shadowOf(shadowOf(nm).getNotification(3).contentIntent).getSavedIntent().getIntExtra("ZhuiID", 0));
    }

    @Test
    public void alarmTickOutsideTheHoursAsksNothing() {
        int now = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
        // The window runs from the hour after now to 23, or from 0 to 22 when it is 23 o'clock, so
        // the current hour always falls outside it.
        tick(now == 23 ? 0 : now + 1, now == 23 ? 22 : 23);
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets any posted work run, so an empty log means no request was made at all.
        assertEquals(0, server.log.size());
    }

    private Intent push() {
        // The action is the push prefix with the app_package string appended. setPackage limits
        // delivery to this app's receivers.
        return new Intent("android.cn.zhui.push" + app.getString(R.string.app_package)).setPackage(app.getPackageName())
                .putExtra("NewLastID", 5L).putExtra("NewContent", "Pushed news").putExtra("ZhuiType", 1).putExtra("ZhuiID", 15);
    }

    @Test
    public void pushBroadcastPostsItsNoticeWithinTheHours() {
        prefs.edit().putString("starttime", "0").putString("endtime", "23").commit();
        app.sendBroadcast(push());
        shadowOf(Looper.getMainLooper()).idle();
        // The notice is posted under the pushed NewLastID, 5.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(5);
        assertEquals("Pushed news", shadowOf(n).getContentText().toString());
    }

    @Test
    public void alertConfirmOpensTheContentAndCancelCloses() throws Exception {
        // AlarmAlert is built from the push intent and shows its dialog on create.
        AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, push().setClass(app, AlarmAlert.class)).setup().get();
        press(AlertDialog.BUTTON_POSITIVE);
        // Confirming asks the server for the content, with the pushed ZhuiID 15 sent as SourceID.
        TestServer.await(() -> server.log.stream().anyMatch(r -> r.path.equals("/content/ContentShow") && r.param("SourceID", "").equals("15")));
        assertTrue(alert.isFinishing());

        AlarmAlert other = Robolectric.buildActivity(AlarmAlert.class, push().setClass(app, AlarmAlert.class)).setup().get();
        // the first alert's content may still answer with a dialog of its own: press this alert's
        ((AlertDialog) ShadowDialog.getShownDialogs().stream().filter(d -> ((ContextWrapper) d.getContext()).getBaseContext() == other)
                .findFirst().get()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(other.isFinishing());
        // Cancel finishes the alert without starting any activity.
        assertNull(shadowOf(other).getNextStartedActivity());
    }
}
