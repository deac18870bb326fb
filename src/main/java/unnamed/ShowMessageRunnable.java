/*
 * Shows the addr_no_city string in the receiver address form through its showMessage helper. It is
 * reached by way of DelayedNotifyRunnable when the city list loads but is not available.
 */
package unnamed;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopReceiverAddressAddView;

final class ShowMessageRunnable implements Runnable {
    private DelayedNotifyRunnable parent;

    ShowMessageRunnable(DelayedNotifyRunnable delayedNotifyRunnable) {
        this.parent = delayedNotifyRunnable;
    }

    @Override
    public final void run() {
        WeShopReceiverAddressAddView.showMessage(this.parent.loader.listener.addView, WeShopReceiverAddressAddView.getActivity(this.parent.loader.listener.addView), this.parent.loader.listener.addView.getResources().getString(R.string.addr_no_city));
    }
}
