package cn.ralrotra.client3475370.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import unnamed.LoadMoreFooter;
import unnamed.XListViewClickListener;

/**
 * A list that asks its owner for the next page when its footer is tapped or the user scrolls to its
 * end: once, until the owner calls stopLoadMore. On the last page the footer hides.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
    /** Footer states (LoadMoreFooter.setState). */
    public static final int STATE_HIDDEN = 0;
    public static final int STATE_LOADING = 2;
    public static final int STATE_NORMAL = 3;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public boolean isLastPage;
    private LoadMoreFooter footer;
    private boolean loading;
    private int scrollState = SCROLL_STATE_IDLE;
    private OnLoadMoreListener loadMoreListener;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        footer = new LoadMoreFooter(this, context);
        footer.setState(STATE_HIDDEN);
        footer.setOnClickListener(new XListViewClickListener(this));
        // The footer is added as not selectable, so its clicks come only through its own listener
        // and never as a list item.
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void loadMore() {
        // Only one request runs at a time. A call while loading, on the last page, or with no
        // listener set is dropped.
        if (loading || isLastPage || loadMoreListener == null) {
            return;
        }
        loading = true;
        footer.setState(STATE_LOADING);
        loadMoreListener.onLoadMore();
    }

    /** The page asked for has come (or failed): the footer offers the next one, or hides. */
    public void stopLoadMore() {
        // The owner must call this even when the load fails. Otherwise loading stays set and no
        // further page is ever asked for.
        loading = false;
        footer.setState(isLastPage ? STATE_HIDDEN : STATE_NORMAL);
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A load starts only during a user's scroll or fling, not on layout or data changes while
        // idle. The list must also hold rows besides the footer, so an empty list does not load at
        // once.
        if (scrollState != SCROLL_STATE_IDLE && totalItemCount > getFooterViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            loadMore();
        }
    }
}
