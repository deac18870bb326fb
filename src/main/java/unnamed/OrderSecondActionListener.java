/*
 * Confirms an order's second action before it runs. The dialog's message is that action's title
 * with a question mark, OK hands off to OrderActionConfirmListener, and Cancel only closes the
 * dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

/** Asks before an order's second action ("Confirm receipt?"); OK opens it. */
final class OrderSecondActionListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    final OrderInfo orderInfo;

    OrderSecondActionListener(OrderListAdapter adapter, OrderInfo orderInfo) {
        this.adapter = adapter;
        this.orderInfo = orderInfo;
    }

    public void onClick(View view) {
        // The order needs at least two actions; e.g. a title "Cancel order" shows "Cancel order?".
        new AlertDialog.Builder(adapter.activity).setTitle(cn.ralrotra.client3475370.R.string.info)
                .setMessage(orderInfo.actions.get(1).title + "?")
                .setPositiveButton(cn.ralrotra.client3475370.R.string.ok, new OrderActionConfirmListener(this))
                .setNegativeButton(cn.ralrotra.client3475370.R.string.cancel, null).show();
    }
}
