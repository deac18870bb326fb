/*
 * Supplies a dialog click listener whose onClick takes no action, whichever button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3475370.view.WeShopReceiverAddressAddView;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public NoOpDialogClickListener(WeShopReceiverAddressAddView addView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
