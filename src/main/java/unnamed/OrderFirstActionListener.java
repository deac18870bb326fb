package unnamed;

import android.view.View;

/** Opens an order's first action; what it opens answers the list (60235 reloads it). */
final class OrderFirstActionListener implements View.OnClickListener {
    /**
     * Package-visible so other code can reach the adapter and order.
     */
    final OrderListAdapter adapter;
    final OrderInfo orderInfo;

    OrderFirstActionListener(OrderListAdapter adapter, OrderInfo orderInfo) {
        this.adapter = adapter;
        this.orderInfo = orderInfo;
    }

    /**
     * The order must have at least one action; an empty list throws IndexOutOfBoundsException.
     */
    public void onClick(View view) {
        ActionLauncher.launch(adapter.activity, orderInfo.actions.get(0), null);
    }
}
