package unnamed;

import android.content.Intent;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.view.WeShopOrderCartView;

/**
 * Fetches the address list in the background, then opens the address chooser (type 210) with it.
 */
final class CartAddressFetchRunnable implements Runnable {

    CartAddressFetchRunnable(CartAddressClickListener cartaddressclicklistener) {
        this.listener = cartaddressclicklistener;
    }

    @Override
    public final void run() {
        try {
            AddressListResult addresslistResult = ApiClient.loadReceiverAddresses(WeShopOrderCartView.getActivity(listener.view));
            Intent intent = new Intent(WeShopOrderCartView.getActivity(listener.view), BaseActivity.class);
            ActionItem actionitem = new ActionItem();
            actionitem.type = 210;
            intent.putExtra("ReceiverInfo", addresslistResult);
            intent.putExtra("ActionItem", actionitem);
            // The chooser replies with request code 60234, which CartActivityResultListener
            // handles.
            WeShopOrderCartView.getActivity(listener.view).startActivityForResult(intent, 60234);
            WeShopOrderCartView.getProgressDialog(listener.view).dismiss();
        } catch (Exception exception) {
            exception.printStackTrace();
            // On failure the dialog is dismissed and the chooser is not opened.
            WeShopOrderCartView.getProgressDialog(listener.view).dismiss();
        }
    }

    private CartAddressClickListener listener;
}
