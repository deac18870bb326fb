/*
 * Click handler for the new-address button. It opens BaseActivity for a result with request code
 * 60234, passing an ActionItem of type 211 and setting both IsModify and IsFirst to false.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.view.WeShopReceiverAddressMgtView;

final class NewAddressClickListener implements View.OnClickListener {
    private AddressListInitTask owner;

    NewAddressClickListener(AddressListInitTask task) {
        this.owner = task;
    }

    @Override
    public final void onClick(View v) {
        // The progress dialog is shown and dismissed within this one call, because
        // startActivityForResult returns without waiting for the result.
        WeShopReceiverAddressMgtView.getProgressDialog(this.owner.view).show();
        Intent intent = new Intent(
                WeShopReceiverAddressMgtView.getActivity(this.owner.view),
                BaseActivity.class);
        ActionItem actionItem = new ActionItem();
        actionItem.type = 211;
        intent.putExtra("IsModify", false);
        intent.putExtra("IsFirst", false);
        intent.putExtra("ActionItem", actionItem);
        WeShopReceiverAddressMgtView.getActivity(this.owner.view).startActivityForResult(
                intent, 60234);
        WeShopReceiverAddressMgtView.getProgressDialog(this.owner.view).dismiss();
    }
}
