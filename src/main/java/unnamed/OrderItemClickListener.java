/*
 * Builds a fresh action of type 200018, titled with the order, and launches it from the adapter's
 * activity.
 */
package unnamed;

import android.view.View;

/** Opens the order's detail (action 200018). */
final class OrderItemClickListener implements View.OnClickListener {
    private final OrderListAdapter adapter;
    private final OrderInfo orderInfo;

    OrderItemClickListener(OrderListAdapter adapter, OrderInfo orderInfo) {
        this.adapter = adapter;
        this.orderInfo = orderInfo;
    }

    public void onClick(View view) {
        ActionItem detail = new ActionItem();
        detail.type = 200018;
        detail.title = orderInfo.title;
        // The order id is taken from the first item, so the order needs at least one item; e.g.
        // orderId 42 gives "&OID=42".
        detail.actionParam = "&OID=" + orderInfo.orderItems.get(0).orderId;
        ActionLauncher.launch(adapter.activity, detail, null);
    }
}
