/*
 * Opens the receiver screen for the cart and shows the progress dialog meanwhile. Without a
 * receiver, it starts the action-211 screen at once, marked as a first entry and not a
 * modification. With a receiver, it leaves the dialog up and lets CartAddressFetchRunnable load
 * the address list on a new thread. Both paths use request 60234, which CartActivityResultListener
 * handles.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.view.WeShopOrderCartView;

public final class CartAddressClickListener implements android.view.View.OnClickListener {


    public CartAddressClickListener(WeShopOrderCartView cartView) {
        view = cartView;
    }

    @Override
    public final void onClick(View v) {
        WeShopOrderCartView.getProgressDialog(view).show();
        if (!WeShopOrderCartView.getCartInfo(view).hasReceiver) {
            Intent intent = new Intent(WeShopOrderCartView.getActivity(view), BaseActivity.class);
            intent.putExtra("IsModify", false);
            intent.putExtra("IsFirst", true);
            ActionItem actionItem = new ActionItem();
            actionItem.type = 211;
            intent.putExtra("ActionItem", actionItem);
            WeShopOrderCartView.getActivity(view).startActivityForResult(intent, 60234);
            WeShopOrderCartView.getProgressDialog(view).dismiss();
        } else {
            (new Thread(new CartAddressFetchRunnable(this))).start();
        }
    }

    final WeShopOrderCartView view;
}
