/*
 * Activity-result callback for the address detail screen. When request 60234 returns result code
 * 10001, it reads a ReceiverInfo from the intent extra, stores it on the view, and fills the
 * region, name, address and phone fields.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3475370.view.WeShopReceiverAddressDetailView;

public final class ReceiverInfoResultHandler implements ActivityResultCallback {
    private WeShopReceiverAddressDetailView view;

    public ReceiverInfoResultHandler(
            WeShopReceiverAddressDetailView detailView) {
        this.view = detailView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        // The intent is read only inside this branch, so other results never touch data.
        if ((requestCode == 60234) && (resultCode == 10001)) {
            ReceiverInfo receiverInfo = (ReceiverInfo) data
                    .getSerializableExtra("ReceiverInfo");
            WeShopReceiverAddressDetailView.setReceiverInfo(this.view, receiverInfo);
            // the region is stored as four space-separated parts
            String[] regionParts = receiverInfo.region.split(" ");
            // Parts map to fields in order: for example, "A B C D" gives country A, province B,
            // city C and district D. A region with fewer than four parts throws
            // ArrayIndexOutOfBoundsException before any field is set.
            WeShopReceiverAddressDetailView.getCountryView(this.view).setText(regionParts[0]);
            WeShopReceiverAddressDetailView.getProvinceView(this.view).setText(regionParts[1]);
            WeShopReceiverAddressDetailView.getCityView(this.view).setText(regionParts[2]);
            WeShopReceiverAddressDetailView.getDistrictView(this.view).setText(regionParts[3]);
            WeShopReceiverAddressDetailView.getNameView(this.view).setText(
                    receiverInfo.receiverName);
            WeShopReceiverAddressDetailView.getAddressView(this.view).setText(
                    receiverInfo.fullAddress);
            WeShopReceiverAddressDetailView.getPhoneView(this.view).setText(
                    receiverInfo.mobileNumber);
        }
    }
}
