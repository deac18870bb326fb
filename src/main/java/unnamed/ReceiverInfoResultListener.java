/*
 * Handles results from screens started with request code 60234. For result code 10002 or 10003
 * with a ReceiverInfo extra, it shows the receiver's name, phone and address, stores the id and
 * attaches the receiver to the order. When the receiver's city differs from the stored region id,
 * it records the new city and starts ReceiverPriceTask on a new thread.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3475370.view.WeShopOrderSubmitView;

public final class ReceiverInfoResultListener implements ActivityResultCallback {
    final WeShopOrderSubmitView orderView;

    public ReceiverInfoResultListener(WeShopOrderSubmitView submitView) {
        orderView = submitView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 60234) {
            if (resultCode == 10002 || resultCode == 10003) {
                // A result without this extra leaves the view and order unchanged.
                ReceiverInfo receiverInfo = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
                if (receiverInfo != null) {
                    WeShopOrderSubmitView.getReceiverLayout(orderView).setVisibility(View.VISIBLE);
                    WeShopOrderSubmitView.getReceiverNameText(orderView).setVisibility(View.VISIBLE);
                    WeShopOrderSubmitView.getReceiverPhoneText(orderView).setVisibility(View.VISIBLE);
                    WeShopOrderSubmitView.getReceiverAddressText(orderView).setVisibility(View.VISIBLE);
                    // The address block shows and the empty hint hides.
                    WeShopOrderSubmitView.getNoReceiverHint(orderView).setVisibility(View.GONE);
                    WeShopOrderSubmitView.getReceiverNameText(orderView).setText(receiverInfo.receiverName);
                    WeShopOrderSubmitView.getReceiverPhoneText(orderView).setText(receiverInfo.mobileNumber);
                    WeShopOrderSubmitView.getReceiverAddressText(orderView).setText(receiverInfo.address);
                    // ReceiverPriceTask and SubmitOrderTask read this id.
                    WeShopOrderSubmitView.setReceiverId(orderView, receiverInfo.id);
                    // The submit checks that the order has a receiver.
                    WeShopOrderSubmitView.getOrderInfo(orderView).receiver = receiverInfo;
                    WeShopOrderSubmitView.getOrderInfo(orderView).hasReceiver = true;
                    // Switching between two receivers in the same city keeps the region and starts
                    // no price request.
                    if (WeShopOrderSubmitView.getRegionId(orderView) != receiverInfo.cityId) {
                        WeShopOrderSubmitView.setRegionId(orderView, receiverInfo.cityId);
                        (new Thread(new ReceiverPriceTask(this))).start();
                    }
                }
            }
        }
    }
}
