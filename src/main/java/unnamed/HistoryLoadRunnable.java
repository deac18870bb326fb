/*
 * Fetches page 1 of the user's message history, 20 entries per page. A successful result goes to
 * the list through view.post, so setMessages runs on the view's UI thread. A failed status or an
 * exception is reported through ActionLauncher.showError in the view's activity.
 */
package unnamed;

import android.app.Activity;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.WeShopMessageHistroyListView;

/** Loads the user's messages and hands them to the list on the UI thread. */
final class HistoryLoadRunnable implements Runnable {
    private final WeShopHistoryLoader loader;

    HistoryLoadRunnable(WeShopHistoryLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        final WeShopMessageHistroyListView view = loader.listView;
        Activity activity = (Activity) view.getContext();
        try {
            final MessageHistoryResult result = ApiClient.getMessageHistory(activity, 1, 20);
            if (result.status.success) {
                view.post(new Runnable() {
                    public void run() {
                        WeShopMessageHistroyListView.setMessages(view, result);
                    }
                });
            } else {
                // A failed status shows the server's own message; an exception instead shows the
                // generic load_failed text below.
                ActionLauncher.showError(activity, result.status.message, result.status);
            }
        } catch (Exception e) {
            ApiClient.logError("AppDebug", "message history", e);
            ActionLauncher.showError(activity, activity.getString(R.string.load_failed), null);
        }
    }
}
