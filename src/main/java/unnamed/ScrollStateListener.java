package unnamed;

import android.widget.AbsListView;

/** A list's scroll listener: keeps the scroll state and tells a ScrollListener where the list is. */
public class ScrollStateListener implements AbsListView.OnScrollListener {
    private final ScrollListener listener;
    /**
     * Last state from onScrollStateChanged; it is 0 (SCROLL_STATE_IDLE) until the first change.
     */
    private int scrollState;

    public ScrollStateListener(ScrollListener listener) {
        this.listener = listener;
    }

    public int getScrollState() {
        return scrollState;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Positions are forwarded on every scroll callback, whatever the state; the state is only
        // stored.
        listener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
