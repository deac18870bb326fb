/*
 * Shows the status message from an update check that offers no newer version, as a short toast in
 * the option list's activity.
 */
package unnamed;

import android.widget.Toast;

/** No newer version: shows the server's word. */
final class UpdateFailureRunnable implements Runnable {
    private final UpdateCheckTask task;
    private final UpdateResponse response;

    UpdateFailureRunnable(UpdateCheckTask task, UpdateResponse response) {
        this.task = task;
        this.response = response;
    }

    public final void run() {
        Toast.makeText(task.owner.adapter.activity, response.status.message, Toast.LENGTH_SHORT).show();
    }
}
