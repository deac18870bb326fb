/*
 * Opens the receiver address editor for the address in the detail view. BaseActivity is started
 * for a result under request code 60234, with IsModify true, the current ReceiverInfo and an
 * ActionItem of type 213. The loading dialog is dismissed right after the start call, which
 * returns without waiting for the editor.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.view.WeShopReceiverAddressDetailView;

public final class ReceiverAddressEditClickListener implements View.OnClickListener {
    private WeShopReceiverAddressDetailView view;

    public ReceiverAddressEditClickListener(WeShopReceiverAddressDetailView detailView) {
        this.view = detailView;
    }

    @Override
    public final void onClick(View view) {
        WeShopReceiverAddressDetailView.getLoadingDialog(this.view).show();
        Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(this.view), BaseActivity.class);
        intent.putExtra("IsModify", true);
        intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(this.view));
        ActionItem actionItem = new ActionItem();
        actionItem.type = 213;
        intent.putExtra("ActionItem", actionItem);
        WeShopReceiverAddressDetailView.getActivity(this.view).startActivityForResult(intent, 60234);
        WeShopReceiverAddressDetailView.getLoadingDialog(this.view).dismiss();
    }
}
