/*
 * Shows the message of a failed receiver update in the address form. ReceiverAddressSaveTask posts
 * it to the UI handler when updateReceiver reports no success.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopReceiverAddressAddView;

final class ShowValidationErrorRunnable implements Runnable {
    private ReceiverAddressSaveTask parent;
    private StatusResult result;

    ShowValidationErrorRunnable(ReceiverAddressSaveTask parent, StatusResult result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopReceiverAddressAddView.showMessage(this.parent.listener.addView, WeShopReceiverAddressAddView.getActivity(this.parent.listener.addView), this.result.message);
    }
}
