/*
 * Fetches the list items for a CListMapView in the background and hands them to the map. A failed
 * status shows the server's own message. Any thrown exception is logged and shown as a generic
 * load failure with no status.
 */
package unnamed;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.CListMapView;

/** Loads the map list's items off the UI thread; MapInitTask then places them on the map. */
public final class MapListLoadTask implements Runnable {
    private CListMapView view;

    public MapListLoadTask(CListMapView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            ListResult result = ApiClient.loadList(CListMapView.getActivity(view), CListMapView.getActionItem(view), "", 1, 0, "");
            if (result.status.success) {
                // The result is stored on the view before MapInitTask is posted, so that task can
                // read it when the handler runs it later.
                CListMapView.setResult(view, result);
                CListMapView.getHandler(view).post(new MapInitTask(view));
            } else {
                ActionLauncher.showError(CListMapView.getActivity(view), result.status.message, result.status);
            }
        } catch (Exception e) {
            ApiClient.logError("AppDebug", "map list", e);
            ActionLauncher.showError(CListMapView.getActivity(view), CListMapView.getActivity(view).getString(R.string.load_failed), null);
        }
    }
}
