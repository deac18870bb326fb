package unnamed;

import android.content.DialogInterface;

/** The exit dialog's cancel: closes the dialog and stays. */
final class ExitCancelListener implements DialogInterface.OnClickListener {
    ExitCancelListener(HtmlTouchListener listener) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // This only closes the dialog; nothing is finished.
        dialog.dismiss();
    }
}
