/*
 * Builds a strip of tags above a three-column grid and loads list pages into it on background
 * threads. The constructor shows the loading dialog and starts the first load at once. Helper
 * objects built with this view reach its state through the static accessors. That state is the
 * result, page, page count, loading flag and clear flag. A load result must be stored with
 * setResult before onDataLoaded runs, because onDataLoaded reads its paging. The grid refresh is
 * then posted to this view's Handler. loadSelectedTag restarts at page 1 and sets the flag that
 * replaces the cells, while nextPage moves forward and marks a load in progress.
 */
package cn.ralrotra.client3475370.view;

import android.app.Activity;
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
import unnamed.GridItemDialogListener;
import unnamed.GridLoadTask;
import unnamed.GridRefreshTask;
import unnamed.GridTextAdapter;
import unnamed.ItemSelectionListener;
import unnamed.ListResult;
import unnamed.LoadMoreScrollListener;
import unnamed.LoadingDialog;
import unnamed.NoOpTouchListener;
import unnamed.StatusResult;

/**
 * Tags over a grid of square pictures (action type 1004). A tag picks its part of the list; a
 * grid picture drills down (its actionParam, e.g. "&ParentID=7") from page 1; scrolling to the end
 * loads the next page.
 */
public class CListGridView extends LinearLayout {
    /**
     * Cells are square, sized from the screen width divided by this count.
     */
    private static final int COLUMNS = 3;
    private final BaseActivity activity;
    private final ActionItem actionItem;
    private final GridView tagView;
    private final GridView gridView;
    private final int cellSize;
    /**
     * Both item lists are handed out by reference through their getters, so callers change these
     * very lists.
     */
    private final ArrayList listItems = new ArrayList();
    private final ArrayList gridItems = new ArrayList();
    private final ArrayList<ActionItem> tags = new ArrayList<ActionItem>();
    private final Handler handler = new Handler();
    /**
     * One Runnable is created here and passed to a new Thread for every load, in the constructor
     * and in loadSelectedTag.
     */
    private final Runnable loadTask = new GridLoadTask(this);
    private final LoadingDialog progressDialog;
    /**
     * Starts as the action item's extraParams; selectTag replaces it with the chosen tag's
     * actionParam.
     */
    private String extraParam;
    private ListResult result;
    /**
     * -1 means no tag is chosen; indexOf in selectTag also yields -1 for a tag not in the list.
     */
    private int selectedTagIndex = -1;
    /**
     * Pages count from 1, and pageCount is taken from each arriving result in onDataLoaded.
     */
    private int page = 1;
    private int pageCount = 1;
    /**
     * Starts at -1, so no real position equals it before the first store.
     */
    private int lastScrollPosition = -1;
    /**
     * Set by nextPage and cleared by showStatus or setLoading.
     */
    private boolean loading;
    /** The next page replaces the cells instead of adding to them. */
    private boolean clearItems;
    private boolean firstLoad = true;

    public CListGridView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        this.actionItem = item;
        extraParam = item.extraParams;
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The layout must be inflated into this view before the findViewById calls below, or they
        // would not find the two grids.
        inflate(activity, R.layout.clist_grid_view, this);
        tagView = (GridView) findViewById(R.id.clist_grid_tags);
        gridView = (GridView) findViewById(R.id.clist_grid_cells);
        // Integer division: a width of 1080 gives 360-pixel cells, and a width of 800 gives 266
        // with 2 pixels left over.
        cellSize = activity.screenWidth / COLUMNS;
        gridView.setNumColumns(COLUMNS);
        gridView.setOnScrollListener(new LoadMoreScrollListener(this));
        gridView.setOnItemSelectedListener(new ItemSelectionListener(this));
        gridView.setOnTouchListener(new NoOpTouchListener(this));
        progressDialog = LoadingDialog.create(activity);
        // Whenever the activity reports a dismiss, the selected tag's list is reloaded from page 1
        // in place of the cells.
        activity.setDismissCallback(new unnamed.DismissCallback() {
            public void onDismiss() {
                loadSelectedTag(CListGridView.this);
            }
        });
        // The dialog is shown before the thread starts, so it is up for the whole first load,
        // which runs with page 1 and clearItems false.
        progressDialog.show();
        new Thread(loadTask).start();
    }

    /** Shows the tags of a first page. */
    public void initTags(ArrayList<ActionItem> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
        // One column per tag keeps every tag on one row, so 4 tags give 4 columns. The max avoids
        // 0 columns for an empty list, which is hidden in any case.
        tagView.setNumColumns(Math.max(1, tags.size()));
        // The adapter wraps the field, not the argument, so updateTags can refill the same list
        // and notify it.
        tagView.setAdapter(new GridTextAdapter(this, this.tags));
        tagView.setVisibility(tags.size() == 0 ? GONE : VISIBLE);
    }

    /** Shows the tags of a next page in the same strip. */
    public static void updateTags(CListGridView v, ArrayList<ActionItem> tags) {
        // Requires initTags to have set the adapter first. The column count and visibility stay as
        // initTags left them.
        v.tags.clear();
        v.tags.addAll(tags);
        ((BaseAdapter) v.tagView.getAdapter()).notifyDataSetChanged();
    }

    /** A failed status: its actions and retry to choose from. */
    public void showStatus(Activity act, StatusResult status) {
        // Clearing loading lets the next scroll to the end start a load again.
        progressDialog.dismiss();
        loading = false;
        CharSequence[] choices = ListResult.choices(act, status);
        new AlertDialog.Builder(act).setTitle(status.message)
                .setItems(choices, new GridItemDialogListener(this, status, act, choices)).show();
    }

    public static void selectTag(CListGridView v, ActionItem tag) {
        // indexOf matches with equals, so an equal tag object counts as found.
        v.selectedTagIndex = v.tags.indexOf(tag);
        // This only records the choice; loadSelectedTag does the loading.
        v.extraParam = tag.actionParam;
    }

    /** Loads the selected tag's first page in place of the cells. */
    public static void loadSelectedTag(CListGridView v) {
        // Page 1 together with clearItems makes the arriving page replace the cells instead of
        // being added to them.
        v.page = 1;
        v.clearItems = true;
        v.progressDialog.show();
        new Thread(v.loadTask).start();
    }

    /** A page has arrived (on the loading thread): its paging is kept and the grid shows it. */
    public static void onDataLoaded(CListGridView v) {
        // Runs on the loading thread, so v.result must already be set. The grid is touched only
        // through the Handler post on the next line.
        v.pageCount = v.result.pageInfo.pageCount;
        v.handler.post(new GridRefreshTask(v));
    }

    public static BaseActivity getActivity(CListGridView v) {
        return v.activity;
    }

    public static ActionItem getActionItem(CListGridView v) {
        return v.actionItem;
    }

    public static String getExtraParam(CListGridView v) {
        return v.extraParam;
    }

    public static int getCellSize(CListGridView v) {
        return v.cellSize;
    }

    public static ArrayList getListItems(CListGridView v) {
        return v.listItems;
    }

    public static ArrayList getGridItems(CListGridView v) {
        return v.gridItems;
    }

    public static GridView getGridView(CListGridView v) {
        return v.gridView;
    }

    public static Handler getHandler(CListGridView v) {
        return v.handler;
    }

    public static Runnable getLoadTask(CListGridView v) {
        return v.loadTask;
    }

    public static LoadingDialog getProgressDialog(CListGridView v) {
        return v.progressDialog;
    }

    public static ListResult getResult(CListGridView v) {
        return v.result;
    }

    public static void setResult(CListGridView v, ListResult result) {
        v.result = result;
    }

    public static int getSelectedTagIndex(CListGridView v) {
        return v.selectedTagIndex;
    }

    public static int getPage(CListGridView v) {
        return v.page;
    }

    public static void setPage(CListGridView v, int page) {
        v.page = page;
    }

    public static void nextPage(CListGridView v) {
        // Sets loading together with the page step, so the flag is raised before the load of that
        // page starts.
        v.page++;
        v.loading = true;
    }

    public static int getPageCount(CListGridView v) {
        return v.pageCount;
    }

    public static int getLastScrollPosition(CListGridView v) {
        return v.lastScrollPosition;
    }

    public static void setLastScrollPosition(CListGridView v, int position) {
        v.lastScrollPosition = position;
    }

    public static boolean isLoading(CListGridView v) {
        return v.loading;
    }

    public static void setLoading(CListGridView v, boolean loading) {
        v.loading = loading;
    }

    public static boolean shouldClearItems(CListGridView v) {
        return v.clearItems;
    }

    public static void setClearItems(CListGridView v, boolean clear) {
        v.clearItems = clear;
    }

    public static void setFirstLoad(CListGridView v, boolean firstLoad) {
        v.firstLoad = firstLoad;
    }
}
