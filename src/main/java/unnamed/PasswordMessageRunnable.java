/*
 * Shows the given server message as a long toast. The activity is reached through the parent
 * task's listener and layout, so that chain must be set when this runs.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's answer to a password change. */
final class PasswordMessageRunnable implements Runnable {
    private ChangePasswordRunnable parent;
    private String message;

    PasswordMessageRunnable(ChangePasswordRunnable parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(parent.listener.layout.activity, message, Toast.LENGTH_LONG).show();
    }
}
