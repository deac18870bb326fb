/*
 * Follows the quantity control in the count dialog. Each change sets the changed flag when it
 * differs from the pending count, then stores it as the new pending count. A short toast warns
 * when the count is above the SKU's stock.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopOrderSubmitView;

 final class OrderCountChangeListener implements OnRangeChangeListener {
    private OrderCountDialogClickListener clickListener;

    OrderCountChangeListener(OrderCountDialogClickListener listener) {
        clickListener = listener;
    }

    @Override
    public final void onRangeChanged(int count) {
        // This comparison must run before the store below. Once set, the flag stays true until a
        // repricing result clears it.
        if (count != WeShopOrderSubmitView.getPendingCount(clickListener.orderView)) {
            WeShopOrderSubmitView.setCountChanged(clickListener.orderView, true);
        }
        WeShopOrderSubmitView.setPendingCount(clickListener.orderView, count);
        if (count > WeShopOrderSubmitView.getSkuInfo(clickListener.orderView).stock)
            Toast.makeText(WeShopOrderSubmitView.getActivity(clickListener.orderView), WeShopOrderSubmitView.getActivity(clickListener.orderView).getString(R.string.order_over_stock), Toast.LENGTH_SHORT).show();
    }
}
