/*
 * Applies a receiver chosen on another screen to the cart view. When a result for request 60234
 * carries a ReceiverInfo, it shows the address and phone and hides the no-address view. It then
 * records the receiver in the cart info and in the view. Whenever this receiver differs from the
 * one freight was last computed for, it starts a background freight calculation through
 * CartFreightRunnable.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopOrderCartView;

public final class CartActivityResultListener implements ActivityResultCallback {

    public CartActivityResultListener(WeShopOrderCartView cartView) {
        view = cartView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 60234 with result 10002 or 10003 is handled. The data must not be null in
        // that case.
        if (requestCode == 60234 && (resultCode == 10002 || resultCode == 10003)) {
            ReceiverInfo receiverInfo = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
            if (receiverInfo != null) {
                WeShopOrderCartView.getAddressView(view).setVisibility(View.VISIBLE);
                WeShopOrderCartView.getPhoneView(view).setVisibility(View.VISIBLE);
                WeShopOrderCartView.getNoAddressView(view).setVisibility(View.GONE);
                String prefix = WeShopOrderCartView.getActivity(view).getResources().getString(R.string.order_receiver_prefix);
                // The address line is the prefix, one space, the name, two spaces, then the full
                // address, or the short address when the full one is empty. For prefix "P", name
                // "A" and full address "B" it reads "P A  B". When both addresses are empty, the
                // text keeps what it showed before.
                if (!receiverInfo.fullAddress.equals(""))
                    WeShopOrderCartView.getAddressView(view).setText((new StringBuilder()).append(prefix).append(" ").append(receiverInfo.receiverName).append("  ").append(receiverInfo.fullAddress).toString());
                else
                if (!receiverInfo.address.equals(""))
                    WeShopOrderCartView.getAddressView(view).setText((new StringBuilder()).append(prefix).append(" ").append(receiverInfo.receiverName).append("  ").append(receiverInfo.address).toString());
                WeShopOrderCartView.getPhoneView(view).setText(receiverInfo.mobileNumber);
                // The submit checks that the cart has a receiver.
                WeShopOrderCartView.getCartInfo(view).receiver = receiverInfo;
                WeShopOrderCartView.getCartInfo(view).hasReceiver = true;
                WeShopOrderCartView.setReceiverId(view, receiverInfo.id);
                // Freight is only recalculated when the chosen receiver changes
                if (WeShopOrderCartView.getFreightReceiverId(view) != receiverInfo.id) {
                    // The id is stored before the thread starts, so a second result for the same
                    // receiver does not start another calculation.
                    WeShopOrderCartView.setFreightReceiverId(view, receiverInfo.id);
                    (new Thread(new CartFreightRunnable(this, receiverInfo))).start();
                }
            }
        }
    }

    final WeShopOrderCartView view;


}
