/*
 * Logs the exception thrown by a login request and shows a long load-failure toast. The toast uses
 * the activity reached through parent.listener.layout.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3475370.R;

/** Shows that the login could not reach the server. */
final class LoginErrorRunnable implements Runnable {
    private LoginRunnable parent;
    private Exception error;

    LoginErrorRunnable(LoginRunnable parent, Exception error) {
        this.parent = parent;
        this.error = error;
    }

    @Override
    public final void run() {
        ApiClient.logError("AppDebug", "login", error);
        Toast.makeText(parent.listener.layout.activity, R.string.load_failed, Toast.LENGTH_LONG).show();
    }
}
