/*
 * Shows the message of the exception that OrderLoadRunnable caught while loading orders; it is
 * posted to the order view's UI handler.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopMyOrderView;

final class OrderLoadErrorRunnable implements Runnable {

    OrderLoadErrorRunnable(OrderLoadRunnable orderLoadRunnable, Exception e) {
        this.task = orderLoadRunnable;
        this.exception = e;
    }

    @Override
    public final void run() {
        WeShopMyOrderView.showMessage(task.view, WeShopMyOrderView.getActivity(task.view), exception.getMessage());
    }

    private OrderLoadRunnable task;
    private Exception exception;
}
