/*
 * Activity-result callback that reloads the address list when request code 60234 comes back with
 * result code 10003.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3475370.view.WeShopReceiverAddressMgtView;

public final class AddressListRefreshListener implements ActivityResultCallback {
    private WeShopReceiverAddressMgtView view;

    public AddressListRefreshListener(WeShopReceiverAddressMgtView mgtView) {
        this.view = mgtView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        // Both codes must match; any other pair leaves the list as it is.
        if ((requestCode == 60234) && (resultCode == 10003))
            WeShopReceiverAddressMgtView.loadAddressList(this.view);
    }
}
