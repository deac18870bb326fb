/*
 * Shows a paged list inside an XListView. Loads run on worker threads through MListPageLoader, and
 * their results reach the screen through runnables posted to a main-looper handler. The view
 * registers itself as the activity's data callback and as the list's load-more listener. Load-more
 * raises currentPage before a load starts, and refresh puts it back to 1 and lets loading resume.
 * The static accessors let the helper runnables read and write its private state.
 */
package cn.ralrotra.client3475370.view;

import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.List;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.component.XListView;
import unnamed.ActionItem;
import unnamed.DataCallback;
import unnamed.MListAdapter;
import unnamed.MListConfig;
import unnamed.MListDataUpdater;
import unnamed.MListInitRunnable;
import unnamed.MListPageLoader;
import unnamed.MListResetRunnable;
import unnamed.MListResult;

/**
 * A simple list (action type 1002): pages of 20 rows from getMListData with the action's parameter;
 * the end of the list loads the next page, a row opens its action, the menu's refresh starts again
 * from page 1.
 */
public class MListView extends FrameLayout implements XListView.OnLoadMoreListener, DataCallback {
    private BaseActivity activity;
    private ActionItem actionItem;
    private MListConfig config = new MListConfig();
    /**
     * volatile, like pageCount and result, so a value written on one thread is seen on the other.
     */
    private volatile int currentPage = 1;
    private volatile int pageCount;
    private volatile MListResult result;
    private List items;
    private MListAdapter itemAdapter;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread, whichever thread
     * posts it.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    private XListView listView;

    public MListView(BaseActivity act, ActionItem item) {
        super(act);
        this.activity = act;
        this.actionItem = item;
        listView = new XListView(act);
        listView.setOnLoadMoreListener(this);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Registered as the activity's data callback, so onRefresh is reachable from there.
        act.setDataCallback(this);
        // Posted rather than run, so the first setup happens after the constructor has returned.
        uiHandler.post(new MListInitRunnable(this));
    }

    public void onLoadMore() {
        // The page number rises before the load starts, so the loader reads the next page.
        currentPage++;
        startLoad(this);
    }

    public void onRefresh() {
        currentPage = 1;
        // Clears the last-page mark so that loading more works again after the reset.
        listView.isLastPage = false;
        uiHandler.post(new MListResetRunnable(this));
    }

    /** Loads the current page on a worker thread; then the list may ask for the next one. */
    public static void startLoad(final MListView view) {
        new Thread() {
            public void run() {
                // The loader runs on this worker thread; stopLoadMore is posted only after it
                // returns, so the list leaves its load-more state on the UI thread.
                new MListPageLoader(view).run();
                view.uiHandler.post(new Runnable() {
                    public void run() {
                        view.listView.stopLoadMore();
                    }
                });
            }
        }.start();
    }

    /** Shows the loaded page on the UI thread. */
    public static void updateList(MListView view) {
        view.uiHandler.post(new MListDataUpdater(view));
    }

    public static BaseActivity getActivity(MListView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(MListView view) {
        return view.actionItem;
    }

    public static MListConfig getConfig(MListView view) {
        return view.config;
    }

    public static int getCurrentPage(MListView view) {
        return view.currentPage;
    }

    public static void setCurrentPage(MListView view, int page) {
        view.currentPage = page;
    }

    public static int getPageCount(MListView view) {
        return view.pageCount;
    }

    public static void setPageCount(MListView view, int count) {
        view.pageCount = count;
    }

    public static MListResult getResult(MListView view) {
        return view.result;
    }

    public static void setResult(MListView view, MListResult result) {
        view.result = result;
    }

    public static List getItems(MListView view) {
        return view.items;
    }

    public static void setItems(MListView view, List items) {
        view.items = items;
    }

    public static MListAdapter getItemAdapter(MListView view) {
        return view.itemAdapter;
    }

    public static void setItemAdapter(MListView view, MListAdapter adapter) {
        view.itemAdapter = adapter;
    }

    public static Handler getUiHandler(MListView view) {
        return view.uiHandler;
    }

    public static XListView getListView(MListView view) {
        return view.listView;
    }
}
