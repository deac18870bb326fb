/*
 * Shows the status message of the server's ApiResponse as a long toast over the registration
 * activity. As a Runnable, it can be posted to the UI thread from the registration's worker.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3475370.RegActivity;

/** Shows why the server refused the registration. */
final class RegFailedRunnable implements Runnable {
    private RegActivity activity;
    private ApiResponse response;

    RegFailedRunnable(RegActivity activity, ApiResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void run() {
        Toast.makeText(activity, response.status.message, Toast.LENGTH_LONG).show();
    }
}
