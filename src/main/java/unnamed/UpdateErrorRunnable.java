/*
 * Reports a failed update check on the UI side: the exception is logged under the "AppDebug" tag,
 * and the load_failed toast is shown in the activity reached through the task's owner and its
 * adapter.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3475370.R;

/** The update check failed to reach the server. */
final class UpdateErrorRunnable implements Runnable {
    private final UpdateCheckTask task;
    private final Exception error;

    UpdateErrorRunnable(UpdateCheckTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public final void run() {
        ApiClient.logError("AppDebug", "update check", error);
        Toast.makeText(task.owner.adapter.activity, R.string.load_failed, Toast.LENGTH_SHORT).show();
    }
}
