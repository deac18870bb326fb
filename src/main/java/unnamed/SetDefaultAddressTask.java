/*
 * Marks the receiver address shown in the detail view as the default, on a background thread. The
 * whole ReceiverInfo, with isDefault set to true, is sent through ApiClient.updateReceiver.
 * Success returns result code 10003 with an empty intent and finishes the activity. A failed
 * status posts DefaultAddressErrorRunnable with the server's result; an exception posts the same
 * runnable with the load_failed string. Every path dismisses the loading dialog.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopReceiverAddressDetailView;

final class SetDefaultAddressTask implements Runnable {
    final SetDefaultAddressClickListener listener;

    SetDefaultAddressTask(SetDefaultAddressClickListener setDefaultAddressClickListener) {
        this.listener = setDefaultAddressClickListener;
    }

    @Override
    public final void run() {
        // The flag is set before the request and set back when the update fails.
        boolean wasDefault = WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.detailView).isDefault;
        WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.detailView).isDefault = true;
        try {
            StatusResult result = ApiClient.updateReceiver(WeShopReceiverAddressDetailView.getActivity(this.listener.detailView), WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.detailView));
            if (result.success) {
                // The intent carries no extras; the result code alone reports the change.
                WeShopReceiverAddressDetailView.getActivity(this.listener.detailView).setResult(10003, new Intent());
                WeShopReceiverAddressDetailView.getActivity(this.listener.detailView).finish();
            } else {
                WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.detailView).isDefault = wasDefault;
                WeShopReceiverAddressDetailView.getUiHandler(this.listener.detailView).post(new DefaultAddressErrorRunnable(this, result));
            }
            WeShopReceiverAddressDetailView.getLoadingDialog(this.listener.detailView).dismiss();
        } catch (Exception e) {
            WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.detailView).isDefault = wasDefault;
            // A new StatusResult carries only the message, so the error runnable handles both
            // failure paths with the same type.
            StatusResult failed = new StatusResult();
            failed.message = WeShopReceiverAddressDetailView.getActivity(this.listener.detailView).getString(R.string.load_failed);
            WeShopReceiverAddressDetailView.getUiHandler(this.listener.detailView).post(new DefaultAddressErrorRunnable(this, failed));
            WeShopReceiverAddressDetailView.getLoadingDialog(this.listener.detailView).dismiss();
            e.printStackTrace();
        }
    }
}
