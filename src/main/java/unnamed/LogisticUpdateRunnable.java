package unnamed;

import cn.ralrotra.client3475370.view.WeShopLogisticView;

/** Shows a parcel query's answer: the parcels again and the selected one's steps, or the message. */
final class LogisticUpdateRunnable implements Runnable {
    private final LogisticQueryRunnable task;
    private final LogisticResult result;

    LogisticUpdateRunnable(LogisticQueryRunnable task, LogisticResult result) {
        this.task = task;
        this.result = result;
    }

    public void run() {
        WeShopLogisticView view = task.parent.view;
        // On failure only the message shows, and the parcels and steps already drawn stay as they
        // were.
        if (!result.status.success) {
            WeShopLogisticView.showMessage(view, WeShopLogisticView.getActivity(view), result.status.message);
            return;
        }
        // The parcel tabs are redrawn before the selected parcel's steps.
        view.showLogisticItems(result.parcels, WeShopLogisticView.getLogisticContainer(view));
        view.showSteps(result);
    }
}
