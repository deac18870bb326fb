/*
 * Robolectric tests of the account screens, run against a stub server from TestServer.start, with
 * the "login" preferences cleared before each test. Helpers walk the app as a user would: fromMain
 * taps a root action on main, hubRow opens a row of the account hub, and login or changePassword
 * fill in and submit a form. The tests wait with TestServer.await, then check the finish state and
 * result code, the latest toast, the server's data and the saved preferences.
 */
package cn.ralrotra.client3475370;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.ApiConfig;

@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    /**
     * The stub server; tests read its data and request log and change its data.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // Clearing the stored login state keeps one test's login from carrying over into the next.
        prefs().edit().clear().commit();
    }

    /**
     * This is the "login" preferences file, where the tests read the loginstr, username and
     * password keys.
     */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
    }

    /** Taps main's root action with this title and returns the screen it starts. */
    static Intent fromMain(String title) throws Exception {
        final main page = Robolectric.buildActivity(main.class).setup().get();
        // The root list fills asynchronously, so the taps wait until it has more than one row.
        TestServer.await(() -> StartTest.rootList(page).getChildCount() > 1);
        // Every row whose title matches is clicked. The started intent is then read from the
        // shadow, which gives null when no row matched.
        for (int i = 0; i < StartTest.rootList(page).getChildCount(); i++) {
            TextView label = (TextView) StartTest.rootList(page).getChildAt(i).findViewById(R.id.root_item_title);
            if (label.getText().toString().equals(title)) {
                StartTest.rootList(page).getChildAt(i).performClick();
            }
        }
        return shadowOf(page).getNextStartedActivity();
    }

    /** Opens row n of the account hub that main's "My account" opens. */
    static <T extends Activity> T hubRow(Class<T> screen, int n) throws Exception {
        ManageAccountActivity hub = Robolectric.buildActivity(ManageAccountActivity.class, fromMain("My account")).setup().get();
        // Row indexes used in these tests: 0 is change user name, 1 is change password, 2 is login
        // and 3 is user info. The assert fails if the hub starts any other screen.
        hub.listView.performItemClick(null, n, n);
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static void type(Activity act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    private LoginActivity login(String user, String password) throws Exception {
        LoginActivity login = hubRow(LoginActivity.class, 2);
        type(login, R.id.username, user);
        type(login, R.id.password, password);
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    private ChangePasswordActivity changePassword(String old, String now) throws Exception {
        ChangePasswordActivity change = hubRow(ChangePasswordActivity.class, 1);
        type(change, R.id.oldpassword, old);
        type(change, R.id.newpassword, now);
        change.findViewById(R.id.button).performClick();
        return change;
    }

    @Test
    public void registerFromMainLogsTheNewUserIn() throws Exception {
        Intent intent = fromMain("Register");
        assertEquals(RegActivity.class.getName(), intent.getComponent().getClassName());
        final RegActivity reg = Robolectric.buildActivity(RegActivity.class, intent).setup().get();
        type(reg, R.id.reg_username, "alice");
        type(reg, R.id.reg_password, "secret");
        type(reg, R.id.reg_email, "alice@example.com");
        reg.findViewById(R.id.reg_button).performClick();
        // Registration finishes asynchronously, so the test waits for the activity to finish
        // before it reads the result code and the stored user.
        TestServer.await(reg::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
        // The new user is at index 1, after the demo user at index 0. Its server-issued loginStr
        // must equal both the stored preference and ApiConfig.loginStr.
        JSONObject user = server.data.getJSONObject("accounts").getJSONArray("users").getJSONObject(1);
        assertEquals("alice@example.com", user.getString("email"));
        assertEquals(user.getString("loginStr"), prefs().getString("loginstr", ""));
        assertEquals(ApiConfig.loginStr, prefs().getString("loginstr", ""));
        assertEquals("alice", prefs().getString("username", ""));
    }

    @Test
    public void registeringATakenNameShowsTheServersMessage() throws Exception {
        final RegActivity reg = Robolectric.buildActivity(RegActivity.class, fromMain("Register")).setup().get();
        type(reg, R.id.reg_username, "demo");
        type(reg, R.id.reg_password, "x");
        reg.findViewById(R.id.reg_button).performClick();
        TestServer.await(() -> "The user name demo is taken".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reg.isFinishing());
        // Stopping the server exercises the network-failure toast. The finally block starts it
        // again even if the wait throws.
        server.stop();
        try {
            reg.findViewById(R.id.reg_button).performClick();
            TestServer.await(() -> reg.getString(R.string.load_failed).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.start();
        }
    }

    @Test
    public void loginFromTheHubKeepsTheLoginString() throws Exception {
        final LoginActivity login = login("demo", "demo123");
        TestServer.await(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        String loginStr = server.data.getJSONObject("accounts").getJSONArray("users").getJSONObject(0).getString("loginStr");
        assertEquals(loginStr, ApiConfig.loginStr);
        assertEquals(loginStr, prefs().getString("loginstr", ""));
        assertEquals("demo", prefs().getString("username", ""));
        // The stored password is empty. The default "x" would be returned if the key were missing,
        // so this checks the key is present and blank.
        assertEquals("", prefs().getString("password", "x"));
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        final LoginActivity login = login("demo", "nope");
        // A refused login shows the server's message, keeps the screen open and leaves
        // ApiConfig.loginStr empty.
        TestServer.await(() -> "Wrong user name or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", ApiConfig.loginStr);
    }

    @Test
    public void anEmptyFieldSendsNothing() throws Exception {
        // A password of spaces counts as empty. The log size is taken after the click, one await
        // pass lets pending work run, and the count must stay the same.
        login("demo", "  ");
        int asked = server.log.size();
        TestServer.await(() -> true);
        assertEquals(asked, server.log.size());
    }

    @Test
    public void aLoginWithoutTheServerShowsTheNetworkError() throws Exception {
        // The login screen is reached while the server still runs, so only the login request meets
        // the stopped server.
        LoginActivity login = hubRow(LoginActivity.class, 2);
        server.stop();
        try {
            type(login, R.id.username, "demo");
            type(login, R.id.password, "demo123");
            login.findViewById(R.id.login_button).performClick();
            TestServer.await(() -> login.getString(R.string.load_failed).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.start();
        }
    }

    @Test
    public void changedPasswordIsTheOneThatLogsIn() throws Exception {
        TestServer.await(login("demo", "demo123")::isFinishing);
        final ChangePasswordActivity change = changePassword("demo123", "better");
        TestServer.await(change::isFinishing);
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
        // the passwords travel in the POST body, not in the address
        StubServer.Request edit = server.log.stream().filter(r -> r.path.equals("/passport/UserPswEdit")).findFirst().get();
        assertEquals("POST", edit.exchange.getRequestMethod());
        assertEquals(null, edit.exchange.getRequestURI().getRawQuery());

        // The old password must now be refused and the new one accepted, which shows that the
        // server stored the change.
        login("demo", "demo123");
        TestServer.await(() -> "Wrong user name or password".equals(ShadowToast.getTextOfLatestToast()));
        TestServer.await(login("demo", "better")::isFinishing);
    }

    @Test
    public void aStaleLoginStringIsRefused() throws Exception {
        TestServer.await(login("demo", "demo123")::isFinishing);
        // the user logs in elsewhere, which makes this phone's login string stale
        server.data.getJSONObject("accounts").getJSONArray("users").getJSONObject(0).put("loginStr", "elsewhere");
        final ChangePasswordActivity change = changePassword("demo123", "better");
        // The server answers with its re-login message, and the change screen stays open instead
        // of finishing.
        TestServer.await(() -> "Please log in again".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
    }

    @Test
    public void changeUsernameRenamesTheUser() throws Exception {
        TestServer.await(login("demo", "demo123")::isFinishing);
        final ChangeUsernameActivity change = hubRow(ChangeUsernameActivity.class, 0);
        type(change, R.id.newusername, "demo2");
        type(change, R.id.changeusername_password, "demo123");
        change.findViewById(R.id.changeusername_button).performClick();
        TestServer.await(change::isFinishing);
        assertEquals("User name changed to demo2", ShadowToast.getTextOfLatestToast());
        // The rename also updates the stored username, and the new name then logs in with the same
        // password.
        assertEquals("demo2", prefs().getString("username", ""));
        TestServer.await(login("demo2", "demo123")::isFinishing);
    }

    @Test
    public void userInfoLogoutClearsTheStoredLogin() throws Exception {
        TestServer.await(login("demo", "demo123")::isFinishing);
        prefs().edit().putString("password", "").commit();
        UserInfoActivity info = hubRow(UserInfoActivity.class, 3);
        // The label only has to end with the logged-in name; any text before it is allowed.
        assertTrue(((TextView) info.findViewById(R.id.user_info_username)).getText().toString().endsWith("demo"));
        info.findViewById(R.id.user_info_login).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(info.getString(R.string.logout_confirm), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.await(info::isFinishing);
        // Logout finishes user info with result code 1 and empties ApiConfig.loginStr. The default
        // "x" shows that the stored keys are present but empty.
        assertEquals(1, shadowOf(info).getResultCode());
        assertEquals("", ApiConfig.loginStr);
        assertEquals("", prefs().getString("loginstr", "x"));
        assertEquals("", prefs().getString("username", "x"));
    }

    @Test
    public void userInfoWithoutLoginOffersLoginAndRegistration() throws Exception {
        UserInfoActivity info = hubRow(UserInfoActivity.class, 3);
        info.findViewById(R.id.user_info_login).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(info.getString(R.string.not_logged_in), shadowOf(dialog).getMessage().toString());
        // The neutral button of the not-logged-in dialog leads to registration and closes user
        // info.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        TestServer.await(info::isFinishing);
        assertEquals(RegActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }
}
