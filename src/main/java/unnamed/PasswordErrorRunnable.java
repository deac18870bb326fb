/*
 * Reports a password request that threw. It logs the exception under AppDebug, then shows the
 * generic load-failed toast in the activity reached through parent.listener.layout.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3475370.R;

/** Shows that the password change could not reach the server. */
final class PasswordErrorRunnable implements Runnable {
    private ChangePasswordRunnable parent;
    private Exception error;

    PasswordErrorRunnable(ChangePasswordRunnable parent, Exception error) {
        this.parent = parent;
        this.error = error;
    }

    @Override
    public final void run() {
        ApiClient.logError("AppDebug", "password change", error);
        Toast.makeText(parent.listener.layout.activity, R.string.load_failed, Toast.LENGTH_LONG).show();
    }
}
