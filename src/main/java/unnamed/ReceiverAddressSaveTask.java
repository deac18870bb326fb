/*
 * Sends the receiver address in the form to the server on a background thread and closes the form
 * on success. In modify mode the address goes through ApiClient.updateReceiver, and success
 * returns result code 10001. Otherwise it is sent as a query string to the add endpoint, and
 * success returns 10003 with the id the server gave. Either way the ReceiverInfo goes back in the
 * result intent, and a failed status posts a runnable to the UI handler to show the server's
 * message. The loading dialog is dismissed on every path, an exception included.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class ReceiverAddressSaveTask implements Runnable {
    final ReceiverAddressSaveClickListener listener;

    ReceiverAddressSaveTask(ReceiverAddressSaveClickListener receiverAddressSaveClickListener) {
        this.listener = receiverAddressSaveClickListener;
    }

    @Override
    public final void run() {
        try {
            if (WeShopReceiverAddressAddView.isModify(this.listener.addView)) {
                StatusResult statusResult = ApiClient.updateReceiver(WeShopReceiverAddressAddView.getActivity(this.listener.addView), WeShopReceiverAddressAddView.getReceiverInfo(this.listener.addView));
                if (statusResult.success) {
                    Intent intent = new Intent();
                    intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.listener.addView));
                    // setResult comes before finish so the calling activity receives the intent.
                    WeShopReceiverAddressAddView.getActivity(this.listener.addView).setResult(10001, intent);
                    WeShopReceiverAddressAddView.getActivity(this.listener.addView).finish();
                } else {
                    WeShopReceiverAddressAddView.getUiHandler(this.listener.addView).post(new ShowValidationErrorRunnable(this, statusResult));
                }
            } else {
                BaseActivity activity = WeShopReceiverAddressAddView.getActivity(this.listener.addView);
                // Region ids and IsDefault go into the query unencoded, as in
                // "&City=12&District=345" and "&IsDefault=true".
                ReceiverInfo receiverInfo = WeShopReceiverAddressAddView.getReceiverInfo(this.listener.addView);
                // Text fields, phone numbers included, are URL-encoded.
                String url = ApiConfig.getServerUrl(activity, "") + "/weshop/user/WsReceiverAdd." + ApiConfig.pageExtension + "?Province=" + receiverInfo.provinceId + "&City=" + receiverInfo.cityId + "&District=" + receiverInfo.districtId + "&postCode=" + URLEncoder.encode(receiverInfo.postCode) + "&address=" + URLEncoder.encode(receiverInfo.address) + "&receiverName=" + URLEncoder.encode(receiverInfo.receiverName) + "&mobileNumber=" + URLEncoder.encode(receiverInfo.mobileNumber) + "&areaCode=" + URLEncoder.encode(receiverInfo.areaCode) + "&phoneNumber=" + URLEncoder.encode(receiverInfo.phoneNumber) + "&phoneExt=" + URLEncoder.encode(receiverInfo.phoneExt) + "&IsDefault=" + receiverInfo.isDefault + ApiConfig.getCommonParams(activity);
                ReceiverAddResult receiverSaveResult = new ReceiverAddResult(HttpClient.request(activity, url, 0, true, false));
                if (receiverSaveResult.status.success) {
                    Intent intent = new Intent();
                    // The id is written before the extra is added, so the caller receives the
                    // saved address with its new id.
                    WeShopReceiverAddressAddView.getReceiverInfo(this.listener.addView).id = receiverSaveResult.receiverId;
                    intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(this.listener.addView));
                    WeShopReceiverAddressAddView.getActivity(this.listener.addView).setResult(10003, intent);
                    WeShopReceiverAddressAddView.getActivity(this.listener.addView).finish();
                } else {
                    WeShopReceiverAddressAddView.getUiHandler(this.listener.addView).post(new ShowSaveErrorRunnable(this, receiverSaveResult));
                }
            }
            // Runs after finish on the success paths too, so the dialog is closed in every
            // non-throwing case.
            this.listener.addView.loadingDialog.dismiss();
        } catch (Exception e) {
            this.listener.addView.loadingDialog.dismiss();
            e.printStackTrace();
        }
    }
}
