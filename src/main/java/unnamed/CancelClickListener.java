package unnamed;

import android.content.DialogInterface;

/** The button of the in-app browser's alert dialog: closes it. */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public CancelClickListener(InnerChromeClient client) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
