/*
 * Dismisses the dialog it was built with and then reloads the coupon list, so every click on the
 * bound button both closes the dialog and refreshes the list.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3475370.MyCouponActivity;

public final class DismissCouponDialogListener implements View.OnClickListener {
    private MyCouponActivity activity;
    private Dialog dialog;

    public DismissCouponDialogListener(MyCouponActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        MyCouponActivity.loadCoupons(this.activity);
    }
}
