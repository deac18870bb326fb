/*
 * On click, shows the address form's loading dialog and starts CityListLoadTask on a new thread;
 * that task dismisses the dialog when it finishes or fails.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.WeShopReceiverAddressAddView;

public final class CityListLoadClickListener implements View.OnClickListener {
    final WeShopReceiverAddressAddView addView;

    public CityListLoadClickListener(WeShopReceiverAddressAddView addView) {
        this.addView = addView;
    }

    @Override
    public final void onClick(View view) {
        this.addView.loadingDialog.show();
        new Thread(new CityListLoadTask(this)).start();
    }
}
