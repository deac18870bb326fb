/*
 * Starts order submission. Without a receiver it shows a fixed prompt to fill in the delivery
 * address. With one, it shows the progress dialog and runs SubmitOrderTask on a new thread, and
 * that task dismisses the dialog.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopOrderSubmitView;

public final class SubmitOrderClickListener implements View.OnClickListener {
    final WeShopOrderSubmitView orderView;

    public SubmitOrderClickListener(WeShopOrderSubmitView submitView) {
        orderView = submitView;
    }

    @Override
    public final void onClick(View v) {
        if (WeShopOrderSubmitView.getOrderInfo(orderView).receiver == null) {
            WeShopOrderSubmitView.showMessage(orderView, WeShopOrderSubmitView.getActivity(orderView), "请填写收货地址！");
        } else {
            WeShopOrderSubmitView.getProgressDialog(orderView).show();
            (new Thread(new SubmitOrderTask(this))).start();
        }
    }
}
