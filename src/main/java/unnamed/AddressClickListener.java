/*
 * Handles a tap on the order view's address area by showing the progress dialog and then choosing
 * a path from the order's hasReceiver flag. Without a receiver, it starts BaseActivity with an
 * ActionItem of type 211 under request code 60234. With one, AddressLoadTask runs on a new thread
 * to load the address list first.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.view.WeShopOrderSubmitView;

public final class AddressClickListener implements View.OnClickListener {
    final WeShopOrderSubmitView orderView;

    public AddressClickListener(WeShopOrderSubmitView submitView) {
        orderView = submitView;
    }

    @Override
    public final void onClick(View view) {
        WeShopOrderSubmitView.getProgressDialog(orderView).show();

        // No network call is made on this path, so the dialog shown above is dismissed as soon as
        // the activity is started.
        if (!WeShopOrderSubmitView.getOrderInfo(orderView).hasReceiver) {
            Intent intent = new Intent(WeShopOrderSubmitView.getActivity(orderView), BaseActivity.class);
            intent.putExtra("IsModify", false);
            intent.putExtra("IsFirst", true);
            ActionItem actionItem = new ActionItem();
            actionItem.type = 211;
            intent.putExtra("ActionItem", actionItem);
            WeShopOrderSubmitView.getActivity(orderView).startActivityForResult(intent, 60234);
            WeShopOrderSubmitView.getProgressDialog(orderView).dismiss();
        } else {
            (new Thread(new AddressLoadTask(this))).start();
        }
    }
}
