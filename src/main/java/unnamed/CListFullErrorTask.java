/*
 * Handles a failed CListFullLoadTask. It must run on the UI thread, because it flags the view as
 * having an error, hides the progress view and shows a dialog with the exception message. The
 * dialog's Retry button is handled by this same object, which hands the view to
 * FullViewRetryListener to load again.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.CListFullView;

/** Shows a CListFullView's failed load; its Retry loads the list again. */
final class CListFullErrorTask implements Runnable, DialogInterface.OnClickListener {
    private final CListFullLoadTask task;
    private final Exception error;

    CListFullErrorTask(CListFullLoadTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run() {
        CListFullView.setHasError(task.view, true);
        CListFullView.progressView(task.view).setVisibility(View.GONE);
        new AlertDialog.Builder(CListFullView.context(task.view)).setIcon(R.drawable.alert_icon).setTitle(R.string.info)
                .setMessage(error.getMessage()).setPositiveButton(R.string.dialog_retry, this).show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        new FullViewRetryListener(task.view).onDismiss();
    }
}
