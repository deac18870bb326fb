package unnamed;

import android.content.DialogInterface;

/** The declined download of a file that a web page offers. */
public final class DownloadCancelListener implements DialogInterface.OnClickListener {

    public DownloadCancelListener(Object owner) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
