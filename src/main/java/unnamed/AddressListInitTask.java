/*
 * Wires the address management screen: the new-address button gets its click handler and the list
 * view gets an address adapter built from the view's activity.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopReceiverAddressMgtView;

public final class AddressListInitTask implements Runnable {
    /**
     * Read directly by NewAddressClickListener, which reaches the screen through this task.
     */
    final WeShopReceiverAddressMgtView view;

    public AddressListInitTask(
            WeShopReceiverAddressMgtView mgtView) {
        this.view = mgtView;
    }

    @Override
    public final void run() {
        WeShopReceiverAddressMgtView.getNewButton(this.view).setOnClickListener(
                new NewAddressClickListener(this));
        WeShopReceiverAddressMgtView.getListView(this.view).setAdapter(new AddressListAdapter(
                this.view, WeShopReceiverAddressMgtView.getActivity(this.view)));
    }
}
