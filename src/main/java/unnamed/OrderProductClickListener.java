/*
 * Launches the row's product action with the adapter's activity. It is meant for a good's row,
 * where product is set.
 */
package unnamed;

import android.view.View;

/** Opens the good of an order detail row. */
final class OrderProductClickListener implements View.OnClickListener {
    private final WeShopOrderDetailAdapter adapter;
    private final OrderProductItem item;

    OrderProductClickListener(WeShopOrderDetailAdapter adapter, OrderProductItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View view) {
        ActionLauncher.launch(adapter.activity, item.product, null);
    }
}
