/*
 * Shows the status message of the order result the view currently holds; OrderLoadRunnable posts
 * it when that status is not a success.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopMyOrderView;

final class OrderLoadFailureRunnable implements Runnable {

    OrderLoadFailureRunnable(OrderLoadRunnable loadTask) {
        this.task = loadTask;
    }

    @Override
    public final void run() {
        WeShopMyOrderView.showMessage(task.view, WeShopMyOrderView.getActivity(task.view), WeShopMyOrderView.getOrderResult(task.view).status.message);
    }

    private OrderLoadRunnable task;
}
