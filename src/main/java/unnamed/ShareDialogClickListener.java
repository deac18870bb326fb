/*
 * Dialog button listener that does nothing: the constructor ignores its activity and onClick is
 * empty.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3475370.ShareActivity;

public final class ShareDialogClickListener implements DialogInterface.OnClickListener {
    public ShareDialogClickListener(ShareActivity activity) {

    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
