package unnamed;

import cn.ralrotra.client3475370.view.CListView;

/**
 * This callback hands the list view's current result to its activity.
 */
public final class ListDataListener implements LoadCallback {

    private CListView gallery;

    public ListDataListener(CListView gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onDataReady() {
        // The result is passed on as it is, with no paging logic here.
        CListView.getActivity(gallery).applyPageResult(CListView.getResult(gallery));
    }
}
