/*
 * Shows the server's status message for a submit that failed. CartSubmitRunnable posts this to the
 * UI handler, and it reaches the cart view through the submit task's listener.
 */
package unnamed;

import cn.ralrotra.client3475370.view.WeShopOrderCartView;

final class CartSubmitResultRunnable implements Runnable {

    CartSubmitResultRunnable(CartSubmitRunnable submitTask, SubmitResult submitResult) {
        this.task = submitTask;
        this.result = submitResult;
    }

    @Override
    public final void run() {

        WeShopOrderCartView.showMessage(task.task.listener.view, WeShopOrderCartView.getActivity(task.task.listener.view), result.status.message);
    }

    private CartSubmitRunnable task;
    private SubmitResult result;
}
