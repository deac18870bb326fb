/*
 * Shows the server's status message for a refused login as a long toast on the activity reached
 * through parent.listener.layout.
 */
package unnamed;

import android.widget.Toast;

/** Shows why the server refused the login. */
final class LoginFailedRunnable implements Runnable {
    private LoginRunnable parent;
    private ApiResponse response;

    LoginFailedRunnable(LoginRunnable parent, ApiResponse response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public final void run() {
        Toast.makeText(parent.listener.layout.activity, response.status.message, Toast.LENGTH_LONG).show();
    }
}
