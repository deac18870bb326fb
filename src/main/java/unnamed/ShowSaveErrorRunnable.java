/*
 * Shows the status message of a failed address add in the receiver address form.
 * ReceiverAddressSaveTask posts it from its background thread to the form's UI handler.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopReceiverAddressAddView;

final class ShowSaveErrorRunnable implements Runnable {
    private ReceiverAddResult receiverSaveResult;
    private ReceiverAddressSaveTask parent;

    ShowSaveErrorRunnable(ReceiverAddressSaveTask parent, ReceiverAddResult receiverSaveResult) {
        this.parent = parent;
        this.receiverSaveResult = receiverSaveResult;
    }

    @Override
    public final void run() {
        WeShopReceiverAddressAddView.showMessage(this.parent.listener.addView, WeShopReceiverAddressAddView.getActivity(this.parent.listener.addView), this.receiverSaveResult.status.message);
    }
}
