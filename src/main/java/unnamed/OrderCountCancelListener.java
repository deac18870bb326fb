/*
 * Closes the quantity dialog from its cancel button without repricing. The buy count stays as it
 * was, since only a successful repricing result copies the pending count into it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopOrderSubmitView;

 final class OrderCountCancelListener implements View.OnClickListener {
    private OrderCountDialogClickListener clickListener;

    OrderCountCancelListener(OrderCountDialogClickListener listener) {
        clickListener = listener;
    }

    @Override
    public final void onClick(View view) {
        WeShopOrderSubmitView.getCountDialog(clickListener.orderView).dismiss();
    }
}
