package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3475370.view.WeShopShopHomeView;

/**
 * Simple listener that dismisses the dialog it is attached to.
 */
public final class ShopHomeDialogDismissListener implements DialogInterface.OnClickListener {
    public ShopHomeDialogDismissListener(WeShopShopHomeView view) {
    }

    /**
     * Either button closes the dialog; the id is not read.
     */
    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // The view passed to the constructor is never kept, so this only closes the dialog.
        dialog.dismiss();
    }
}
