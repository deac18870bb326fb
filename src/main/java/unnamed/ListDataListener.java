/*
 * Forwards the list view's latest load result to its activity's applyPageResult when data is
 * ready.
 */
package unnamed;

import cn.ralrotra.client3475370.view.CListView;

public final class ListDataListener implements LoadCallback {

    private CListView listView;

    public ListDataListener(CListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onDataReady() {
        CListView.getActivity(listView).applyPageResult(CListView.getResult(listView));
    }
}
