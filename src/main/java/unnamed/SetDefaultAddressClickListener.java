/*
 * On click, shows the detail view's loading dialog and starts SetDefaultAddressTask on a new
 * thread, which sends the update and dismisses the dialog.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopReceiverAddressDetailView;

public final class SetDefaultAddressClickListener implements View.OnClickListener {
    final WeShopReceiverAddressDetailView detailView;

    public SetDefaultAddressClickListener(WeShopReceiverAddressDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onClick(View view) {
        WeShopReceiverAddressDetailView.getLoadingDialog(this.detailView).show();
        new Thread(new SetDefaultAddressTask(this)).start();
    }
}
