/*
 * Loads the receiver addresses through ApiClient. A successful result with items is stored on the
 * screen and the list is shown. A failed status shows an alert with the server's message instead.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopReceiverAddressMgtView;

public final class AddressListLoader implements Runnable {
    private WeShopReceiverAddressMgtView view;

    public AddressListLoader(WeShopReceiverAddressMgtView mgtView) {
        this.view = mgtView;
    }

    @Override
    public final void run() {
        try {
            AddressListResult result = ApiClient
                    .loadReceiverAddresses(WeShopReceiverAddressMgtView.getActivity(this.view));
            // A successful but empty result changes nothing on screen; only the failure branch
            // shows a dialog.
            if (result.status.success) {
                if (result.hasItems) {
                    WeShopReceiverAddressMgtView.setAddressList(this.view, result);
                    WeShopReceiverAddressMgtView.showAddressList(this.view);
                }
            } else
                new AlertDialog.Builder(WeShopReceiverAddressMgtView.getActivity(this.view))
                        .setIcon(R.drawable.alert_icon)
                        .setTitle(R.string.info)
                        .setMessage(result.status.message)
                        .setNeutralButton(R.string.ok,
                                new EmptyDialogClickListener(this.view)).show();
        } catch (Exception e) {
            // Any exception, including one thrown by the request itself, is only printed; no
            // dialog or retry follows.
            e.printStackTrace();
        }
    }
}
