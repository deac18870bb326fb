/*
 * Runs off the UI thread and asks the server to delete one list row. It reaches the adapter, list
 * view and item through the confirm listener and the long-click listener that created it. On
 * success it posts ListItemRemover to the UI thread. A refused delete shows the server's message,
 * and an exception is logged and shown as a load failure.
 */
package unnamed;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.CListView;

/** Deletes a row on the server; on success ListItemRemover takes it out of the list. */
final class ItemDeleteTask implements Runnable {
    final ItemDeleteConfirmListener callback;

    ItemDeleteTask(ItemDeleteConfirmListener callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        BaseActivity activity = CListView.getActivity(callback.request.adapter.listView);
        try {
            StatusResult status = ApiClient.deleteListItem(activity, CListView.getActionItem(callback.request.adapter.listView), callback.request.item);
            if (status.success) {
                // ListItemRemover is posted rather than called directly because this method runs
                // on a background thread.
                activity.runOnUiThread(new ListItemRemover(this));
            } else {
                ActionLauncher.showError(activity, status.message, status);
            }
        } catch (Exception e) {
            ApiClient.logError("AppDebug", "delete list item", e);
            ActionLauncher.showError(activity, activity.getString(R.string.load_failed), null);
        }
    }
}
