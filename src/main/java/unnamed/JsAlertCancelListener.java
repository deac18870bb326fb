package unnamed;

import android.content.DialogInterface;

/** The button of a page's alert in the web app mode: closes the dialog. */
final class JsAlertCancelListener implements DialogInterface.OnClickListener {
    /**
     * The client argument is not kept. Any button only dismisses.
     */
    JsAlertCancelListener(FileChooserChromeClient client) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
