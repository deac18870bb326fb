/*
 * Shows the outcome of a server call. When the status carries actions, the first one is handed to
 * AlertDialogActivity; otherwise a plain alert shows the status message, so this must run on the
 * UI thread.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.component.AlertDialogActivity;

final class ResultRunnable implements Runnable {
    final ActivityHolder activityHolder;
    final ResultData result;

    ResultRunnable(ActivityHolder holder, ResultData data) {
        activityHolder = holder;
        result = data;
    }

    public final void run() {
        // Only the first action is passed on; any others are ignored.
        if (result.status.actions != null && result.status.actions.size() > 0) {
            Intent intent = new Intent(
                    activityHolder.activity,
                    AlertDialogActivity.class
            );
            intent.putExtra("ReturnCode", result.status.message);
            intent.putExtra("Status", result.status.success);
            intent.putExtra(
                    "UIControl",
                    result.status.actions.get(0).uiControl
            );
            intent.putExtra(
                    "ActionItem",
                    result.status.actions.get(0)
            );

            // The result comes back to the holder's activity under request code 60234, which its
            // onActivityResult must match.
            activityHolder.activity.startActivityForResult(intent, 60234);
        } else {
            new AlertDialog.Builder(activityHolder.activity)
                    .setIcon(R.drawable.alert_icon)
                    .setTitle(R.string.info)
                    .setMessage(result.status.message)
                    .setNegativeButton(R.string.ok, new DialogCancelListener(this)).show();
        }
    }
}
