/*
 * Shows an informational alert with a status message. It reaches the detail view through the
 * SetDefaultAddressTask's listener, and the OK button gets an EmptyDialogClickListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopReceiverAddressDetailView;

final class DefaultAddressErrorRunnable implements Runnable {
    private SetDefaultAddressTask owner;
    private StatusResult info;

    DefaultAddressErrorRunnable(SetDefaultAddressTask task,
            StatusResult result) {
        this.owner = task;
        this.info = result;
    }

    @Override
    public final void run() {
        // Showing a dialog needs a thread with a Looper, such as the UI thread, so this runnable
        // is run there rather than on a worker.
        new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(this.owner.listener.detailView))
                .setIcon(R.drawable.alert_icon).setTitle(R.string.info)
                .setMessage(this.info.message)
                .setNeutralButton(R.string.ok, new EmptyDialogClickListener(this.owner.listener.detailView))
                .show();
    }
}
