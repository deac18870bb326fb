/*
 * Dialog button handler that only dismisses the dialog; the cart view passed to the constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3475370.view.WeShopOrderCartView;

public final class CartDismissDialogListener implements android.content.DialogInterface.OnClickListener {

    public CartDismissDialogListener(WeShopOrderCartView cartView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
