package unnamed;

import android.view.View;

/** Opens the second action of a good of the order detail. */
final class OrderSecondActionClickListener implements View.OnClickListener {
    private final WeShopOrderDetailAdapter adapter;
    private final OrderProductItem item;

    OrderSecondActionClickListener(WeShopOrderDetailAdapter adapter, OrderProductItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * Needs at least two actions on the item, since it opens index 1; a shorter list throws
     * IndexOutOfBoundsException.
     */
    public void onClick(View view) {
        ActionLauncher.launch(adapter.activity, item.actions.get(1), null);
    }
}
