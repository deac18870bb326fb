package unnamed;

import android.content.DialogInterface;

/** The cancel button of a download dialog; the owner (the asking download listener) is not kept. */
final class DownloadCancelListener implements DialogInterface.OnClickListener {
    DownloadCancelListener(Object owner) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
