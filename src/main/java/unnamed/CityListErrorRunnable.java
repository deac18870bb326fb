/*
 * Shows the status message of a failed city-list load in the receiver address form.
 * CityListLoadTask posts it to the form's UI handler, so the message is shown on that handler's
 * thread.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopReceiverAddressAddView;

final class CityListErrorRunnable implements Runnable {
    private CityListLoadTask loader;
    private CityListInfo cityListInfo;

    CityListErrorRunnable(CityListLoadTask cityListLoadTask, CityListInfo cityListInfo) {
        this.loader = cityListLoadTask;
        this.cityListInfo = cityListInfo;
    }

    @Override
    public final void run() {
        WeShopReceiverAddressAddView.showMessage(this.loader.listener.addView, WeShopReceiverAddressAddView.getActivity(this.loader.listener.addView), this.cityListInfo.status.message);
    }
}
