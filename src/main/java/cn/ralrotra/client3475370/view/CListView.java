package cn.ralrotra.client3475370.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import unnamed.ActionItem;
import unnamed.CListAdapter;
import unnamed.CListLoadTask;
import unnamed.ListBackClickListener;
import unnamed.ListDataListener;
import unnamed.ListRefreshListener;
import unnamed.ListResult;
import unnamed.ListScrollForwarder;
import unnamed.ListScrollListener;
import unnamed.LoadCallback;

/**
 * A content list (action type 1003): the rows of the list that the action names, page by page with
 * a loading footer; the next page loads when the last row comes into view. A row opens its action,
 * a long press offers to delete it, and the home button goes to main.
 */
public class CListView extends RelativeLayout {
    private final BaseActivity activity;
    private final ActionItem actionItem;
    private final ListView list;
    private final TextView emptyView;
    private final View footerView;
    private final CListAdapter adapter;
    private final LoadCallback dataListener = new ListDataListener(this);
    private final Runnable loadTask = new CListLoadTask(this);
    private ListResult result;
    private int page = 1;
    private int pageCount = 1;
    private int lastVisibleIndex = -1;
    /**
     * true = page 1 again, replacing the rows; false = next page appended. Not a count.
     */
    private boolean loading;
    /** The next load starts again from page 1 instead of appending the next page. */
    private boolean refresh;

    public CListView(BaseActivity activity, ActionItem actionItem) {
        super(activity);
        this.activity = activity;
        this.actionItem = actionItem;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        inflate(activity, R.layout.clist_view, this);
        list = (ListView) findViewById(R.id.clist_list);
        emptyView = (TextView) findViewById(R.id.list_empty);
        // Inflated with no parent so that addFooterView below can attach it.
        footerView = inflate(activity, R.layout.clist_footer, null);
        // Added before setAdapter, which older Android versions require for footers. false makes
        // the footer unselectable.
        list.addFooterView(footerView, null, false);
        adapter = new CListAdapter(this, activity);
        list.setAdapter(adapter);
        list.setOnScrollListener(new ListScrollForwarder(new ListScrollListener(this)));
        findViewById(R.id.clist_home).setOnClickListener(new ListBackClickListener(this));
        activity.setDataCallback(new ListRefreshListener(this));
        // The first page loads as soon as the view exists.
        loadData(this, activity);
    }

    /** Loads page 1 again, replacing the rows, on a new thread. */
    public static void loadData(CListView v, BaseActivity activity) {
        // Makes the load task start again from page 1 and replace the rows. The footer shows while
        // the load runs.
        v.refresh = true;
        v.footerView.setVisibility(View.VISIBLE);
        new Thread(v.loadTask).start();
    }

    public static BaseActivity getActivity(CListView v) {
        return v.activity;
    }

    public static ActionItem getActionItem(CListView v) {
        return v.actionItem;
    }

    public static ListResult getResult(CListView v) {
        return v.result;
    }

    /** Keeps the page that arrived and its paging. */
    public static void setResult(CListView v, ListResult result) {
        v.result = result;
        // Taken from the page that arrived, so it overrides the local increment made by nextPage.
        v.page = result.pageInfo.pageNo;
        v.pageCount = result.pageInfo.pageCount;
    }

    public static CListAdapter getListAdapter(CListView v) {
        return v.adapter;
    }

    /** The list. */
    public static ListView getListView(CListView v) {
        return v.list;
    }

    /** The text shown instead of an empty list. */
    public static TextView getEmptyView(CListView v) {
        return v.emptyView;
    }

    public static View getFooterView(CListView v) {
        return v.footerView;
    }

    public static LoadCallback getDataListener(CListView v) {
        return v.dataListener;
    }

    public static Runnable getLoadTask(CListView v) {
        return v.loadTask;
    }

    public static int getLastVisibleIndex(CListView v) {
        return v.lastVisibleIndex;
    }

    public static void setLastVisibleIndex(CListView v, int index) {
        v.lastVisibleIndex = index;
    }

    public static int getPage(CListView v) {
        return v.page;
    }

    public static void nextPage(CListView v) {
        v.page++;
        // Marks a load as running so the last row coming into view asks for the next page only
        // once.
        v.loading = true;
    }

    public static int getPageCount(CListView v) {
        return v.pageCount;
    }

    public static boolean isLoading(CListView v) {
        return v.loading;
    }

    public static void setLoading(CListView v, boolean loading) {
        v.loading = loading;
    }

    public static boolean isRefresh(CListView v) {
        return v.refresh;
    }

    public static void setRefresh(CListView v, boolean refresh) {
        v.refresh = refresh;
    }
}
