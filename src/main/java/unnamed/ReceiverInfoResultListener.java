package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3475370.view.WeShopOrderSubmitView;

/**
 * Applies an address chosen on the address screens and reprices when the region changes.
 */
public final class ReceiverInfoResultListener implements ActivityResultCallback {
    final WeShopOrderSubmitView orderView;

    public ReceiverInfoResultListener(WeShopOrderSubmitView weshopordersubmitview) {
        orderView = weshopordersubmitview;
    }

    @Override
    public final void onActivityResult(int i, int j, Intent intent) {
        // Only request 60234 with result 10002 or 10003 carries a ReceiverInfo extra.
        if (i == 60234) {
            if (j == 10002 || j == 10003) {
                ReceiverInfo receiveraddress = (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo");
                if (receiveraddress != null) {
                    WeShopOrderSubmitView.getReceiverLayout(orderView).setVisibility(View.VISIBLE);
                    WeShopOrderSubmitView.getReceiverNameText(orderView).setVisibility(View.VISIBLE);
                    WeShopOrderSubmitView.getReceiverPhoneText(orderView).setVisibility(View.VISIBLE);
                    WeShopOrderSubmitView.getReceiverAddressText(orderView).setVisibility(View.VISIBLE);
                    // The address block shows and the empty hint hides.
                    WeShopOrderSubmitView.getNoReceiverHint(orderView).setVisibility(View.GONE);
                    WeShopOrderSubmitView.getReceiverNameText(orderView).setText(receiveraddress.receiverName);
                    WeShopOrderSubmitView.getReceiverPhoneText(orderView).setText(receiveraddress.mobileNumber);
                    WeShopOrderSubmitView.getReceiverAddressText(orderView).setText(receiveraddress.address);
                    WeShopOrderSubmitView.setReceiverId(orderView, (long) receiveraddress.id);
                    // The submit checks that the order has a receiver.
                    WeShopOrderSubmitView.getOrderInfo(orderView).receiver = receiveraddress;
                    WeShopOrderSubmitView.getOrderInfo(orderView).hasReceiver = true;
                    // Freight depends on region, so repricing runs only when the region actually
                    // changes.
                    if (WeShopOrderSubmitView.getRegionId(orderView) != receiveraddress.cityId) {
                        WeShopOrderSubmitView.setRegionId(orderView, receiveraddress.cityId);
                        (new Thread(new ReceiverPriceTask(this))).start();
                    }
                }
            }
        }
    }
}
