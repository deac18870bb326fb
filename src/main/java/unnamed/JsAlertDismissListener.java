package unnamed;

import android.content.DialogInterface;

/** Closes a page script's alert; the constructor argument is unused. */
final class JsAlertDismissListener implements DialogInterface.OnClickListener {

    JsAlertDismissListener(AlertWebChromeClient client) {
    }

    /**
     * The button index is ignored; every button closes the dialog.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
