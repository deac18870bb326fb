/*
 * Reloads the my-orders list when a child screen returns result code 60235, whatever the request
 * code. The list is cleared, the page reset to 1, and the view's load task started on a new
 * thread.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3475370.view.WeShopMyOrderView;

public final class ReloadOrdersResultListener implements ActivityResultCallback {
    private WeShopMyOrderView orderView;

    public ReloadOrdersResultListener(WeShopMyOrderView view) {
        orderView = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == 60235) {
            WeShopMyOrderView.getOrderList(orderView).clear();
            WeShopMyOrderView.setPage(orderView, 1);
            (new Thread(WeShopMyOrderView.getLoadTask(orderView))).start();
        }
    }
}
