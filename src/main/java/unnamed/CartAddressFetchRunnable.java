/*
 * Loads the receiver addresses on a worker thread. It then opens the action-210 screen with the
 * whole list under the "ReceiverInfo" extra, using request 60234 so that
 * CartActivityResultListener receives the choice.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.view.WeShopOrderCartView;

final class CartAddressFetchRunnable implements Runnable {

    CartAddressFetchRunnable(CartAddressClickListener clickListener) {
        this.listener = clickListener;
    }

    @Override
    public final void run() {
        try {
            AddressListResult addressList = ApiClient.loadReceiverAddresses(WeShopOrderCartView.getActivity(listener.view));
            Intent intent = new Intent(WeShopOrderCartView.getActivity(listener.view), BaseActivity.class);
            ActionItem actionItem = new ActionItem();
            actionItem.type = 210;
            intent.putExtra("ReceiverInfo", addressList);
            intent.putExtra("ActionItem", actionItem);
            WeShopOrderCartView.getActivity(listener.view).startActivityForResult(intent, 60234);
            WeShopOrderCartView.getProgressDialog(listener.view).dismiss();
        } catch (Exception exception) {
            exception.printStackTrace();
            WeShopOrderCartView.getProgressDialog(listener.view).dismiss();
        }
    }

    private CartAddressClickListener listener;
}
