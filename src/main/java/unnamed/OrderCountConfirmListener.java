/*
 * Handles the count dialog's confirm button by closing the dialog. Only when the count changed and
 * a receiver with a positive id is set does it start OrderCountPriceTask on a new thread to
 * reprice.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopOrderSubmitView;

 final class OrderCountConfirmListener implements View.OnClickListener {
    final OrderCountDialogClickListener clickListener;

    OrderCountConfirmListener(OrderCountDialogClickListener listener) {
        clickListener = listener;
    }

    @Override
    public final void onClick(View view) {
        WeShopOrderSubmitView.getCountDialog(clickListener.orderView).dismiss();
        // A count confirmed before any receiver is set keeps its changed flag, so a later confirm
        // can still reprice.
        if (WeShopOrderSubmitView.isCountChanged(clickListener.orderView) && WeShopOrderSubmitView.getReceiverId(clickListener.orderView) != 0L && WeShopOrderSubmitView.getReceiverId(clickListener.orderView) > 0L)
            (new Thread(new OrderCountPriceTask(this))).start();
    }
}
