package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.view.CListView;

/**
 * Shows a CListView's page: a refresh replaces the rows, a next page adds to them; an empty list
 * shows the empty text. A failure is shown as the status (or the network error) instead.
 */
final class CListUpdateTask implements Runnable {
    private final CListView view;
    private final ListResult result;

    CListUpdateTask(CListView view, ListResult result) {
        this.view = view;
        this.result = result;
    }

    @Override
    public final void run() {
        // The footer and the loading flag are reset before any check, so they clear on failure
        // too.
        CListView.getFooterView(view).setVisibility(View.GONE);
        CListView.setLoading(view, false);
        // A null result means the load threw, so the generic load-failed text is shown.
        if (result == null) {
            ActionLauncher.showError(CListView.getActivity(view), CListView.getActivity(view).getString(R.string.load_failed), null);
            return;
        }
        if (!result.status.success) {
            ActionLauncher.showError(CListView.getActivity(view), result.status.message, result.status);
            return;
        }
        CListView.setResult(view, result);
        CListAdapter adapter = CListView.getListAdapter(view);
        // A refresh replaces the rows; any other load appends its page to them.
        if (CListView.isRefresh(view)) {
            adapter.items.clear();
        }
        adapter.items.addAll(result.listItems);
        adapter.notifyDataSetChanged();
        // With zero rows the list is hidden and the empty text shown in its place.
        CListView.getListView(view).setVisibility(adapter.items.size() == 0 ? View.GONE : View.VISIBLE);
        CListView.getEmptyView(view).setVisibility(adapter.items.size() == 0 ? View.VISIBLE : View.GONE);
        CListView.getDataListener(view).onDataReady();
    }
}
