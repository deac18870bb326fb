/*
 * Posts ShowMessageRunnable to the form's UI handler, so the no-city message is shown on a later
 * pass of that handler's queue.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopReceiverAddressAddView;

final class DelayedNotifyRunnable implements Runnable {
    final CityListLoadTask loader;

    DelayedNotifyRunnable(CityListLoadTask cityListLoadTask) {
        this.loader = cityListLoadTask;
    }

    @Override
    public final void run() {
        WeShopReceiverAddressAddView.getUiHandler(this.loader.listener.addView).post(new ShowMessageRunnable(this));
    }
}
