/*
 * Runs on its own thread and fetches the receiver address list through ApiClient for the
 * listener's view. It then starts BaseActivity with that list and an ActionItem of type 210 under
 * request code 60234. The progress dialog opened by AddressClickListener is dismissed on success
 * and on any exception.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.view.WeShopOrderSubmitView;

 final class AddressLoadTask implements Runnable {
    private AddressClickListener clickListener;

    AddressLoadTask(AddressClickListener listener) {
        clickListener = listener;
    }

    @Override
    public final void run() {
        try {
            AddressListResult addressList = ApiClient.loadReceiverAddresses(WeShopOrderSubmitView.getActivity(clickListener.orderView));
            Intent intent = new Intent(WeShopOrderSubmitView.getActivity(clickListener.orderView), BaseActivity.class);
            ActionItem actionItem = new ActionItem();
            actionItem.type = 210;
            intent.putExtra("ReceiverInfo", addressList);
            intent.putExtra("ActionItem", actionItem);
            WeShopOrderSubmitView.getActivity(clickListener.orderView).startActivityForResult(intent, 60234);
            WeShopOrderSubmitView.getProgressDialog(clickListener.orderView).dismiss();
        } catch (Exception exception) {
            // The exception is only logged, so the user just sees the dialog close with no screen
            // opened.
            exception.printStackTrace();
            WeShopOrderSubmitView.getProgressDialog(clickListener.orderView).dismiss();
        }
    }


}
