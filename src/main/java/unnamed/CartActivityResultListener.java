package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopOrderCartView;

/**
 * Applies a receiver chosen or created on the address screens to the cart view.
 */
public final class CartActivityResultListener implements ActivityResultCallback {

    public CartActivityResultListener(WeShopOrderCartView weshopordercartview) {
        view = weshopordercartview;
    }

    @Override
    public final void onActivityResult(int i, int j, Intent intent) {
        // Only request 60234 with result 10002 or 10003 is handled. The intent must not be null in
        // that case.
        if (i == 60234 && (j == 10002 || j == 10003)) {
            ReceiverInfo receiverinfo = (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo");
            if (receiverinfo != null) {
                WeShopOrderCartView.getAddressView(view).setVisibility(View.VISIBLE);
                WeShopOrderCartView.getPhoneView(view).setVisibility(View.VISIBLE);
                WeShopOrderCartView.getNoAddressView(view).setVisibility(View.GONE);
                String s2 = WeShopOrderCartView.getActivity(view).getResources().getString(R.string.order_receiver_prefix);
                // The detail address is preferred and the fallback address is used otherwise. If
                // both are empty, the previous address text stays.
                if (!receiverinfo.fullAddress.equals(""))
                    WeShopOrderCartView.getAddressView(view).setText((new StringBuilder()).append(s2).append(" ").append(receiverinfo.receiverName).append("  ").append(receiverinfo.fullAddress).toString());
                else
                if (!receiverinfo.address.equals(""))
                    WeShopOrderCartView.getAddressView(view).setText((new StringBuilder()).append(s2).append(" ").append(receiverinfo.receiverName).append("  ").append(receiverinfo.address).toString());
                WeShopOrderCartView.getPhoneView(view).setText(receiverinfo.mobileNumber);
                // The submit checks that the cart has a receiver.
                WeShopOrderCartView.getCartInfo(view).receiver = receiverinfo;
                WeShopOrderCartView.getCartInfo(view).hasReceiver = true;
                // The receiver id is stored before the freight check, so the submit always uses
                // the latest choice.
                WeShopOrderCartView.setReceiverId(view, receiverinfo.id);
                // Freight is only recalculated when the chosen receiver changes
                if (WeShopOrderCartView.getFreightReceiverId(view) != receiverinfo.id) {
                    WeShopOrderCartView.setFreightReceiverId(view, receiverinfo.id);
                    (new Thread(new CartFreightRunnable(this, receiverinfo))).start();
                }
            }
        }
    }

    final WeShopOrderCartView view;


}
