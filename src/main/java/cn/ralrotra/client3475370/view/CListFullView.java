package cn.ralrotra.client3475370.view;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CListFullLoadTask;
import unnamed.CListFullUpdateTask;
import unnamed.FullViewNextPageListener;
import unnamed.FullViewRefreshListener;
import unnamed.FullViewScrollListener;
import unnamed.ListResult;
import unnamed.ListScrollForwarder;
import unnamed.StatusResult;

/**
 * A whole list in one column (action type 1007): its rows, or its grid pictures as rows, page by
 * page as the end comes into view. A failed status shows as one text row; a failed load offers a
 * retry.
 */
public class CListFullView extends RelativeLayout {
    private final BaseActivity context;
    private final ActionItem actionItem;
    private final ListView listView;
    private final View progressView;
    private final ArrayList contentItems = new ArrayList();
    private final ArrayList gridItems = new ArrayList();
    private final Handler handler = new Handler();
    private final Runnable loadTask = new CListFullLoadTask(this);
    private ListResult pageResult;
    private int page = 1;
    private int pageCount = 1;
    /**
     * -1 means no row has been seen yet.
     */
    private int lastIndex = -1;
    private boolean fetching;
    /** The last load failed, so the next page replaces the rows. */
    private boolean hasError;
    /**
     * Only ever written here. No shown code reads it.
     */
    private boolean requestDone;

    public CListFullView(BaseActivity context, ActionItem actionItem) {
        super(context);
        this.context = context;
        this.actionItem = actionItem;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView = new ListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressView = inflate(context, R.layout.clist_footer, null);
        // Passing false makes the loading footer unselectable. It holds no data, so tapping it
        // does nothing.
        listView.addFooterView(progressView, null, false);
        listView.setOnScrollListener(new ListScrollForwarder(new FullViewScrollListener(this)));
        // These replace the activity's callbacks, so only the most recently built view receives
        // refresh and dismiss events.
        context.setDataCallback(new FullViewRefreshListener(this));
        context.setDismissCallback(new FullViewNextPageListener(this));
        // The first page loads on a worker thread and the constructor returns at once. The footer
        // stays visible until a result or status arrives.
        new Thread(loadTask).start();
    }

    /** A failed status, shown as the list's only row. */
    public void setResult(StatusResult status) {
        // A successful status clears the flag. Either way the footer is hidden, since no more
        // loading follows.
        hasError = !status.success;
        progressView.setVisibility(GONE);
    }

    /** Loads the first page again, on a new thread. */
    public static void reload(CListFullView v) {
        // Only the page goes back to 1. pageCount keeps its old value until the next result
        // replaces it.
        v.page = 1;
        v.progressView.setVisibility(VISIBLE);
        new Thread(v.loadTask).start();
    }

    /** A page has arrived (on the loading thread): its paging is kept and the list shows it. */
    public static void showResult(CListFullView v) {
        // This runs on the loading thread. Only the page count is stored here, and the rows change
        // on the handler's thread, which is the thread that built the view.
        v.pageCount = v.pageResult.pageInfo.pageCount;
        v.handler.post(new CListFullUpdateTask(v));
    }

    /** Draws the rows again. */
    public static void refreshList(CListFullView v) {
        // This redraws the rows already bound. It does not tell the adapter that the item count
        // changed.
        v.listView.invalidateViews();
    }

    public static void startLoading(CListFullView v) {
        // The page is advanced before the fetch, so it always names the page being requested. The
        // fetching flag keeps a second scroll from starting another request.
        v.page++;
        v.fetching = true;
    }

    public static BaseActivity context(CListFullView v) {
        return v.context;
    }

    public static ActionItem getActionItem(CListFullView v) {
        return v.actionItem;
    }

    public static String getRequestParams(CListFullView v) {
        return v.actionItem.extraParams;
    }

    public static int itemLayout(CListFullView v) {
        return R.layout.clist_item;
    }

    public static ListView listView(CListFullView v) {
        return v.listView;
    }

    public static View progressView(CListFullView v) {
        return v.progressView;
    }

    public static ArrayList contentItems(CListFullView v) {
        return v.contentItems;
    }

    public static ArrayList gridItems(CListFullView v) {
        return v.gridItems;
    }

    public static Handler handler(CListFullView v) {
        return v.handler;
    }

    public static Runnable loadTask(CListFullView v) {
        return v.loadTask;
    }

    public static ListResult getPageResult(CListFullView v) {
        return v.pageResult;
    }

    public static void setPageResult(CListFullView v, ListResult result) {
        v.pageResult = result;
    }

    public static int getPage(CListFullView v) {
        return v.page;
    }

    public static int getPageCount(CListFullView v) {
        return v.pageCount;
    }

    public static int getLastIndex(CListFullView v) {
        return v.lastIndex;
    }

    public static void setLastIndex(CListFullView v, int index) {
        v.lastIndex = index;
    }

    public static boolean isFetching(CListFullView v) {
        return v.fetching;
    }

    public static void setFetching(CListFullView v, boolean fetching) {
        v.fetching = fetching;
    }

    public static boolean hasError(CListFullView v) {
        return v.hasError;
    }

    public static void setHasError(CListFullView v, boolean hasError) {
        v.hasError = hasError;
    }

    public static void setRequestDone(CListFullView v, boolean done) {
        v.requestDone = done;
    }
}
