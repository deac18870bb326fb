/*
 * Runs the blocking list request off the UI thread, then posts a CListUpdateTask carrying the
 * result back to it.
 */
package unnamed;

import cn.ralrotra.client3475370.view.CListView;

/** Fetches a CListView's page off the UI thread: page 1 on a refresh, else the current page. */
public final class CListLoadTask implements Runnable {
    private final CListView view;

    public CListLoadTask(CListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // The view is flagged as loading before the request starts.
        CListView.setLoading(view, true);
        ListResult result = null;
        try {
            result = ApiClient.loadList(CListView.getActivity(view), CListView.getActionItem(view), "",
                    CListView.isRefresh(view) ? 1 : CListView.getPage(view), 0, CListView.getActionItem(view).extraParams);
        } catch (Exception e) {
            // A failure is only logged; result stays null, and the update task is still posted
            // with it.
            ApiClient.logError("AppDebug", "content list", e);
        }
        CListView.getActivity(view).runOnUiThread(new CListUpdateTask(view, result));
    }
}
