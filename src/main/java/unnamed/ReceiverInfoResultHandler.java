package unnamed;

import android.content.Intent;

import cn.ralrotra.client3475370.view.WeShopReceiverAddressDetailView;

/**
 * Fills the address form from the ReceiverInfo returned by the edit screen.
 */
public final class ReceiverInfoResultHandler implements ActivityResultCallback {
    private WeShopReceiverAddressDetailView view;

    public ReceiverInfoResultHandler(
            WeShopReceiverAddressDetailView detailView) {
        this.view = detailView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        // Only request 60234 with result 10001 carries a ReceiverInfo extra; other results are
        // ignored here.
        if ((requestCode == 60234) && (resultCode == 10001)) {
            ReceiverInfo receiverInfo = (ReceiverInfo) data
                    .getSerializableExtra("ReceiverInfo");
            WeShopReceiverAddressDetailView.a(this.view, receiverInfo);
            // the region is stored as four space-separated parts
            String[] regionParts = receiverInfo.region.split(" ");
            WeShopReceiverAddressDetailView.e(this.view).setText(regionParts[0]);
            WeShopReceiverAddressDetailView.f(this.view).setText(regionParts[1]);
            WeShopReceiverAddressDetailView.g(this.view).setText(regionParts[2]);
            WeShopReceiverAddressDetailView.h(this.view).setText(regionParts[3]);
            WeShopReceiverAddressDetailView.i(this.view).setText(
                    receiverInfo.receiverName);
            WeShopReceiverAddressDetailView.j(this.view).setText(
                    receiverInfo.fullAddress);
            WeShopReceiverAddressDetailView.k(this.view).setText(
                    receiverInfo.mobileNumber);
        }
    }
}
