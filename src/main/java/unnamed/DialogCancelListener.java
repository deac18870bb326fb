package unnamed;

import android.content.DialogInterface;

/** The OK button of a status alert: it only closes the alert. */
final class DialogCancelListener implements DialogInterface.OnClickListener {
    /**
     * The button needs no state from the runnable that built it.
     */
    DialogCancelListener(ResultRunnable runnable) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
