package cn.ralrotra.client3475370.view;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.GalleryHandler;
import unnamed.GalleryItemClickListener;
import unnamed.GalleryItemSelectListener;
import unnamed.GalleryLoadTask;
import unnamed.GalleryRefreshListener;
import unnamed.GalleryRefreshTask;
import unnamed.GalleryStatusChoiceListener;
import unnamed.GalleryTextAdapter;
import unnamed.ListResult;
import unnamed.LoadingDialog;
import unnamed.StatusResult;

/**
 * A gallery of big pictures or product cards (action type 1006) under text tabs that pick its
 * part of the list. Reaching the last item loads the next page; a card opens its action; a
 * picture drills down from page 1.
 */
public class CListGalleryView extends LinearLayout {
    /**
     * Built while the view is constructed, so its posts run on the thread that created the view.
     */
    public final GalleryHandler handler = new GalleryHandler(this);
    private final BaseActivity activity;
    private final ActionItem actionItem;
    private final Gallery gallery;
    private final GridView tabView;
    private final int imageWidth;
    private final ArrayList listItems = new ArrayList();
    private final ArrayList imageItems = new ArrayList();
    private ArrayList<ActionItem> tabs = new ArrayList<ActionItem>();
    private final Runnable loadTask = new GalleryLoadTask(this);
    private LoadingDialog loadingDialog;
    private String requestParam;
    private ListResult result;
    private int selectedIndex = -1;
    private int pageIndex = 1;
    private int pageCount = 1;
    private boolean loading;
    /** The next page replaces the items instead of adding to them. */
    private boolean clearData;
    private boolean firstLoad = true;

    public CListGalleryView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        this.actionItem = item;
        // Loading starts with the action's own parameters. Choosing a tab replaces them with that
        // tab's actionParam.
        requestParam = item.extraParams;
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        inflate(activity, R.layout.clist_gallery_view, this);
        tabView = (GridView) findViewById(R.id.clist_gallery_tabs);
        gallery = (Gallery) findViewById(R.id.clist_gallery);
        // For a 720-pixel screen the picture is 480 wide. Its height is then 480 * 3 / 4 = 360.
        imageWidth = activity.screenWidth * 2 / 3;
        gallery.setOnItemClickListener(new GalleryItemClickListener(this));
        activity.setDataCallback(new GalleryRefreshListener(this));
        // The dialog is shown before the thread starts, so it is already up when the first result
        // arrives.
        loadingDialog = LoadingDialog.create(activity);
        loadingDialog.show();
        new Thread(loadTask).start();
    }

    /**
     * Starts a fresh list at the page that arrived: its text tabs, and the select listener that
     * counts the page's items to find its end.
     */
    public void initPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
        // The result's own tag list is taken here, not a copy, so the tabs change if that list
        // changes.
        tabs = result.tags;
        // With no tags, the grid is still given one column rather than zero.
        tabView.setNumColumns(Math.max(1, tabs.size()));
        tabView.setAdapter(new GalleryTextAdapter(this, tabs));
        // The listener is given this page's result, so it counts this page's items when it looks
        // for the end.
        gallery.setOnItemSelectedListener(new GalleryItemSelectListener(this, result));
    }

    /** A failed status: its actions and retry to choose from. */
    public void showResultDialog(BaseActivity act, StatusResult status) {
        // Cleared first, so a retry chosen from the dialog can start a new load.
        loading = false;
        CharSequence[] choices = ListResult.choices(act, status);
        new AlertDialog.Builder(act).setTitle(status.message)
                .setItems(choices, new GalleryStatusChoiceListener(this, status, act, choices)).show();
    }

    public static void setSelectedAction(CListGalleryView v, ActionItem item) {
        // The result is -1 when the item is not among the current tabs.
        v.selectedIndex = v.tabs.indexOf(item);
        v.requestParam = item.actionParam;
    }

    /** Loads the first page again in place of the items. */
    public static void refresh(CListGalleryView v) {
        // Back to page 1 with clearData set, so the first page replaces the gallery's items
        // instead of being added after them.
        v.pageIndex = 1;
        v.clearData = true;
        v.loadingDialog.show();
        new Thread(v.loadTask).start();
    }

    /** A page has arrived (on the loading thread): its paging is kept and the gallery shows it. */
    public static void showResult(CListGalleryView v) {
        // This runs on the loading thread. The gallery itself is only changed inside the posted
        // task.
        v.pageCount = v.result.pageInfo.pageCount;
        v.handler.post(new GalleryRefreshTask(v));
    }

    public static BaseActivity getActivity(CListGalleryView v) {
        return v.activity;
    }

    public static ActionItem getActionItem(CListGalleryView v) {
        return v.actionItem;
    }

    public static String getRequestParam(CListGalleryView v) {
        return v.requestParam;
    }

    public static Gallery getGallery(CListGalleryView v) {
        return v.gallery;
    }

    public static int getImageWidth(CListGalleryView v) {
        return v.imageWidth;
    }

    public static int getImageHeight(CListGalleryView v) {
        // Always 3:4 of the width. For example, a width of 480 gives 360, with integer division
        // dropping any remainder.
        return v.imageWidth * 3 / 4;
    }

    public static ArrayList getListItems(CListGalleryView v) {
        return v.listItems;
    }

    public static ArrayList getImageItems(CListGalleryView v) {
        return v.imageItems;
    }

    public static Runnable getLoadTask(CListGalleryView v) {
        return v.loadTask;
    }

    public static LoadingDialog getLoadingDialog(CListGalleryView v) {
        return v.loadingDialog;
    }

    public static void setLoadingDialog(CListGalleryView v, LoadingDialog dialog) {
        v.loadingDialog = dialog;
    }

    public static ListResult getResult(CListGalleryView v) {
        return v.result;
    }

    public static void setResult(CListGalleryView v, ListResult result) {
        v.result = result;
    }

    public static int getSelectedIndex(CListGalleryView v) {
        return v.selectedIndex;
    }

    public static int getPageIndex(CListGalleryView v) {
        return v.pageIndex;
    }

    public static void setPageIndex(CListGalleryView v, int pageIndex) {
        v.pageIndex = pageIndex;
    }

    public static void nextPage(CListGalleryView v) {
        // Only the index moves here. Whoever calls this must start the load.
        v.pageIndex++;
    }

    public static int getPageCount(CListGalleryView v) {
        return v.pageCount;
    }

    public static boolean isLoading(CListGalleryView v) {
        return v.loading;
    }

    public static void setLoading(CListGalleryView v, boolean loading) {
        v.loading = loading;
    }

    public static boolean isClearData(CListGalleryView v) {
        return v.clearData;
    }

    public static void setClearData(CListGalleryView v, boolean clearData) {
        v.clearData = clearData;
    }

    public static void setFirstLoad(CListGalleryView v, boolean firstLoad) {
        v.firstLoad = firstLoad;
    }
}
