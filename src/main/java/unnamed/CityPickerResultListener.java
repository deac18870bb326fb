/*
 * Applies the regions picked in the city picker to the receiver address form. Only request code
 * 60234 with result code 10000 is handled. The "preCity" list is stored on the view, and its
 * entries in order fill province, city and district: each name goes into its text view and each id
 * into the receiver info. A missing or empty list is stored but changes nothing else.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3475370.view.WeShopReceiverAddressAddView;

public final class CityPickerResultListener implements ActivityResultCallback {
    private WeShopReceiverAddressAddView view;

    public CityPickerResultListener(WeShopReceiverAddressAddView addView) {
        this.view = addView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request or result code leaves the form untouched.
        if (requestCode == 60234 && resultCode == 10000) {
            WeShopReceiverAddressAddView.setPreCities(this.view, data.getParcelableArrayListExtra("preCity"));
            // For a two-entry list, such as province and city, the district text stays empty and
            // districtId stays 0, which ReceiverAddressSaveClickListener rejects until a district
            // is picked.
            if (WeShopReceiverAddressAddView.getPreCities(this.view) != null && WeShopReceiverAddressAddView.getPreCities(this.view).size() > 0) {
                WeShopReceiverAddressAddView.getProvinceText(this.view).setText(((DistrictItem) WeShopReceiverAddressAddView.getPreCities(this.view).get(0)).name);
                WeShopReceiverAddressAddView.getReceiverInfo(this.view).provinceId = ((DistrictItem) WeShopReceiverAddressAddView.getPreCities(this.view).get(0)).id;
                // A shorter list leaves the lower levels empty, with id 0, until they are chosen.
                WeShopReceiverAddressAddView.getCityText(this.view).setText("");
                WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityId = 0;
                WeShopReceiverAddressAddView.getDistrictText(this.view).setText("");
                WeShopReceiverAddressAddView.getReceiverInfo(this.view).districtId = 0;
                if (WeShopReceiverAddressAddView.getPreCities(this.view).size() > 1) {
                    WeShopReceiverAddressAddView.getCityText(this.view).setText(((DistrictItem) WeShopReceiverAddressAddView.getPreCities(this.view).get(1)).name);
                    WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityId = ((DistrictItem) WeShopReceiverAddressAddView.getPreCities(this.view).get(1)).id;
                    if (WeShopReceiverAddressAddView.getPreCities(this.view).size() > 2) {
                        WeShopReceiverAddressAddView.getDistrictText(this.view).setText(((DistrictItem) WeShopReceiverAddressAddView.getPreCities(this.view).get(2)).name);
                        WeShopReceiverAddressAddView.getReceiverInfo(this.view).districtId = ((DistrictItem) WeShopReceiverAddressAddView.getPreCities(this.view).get(2)).id;
                    }
                }
            }
        }
    }
}
