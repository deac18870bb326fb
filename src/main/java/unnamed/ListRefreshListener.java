/*
 * Refresh callback that reloads the list's data through CListView.loadData with the list's own
 * activity.
 */
package unnamed;

import cn.ralrotra.client3475370.view.CListView;

public final class ListRefreshListener implements DataCallback {

    private CListView list;

    public ListRefreshListener(CListView list) {
        this.list = list;
    }

    @Override
    public final void onRefresh() {
        CListView.loadData(this.list, CListView.getActivity(this.list));
    }
}
