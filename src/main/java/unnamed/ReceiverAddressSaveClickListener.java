/*
 * Checks the receiver address form field by field and, once every check passes, starts the save on
 * a background thread. The checks run in a fixed order and stop at the first failure with a toast:
 * region ids, street address, name, mobile number, then post code. Each text that passes is copied
 * into the receiver info at once, so a later failure leaves the earlier fields already updated.
 * After the last check, the full address and default flag are set, the loading dialog is shown and
 * ReceiverAddressSaveTask is started.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopReceiverAddressAddView;

public final class ReceiverAddressSaveClickListener implements View.OnClickListener {
    final WeShopReceiverAddressAddView addView;

    public ReceiverAddressSaveClickListener(WeShopReceiverAddressAddView addView) {
        this.addView = addView;
    }

    @Override
    public final void onClick(View view) {
        // A region id still at 0 means that level was never picked; CityPickerResultListener
        // leaves the lower levels at 0 when the picked list is short.
        if (WeShopReceiverAddressAddView.getReceiverInfo(this.addView).provinceId == 0 || WeShopReceiverAddressAddView.getReceiverInfo(this.addView).cityId == 0 || WeShopReceiverAddressAddView.getReceiverInfo(this.addView).districtId == 0) {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.addView), R.string.addr_need_region, Toast.LENGTH_SHORT).show();
        } else if (WeShopReceiverAddressAddView.getAddressEdit(this.addView).getText().length() == 0) {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.addView), R.string.addr_need_address, Toast.LENGTH_SHORT).show();
        } else {
            WeShopReceiverAddressAddView.getReceiverInfo(this.addView).address = WeShopReceiverAddressAddView.getAddressEdit(this.addView).getText().toString();
            if (WeShopReceiverAddressAddView.getNameEdit(this.addView).getText().length() == 0) {
                Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.addView), R.string.addr_need_name, Toast.LENGTH_SHORT).show();
            } else {
                WeShopReceiverAddressAddView.getReceiverInfo(this.addView).receiverName = WeShopReceiverAddressAddView.getNameEdit(this.addView).getText().toString();
                if (WeShopReceiverAddressAddView.getMobileEdit(this.addView).getText().length() == 0) {
                    Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.addView), R.string.addr_need_mobile, Toast.LENGTH_SHORT).show();
                } else {
                    WeShopReceiverAddressAddView.getReceiverInfo(this.addView).mobileNumber = WeShopReceiverAddressAddView.getMobileEdit(this.addView).getText().toString();
                    if (WeShopReceiverAddressAddView.getPostCodeEdit(this.addView).getText().length() == 0) {
                        Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.addView), R.string.addr_need_postcode, Toast.LENGTH_SHORT).show();
                    } else {
                        WeShopReceiverAddressAddView.getReceiverInfo(this.addView).postCode = WeShopReceiverAddressAddView.getPostCodeEdit(this.addView).getText().toString();
                        // Province "A", city "B", district "C" and address "12 Main St" give "A B
                        // C 12 Main St".
                        WeShopReceiverAddressAddView.getReceiverInfo(this.addView).fullAddress = WeShopReceiverAddressAddView.getProvinceText(this.addView).getText() + " " + WeShopReceiverAddressAddView.getCityText(this.addView).getText() + " " + WeShopReceiverAddressAddView.getDistrictText(this.addView).getText() + " " + WeShopReceiverAddressAddView.getReceiverInfo(this.addView).address;
                        WeShopReceiverAddressAddView.getReceiverInfo(this.addView).isDefault = WeShopReceiverAddressAddView.isDefaultChecked(this.addView);
                        // The dialog is shown before the thread starts; ReceiverAddressSaveTask
                        // dismisses it on every path.
                        this.addView.loadingDialog.show();
                        new Thread(new ReceiverAddressSaveTask(this)).start();
                    }
                }
            }
        }
    }
}
