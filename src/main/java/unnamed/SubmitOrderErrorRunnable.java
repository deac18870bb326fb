/*
 * Shows the server's status message for a failed order submission through the submit view;
 * SubmitOrderTask posts it to the view's UI handler.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopOrderSubmitView;

 final class SubmitOrderErrorRunnable implements Runnable {
    private OrderSubmitResult result;
    private SubmitOrderTask task;

    SubmitOrderErrorRunnable(SubmitOrderTask submitTask, OrderSubmitResult submitResult) {
        task = submitTask;
        result = submitResult;
    }

    @Override
    public final void run() {
        WeShopOrderSubmitView.showMessage(task.clickListener.orderView, WeShopOrderSubmitView.getActivity(task.clickListener.orderView), result.status.message);
    }
}
