/*
 * Adapts AbsListView scroll callbacks to ScrollListener. On each scroll it passes on the first
 * visible index, the visible count and the total count, and it ignores changes of scroll state.
 */
package unnamed;

import android.widget.AbsListView;

/** Hands a list's scroll positions to a ScrollListener. */
public final class ListScrollForwarder implements AbsListView.OnScrollListener {
    private final ScrollListener listener;

    public ListScrollForwarder(ScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        listener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
