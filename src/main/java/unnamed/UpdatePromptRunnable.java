/*
 * Builds the update dialog from the server's message under the cl_title heading. Its download
 * button opens the stored address with an ACTION_VIEW intent, and its cancel button has no
 * listener, so it only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client3475370.OptionListActivity;
import cn.ralrotra.client3475370.R;

/** Offers the newer version; yes opens its download address. */
final class UpdatePromptRunnable implements Runnable {
    private final UpdateCheckTask task;
    private final String message;
    private final String url;

    UpdatePromptRunnable(UpdateCheckTask task, String message, String url) {
        this.task = task;
        this.message = message;
        this.url = url;
    }

    public final void run() {
        // The activity is kept in a final local so that the anonymous button listener can still
        // start the view intent after run has returned.
        final OptionListActivity activity = task.owner.adapter.activity;
        new AlertDialog.Builder(activity).setTitle(R.string.cl_title).setMessage(message)
                .setPositiveButton(R.string.cl_download, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                }).setNegativeButton(R.string.cancel, null).show();
    }
}
