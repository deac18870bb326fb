package cn.ralrotra.client3475370.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.GridRefreshListener;
import unnamed.GridReloadListener;
import unnamed.GridScrollListener;
import unnamed.ItemChoiceListener;
import unnamed.ListRefreshTask;
import unnamed.ListResult;
import unnamed.LoadDataTask;
import unnamed.LoadingDialog;
import unnamed.StatusResult;
import unnamed.TabListAdapter;

/**
 * Tabs over a grid of picture-and-text cards (action type 1005). A tab picks its part of the list;
 * a card opens its action; a grid picture drills down from page 1; scrolling to the end loads the
 * next page. A failed load offers retry and exit.
 */
public class CListGridImgTxtView extends LinearLayout {
    private static final int COLUMNS = 2;
    private final BaseActivity activity;
    private final ActionItem request;
    private final GridView tabView;
    private final GridView gridView;
    private final int columnWidth;
    private final ArrayList listItems = new ArrayList();
    private final ArrayList gridItems = new ArrayList();
    private final ArrayList<ActionItem> tabs = new ArrayList<ActionItem>();
    private final Handler handler = new Handler();
    private final Runnable loadTask = new LoadDataTask(this);
    private final LoadingDialog progressDialog;
    private String loadOptions;
    private ListResult listData;
    private int selectedTabIndex = -1;
    private int pageIndex = 1;
    private int pageCount = 1;
    private int lastIndex = -1;
    private boolean loading;
    /** The next page replaces the cards instead of adding to them. */
    private boolean reload;
    /**
     * Only ever written here. No shown code reads it.
     */
    private boolean firstLoad = true;

    public CListGridImgTxtView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        this.request = item;
        loadOptions = item.extraParams;
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        inflate(activity, R.layout.clist_grid_view, this);
        tabView = (GridView) findViewById(R.id.clist_grid_tags);
        gridView = (GridView) findViewById(R.id.clist_grid_cells);
        // Integer division: a 720-pixel screen gives 360-pixel columns, and an odd width loses one
        // pixel.
        columnWidth = activity.screenWidth / COLUMNS;
        gridView.setNumColumns(COLUMNS);
        gridView.setOnScrollListener(new GridScrollListener(this));
        activity.setDataCallback(new GridRefreshListener(this));
        // These replace the activity's callbacks, so only the most recently built view receives
        // refresh and dismiss events.
        activity.setDismissCallback(new GridReloadListener(this));
        progressDialog = LoadingDialog.create(activity);
        progressDialog.show();
        new Thread(loadTask).start();
    }

    /** Shows the tabs of a first page. */
    public void showTabs(ArrayList<ActionItem> tabs) {
        // The tabs are copied into this view's own list. The adapter keeps that same list object,
        // which is what lets refreshTabs notify it instead of setting a new adapter.
        this.tabs.clear();
        this.tabs.addAll(tabs);
        // With no tabs, the grid is still given one column rather than zero. The strip is hidden
        // anyway.
        tabView.setNumColumns(Math.max(1, tabs.size()));
        tabView.setAdapter(new TabListAdapter(this, this.tabs));
        tabView.setVisibility(tabs.size() == 0 ? GONE : VISIBLE);
    }

    /** Shows the tabs of a next page in the same strip. */
    public static void refreshTabs(CListGridImgTxtView v, ArrayList<ActionItem> tabs) {
        // showTabs must have run first, because the adapter is only set there. The column count
        // and visibility are not updated here, so they stay as that first page left them.
        v.tabs.clear();
        v.tabs.addAll(tabs);
        ((BaseAdapter) v.tabView.getAdapter()).notifyDataSetChanged();
    }

    /** A failed status: its actions and retry to choose from. */
    public void showResultDialog(BaseActivity act, StatusResult status) {
        // Cleared first, so retry or exit from the dialog is not blocked by a load still marked as
        // running.
        loading = false;
        CharSequence[] choices = ListResult.choices(act, status);
        new AlertDialog.Builder(act).setTitle(status.message)
                .setItems(choices, new ItemChoiceListener(this, status, act, choices)).show();
    }

    public static void selectTab(CListGridImgTxtView v, ActionItem tab) {
        // The result is -1 when the tab is not in the current list. The tab's actionParam becomes
        // the parameters for the next load.
        v.selectedTabIndex = v.tabs.indexOf(tab);
        v.loadOptions = tab.actionParam;
    }

    /** Loads the first page again in place of the cards. */
    public static void reloadData(CListGridImgTxtView v) {
        // Back to page 1 with reload set, so the first page replaces the cards instead of being
        // added after them.
        v.pageIndex = 1;
        v.reload = true;
        v.progressDialog.show();
        new Thread(v.loadTask).start();
    }

    /** A page has arrived (on the loading thread): its paging is kept and the grid shows it. */
    public static void postRefresh(CListGridImgTxtView v) {
        // This runs on the loading thread. The grid and tabs change only inside the posted task,
        // on the handler's thread.
        v.pageCount = v.listData.pageInfo.pageCount;
        v.handler.post(new ListRefreshTask(v));
    }

    public static void startLoading(CListGridImgTxtView v) {
        // The page is advanced before the fetch, so it names the page being requested. The loading
        // flag keeps scrolling from starting a second request.
        v.pageIndex++;
        v.loading = true;
    }

    public static BaseActivity getBaseActivity(CListGridImgTxtView v) {
        return v.activity;
    }

    public static ActionItem getRequest(CListGridImgTxtView v) {
        return v.request;
    }

    public static String getLoadOptions(CListGridImgTxtView v) {
        return v.loadOptions;
    }

    /** The action's display mode. */
    public static int getViewType(CListGridImgTxtView v) {
        return v.request.displayMode;
    }

    public static int getColumnWidth(CListGridImgTxtView v) {
        return v.columnWidth;
    }

    public static ArrayList getListItems(CListGridImgTxtView v) {
        return v.listItems;
    }

    public static ArrayList getGridItems(CListGridImgTxtView v) {
        return v.gridItems;
    }

    public static GridView getGridView(CListGridImgTxtView v) {
        return v.gridView;
    }

    public static Handler getHandler(CListGridImgTxtView v) {
        return v.handler;
    }

    public static Runnable getLoadTask(CListGridImgTxtView v) {
        return v.loadTask;
    }

    public static LoadingDialog getProgressDialog(CListGridImgTxtView v) {
        return v.progressDialog;
    }

    public static ListResult getListData(CListGridImgTxtView v) {
        return v.listData;
    }

    public static void setListData(CListGridImgTxtView v, ListResult listData) {
        v.listData = listData;
    }

    public static int getSelectedTabIndex(CListGridImgTxtView v) {
        return v.selectedTabIndex;
    }

    public static int getPageIndex(CListGridImgTxtView v) {
        return v.pageIndex;
    }

    public static void setPageIndex(CListGridImgTxtView v, int pageIndex) {
        v.pageIndex = pageIndex;
    }

    public static int getPageCount(CListGridImgTxtView v) {
        return v.pageCount;
    }

    public static int getLastIndex(CListGridImgTxtView v) {
        return v.lastIndex;
    }

    public static void setLastIndex(CListGridImgTxtView v, int index) {
        v.lastIndex = index;
    }

    public static boolean isLoading(CListGridImgTxtView v) {
        return v.loading;
    }

    public static void setLoading(CListGridImgTxtView v, boolean loading) {
        v.loading = loading;
    }

    public static boolean isReload(CListGridImgTxtView v) {
        return v.reload;
    }

    public static void setReload(CListGridImgTxtView v, boolean reload) {
        v.reload = reload;
    }

    public static void setFirstLoad(CListGridImgTxtView v, boolean firstLoad) {
        v.firstLoad = firstLoad;
    }
}
