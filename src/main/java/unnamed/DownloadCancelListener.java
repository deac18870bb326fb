package unnamed;

import android.content.DialogInterface;

/** The download dialogs' no: the dialog closes and nothing is downloaded. */
public final class DownloadCancelListener implements DialogInterface.OnClickListener {

    /** owner: the download listener that asked (any of the app's). */
    public DownloadCancelListener(Object owner) {
    }

    /**
     * Nothing runs here; the button alone closes the dialog.
     */
    public final void onClick(DialogInterface dialog, int which) {
    }
}
