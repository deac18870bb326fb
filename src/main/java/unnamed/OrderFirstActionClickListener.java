package unnamed;

import android.view.View;

/** Opens the first action of a good of the order detail. */
final class OrderFirstActionClickListener implements View.OnClickListener {
    private final WeShopOrderDetailAdapter adapter;
    private final OrderProductItem item;

    OrderFirstActionClickListener(WeShopOrderDetailAdapter adapter, OrderProductItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public void onClick(View view) {
        // The good must have at least one action; an empty list throws.
        ActionLauncher.launch(adapter.activity, item.actions.get(0), null);
    }
}
