/*
 * Fetches the city list for the receiver address form on a background thread and picks one of
 * three outcomes. A failed status posts CityListErrorRunnable with the server's message. A
 * successful, available list opens BaseActivity with the list, level 0 and an ActionItem of type
 * 200005, for a result under request code 60234, which CityPickerResultListener handles. Any other
 * result posts DelayedNotifyRunnable to show a no-city message. The loading dialog shown by
 * CityListLoadClickListener is dismissed on every path, an exception included.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.view.WeShopReceiverAddressAddView;

final class CityListLoadTask implements Runnable {
    final CityListLoadClickListener listener;

    CityListLoadTask(CityListLoadClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            CityListInfo cityListInfo = ApiClient.loadCityList(WeShopReceiverAddressAddView.getActivity(this.listener.addView), 1);
            if (!cityListInfo.status.success) {
                WeShopReceiverAddressAddView.getUiHandler(this.listener.addView).post(new CityListErrorRunnable(this, cityListInfo));
            } else if (cityListInfo.available) {
                Intent intent = new Intent(WeShopReceiverAddressAddView.getActivity(this.listener.addView), BaseActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("cityListInfo", cityListInfo);
                bundle.putInt("level", 0);
                intent.putExtras(bundle);
                ActionItem actionItem = new ActionItem();
                actionItem.type = 200005;
                intent.putExtra("ActionItem", actionItem);
                WeShopReceiverAddressAddView.getActivity(this.listener.addView).startActivityForResult(intent, 60234);
            } else {
                WeShopReceiverAddressAddView.getUiHandler(this.listener.addView).post(new DelayedNotifyRunnable(this));
            }
            this.listener.addView.loadingDialog.dismiss();
        } catch (Exception e) {
            this.listener.addView.loadingDialog.dismiss();
            e.printStackTrace();
        }
    }
}
