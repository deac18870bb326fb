package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopOrderSubmitView;

 /**
  * Closes the quantity dialog, leaving the pending count unapplied.
  */
 final class CouponDialogCancelListener implements View.OnClickListener {
    private ShowCouponDialogClickListener clickListener;

    CouponDialogCancelListener(ShowCouponDialogClickListener showcoupondialogclicklistener) {
        clickListener = showcoupondialogclicklistener;
    }

    @Override
    public final void onClick(View view) {
        WeShopOrderSubmitView.getCountDialog(clickListener.orderView).dismiss();
    }
}
