/*
 * Dismisses on a tap: when an AlarmAlert was given, the whole alert activity finishes; otherwise
 * only the dialog itself is closed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3475370.AlarmAlert;

/** Closes the new-content alert, or the in-app browser's alert dialog. */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    private AlarmAlert alert;

    public CancelClickListener(AlarmAlert alert) {
        this.alert = alert;
    }

    /**
     * Keeps no reference, so alert stays null and a click only dismisses the dialog.
     */
    public CancelClickListener(InnerChromeClient client) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        if (alert != null) {
            alert.finish();
        } else {
            dialog.dismiss();
        }
    }
}
