/*
 * Shows the answer to a user name change as a long toast, in the activity reached through the
 * parent runnable's listener and its layout.
 */
package unnamed;

import android.widget.Toast;

/** Shows the answer to a user name change. */
final class UsernameMessageRunnable implements Runnable {
    private ChangeUsernameRunnable parent;
    private String message;

    UsernameMessageRunnable(ChangeUsernameRunnable parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(parent.listener.layout.activity, message, Toast.LENGTH_LONG).show();
    }
}
