/*
 * Builds the nearby-shops screen from an inflated layout and holds the search and paging state
 * that separate listener and task classes read and write through static accessors, each taking the
 * view as its first argument. bind must run before anything else: it stores the host activity,
 * districts and first result, builds the district popup, wires the label, search box and shop list
 * to their listeners, seeds the shop list and runs an update task on the calling thread. A single
 * fetch runnable is reused for every load, and postShopsUpdate queues a fresh update task on the
 * view's Handler so the list is refreshed on the thread that built the view.
 */
package cn.ralrotra.client3475370.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import unnamed.ActionItem;
import unnamed.AreaAdapter;
import unnamed.AreaItemClickListener;
import unnamed.AroundItemClickListener;
import unnamed.AroundScrollListener;
import unnamed.AroundShopAdapter;
import unnamed.AroundShopsFetchTask;
import unnamed.AroundShopsUpdateTask;
import unnamed.AroundDialogDismissListener;
import unnamed.DistrictItem;
import unnamed.ScrollStateListener;
import unnamed.SearchClearClickListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchTextWatcher;
import unnamed.ShopListResult;

import java.util.ArrayList;

/**
 * Nearby shops: a district to pick from a popup, a keyword search, and the shops, 10 a page, the
 * next page loaded when the list reaches its end. A shop's tap opens its location detail.
 */
public class WeShopAroundView extends RelativeLayout implements View.OnClickListener {
    /**
     * Static, so every instance shares it: each bind replaces it, and onClick on any instance
     * shows the popup built by the most recent bind.
     */
    private static PopupWindow areaPopup;

    /**
     * Looked up once in the constructor from the given context and exposed as a public field.
     */
    public InputMethodManager inputMethodManager;
    private BaseActivity activity;
    private ActionItem actionItem;
    /**
     * Raw list whose elements are cast to DistrictItem when read; the first one becomes the
     * initial selection.
     */
    private ArrayList districts;
    private DistrictItem selectedDistrict;
    /**
     * Final and never replaced, only added to; bind appends the first result's shops, so a view
     * bound twice would hold both sets.
     */
    private final ArrayList shops = new ArrayList();
    private ShopListResult shopResult;
    private AroundShopAdapter shopAdapter;
    /**
     * Built at field initialisation, before the constructor body runs, so it already exists when
     * bind attaches it to the shop list.
     */
    private final ScrollStateListener scrollListener = new ScrollStateListener(new AroundScrollListener(this));
    /**
     * One runnable instance, handed out by getFetchTask, serves every fetch instead of a new task
     * per page.
     */
    private final Runnable fetchTask = new AroundShopsFetchTask(this);
    /**
     * Created with no looper argument, so it posts to the thread that constructed the view.
     */
    private final Handler handler = new Handler();
    private String keyword = "";
    /**
     * One-based: starts at 1 and nextPage adds one per page, with no check against pageCount here.
     */
    private int pageIndex = 1;
    private int pageCount;
    private boolean loading;
    private boolean refreshing;
    /**
     * -1 means no position has been recorded yet.
     */
    private int lastVisibleItem = -1;

    public WeShopAroundView(Context context) {
        super(context);
        // Inflated with this view as root, so the findViewById lookups in the static getters find
        // the layout's children.
        LayoutInflater.from(context).inflate(R.layout.weshop_around, this);
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Shows the first page of shops, searched in the first district. */
    public void bind(BaseActivity activity, ArrayList districts, ActionItem item, ShopListResult result) {
        this.activity = activity;
        this.districts = districts;
        this.actionItem = item;
        // The district list is built in code rather than inflated, and lives only inside the
        // popup.
        ListView areaList = new ListView(activity);
        areaList.setAdapter(new AreaAdapter(this, activity, districts));
        areaList.setOnItemClickListener(new AreaItemClickListener(this));
        // Half the screen wide, as tall as its rows, and focusable so it takes input focus while
        // shown.
        areaPopup = new PopupWindow(areaList, activity.screenWidth / 2, LayoutParams.WRAP_CONTENT, true);
        // With an empty district list nothing is selected: selectedDistrict stays null and the
        // label keeps its layout text.
        if (districts.size() > 0) {
            selectedDistrict = (DistrictItem) districts.get(0);
            getAreaText(this).setText(selectedDistrict.name);
        }
        getAreaText(this).setOnClickListener(this);
        // A click on the search box itself goes to its own listener, apart from the editor action
        // and text watcher below.
        getSearchInput(this).setOnClickListener(new SearchClearClickListener(this));
        getSearchInput(this).setOnEditorActionListener(new SearchEditorActionListener(this));
        getSearchInput(this).addTextChangedListener(new SearchTextWatcher(this));
        getShopList(this).setOnItemClickListener(new AroundItemClickListener(this));
        getShopList(this).setOnScrollListener(scrollListener);
        shopResult = result;
        // The shops must be in the list before the update task runs, since the task is given only
        // the view.
        shops.addAll(result.shops);
        // Run directly, not posted, so the first page is shown before bind returns.
        new AroundShopsUpdateTask(this).run();
    }

    /** The district label: opens the districts. */
    @Override
    public void onClick(View v) {
        // Anchored below the clicked label.
        areaPopup.showAsDropDown(v);
    }

    public static PopupWindow getAreaPopup() {
        return areaPopup;
    }

    public static BaseActivity getHostActivity(WeShopAroundView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(WeShopAroundView view) {
        return view.actionItem;
    }

    public static ArrayList getShops(WeShopAroundView view) {
        return view.shops;
    }

    public static ListView getShopList(WeShopAroundView view) {
        // Looked up on every call rather than cached.
        return (ListView) view.findViewById(R.id.around_shop_list);
    }

    public static AroundShopAdapter getShopAdapter(WeShopAroundView view) {
        return view.shopAdapter;
    }

    public static void setShopAdapter(WeShopAroundView view, AroundShopAdapter adapter) {
        view.shopAdapter = adapter;
    }

    public static ShopListResult getShopResult(WeShopAroundView view) {
        return view.shopResult;
    }

    public static void setShopResult(WeShopAroundView view, ShopListResult result) {
        view.shopResult = result;
    }

    public static ScrollStateListener getScrollListener(WeShopAroundView view) {
        return view.scrollListener;
    }

    public static Runnable getFetchTask(WeShopAroundView view) {
        return view.fetchTask;
    }

    /** From the fetch thread: shows the fetched page on the UI thread. */
    public static void postShopsUpdate(WeShopAroundView view) {
        // A new task per call; the view's Handler runs it later on its own thread.
        view.handler.post(new AroundShopsUpdateTask(view));
    }

    public static void showError(WeShopAroundView view, BaseActivity activity, String message) {
        // The dialog's OK button is handled by AroundDialogDismissListener.
        new AlertDialog.Builder(activity).setTitle(R.string.info).setMessage(message)
                .setPositiveButton(R.string.ok, new AroundDialogDismissListener(view)).show();
    }

    public static EditText getSearchInput(WeShopAroundView view) {
        return (EditText) view.findViewById(R.id.around_search);
    }

    public static View getHintView(WeShopAroundView view) {
        return view.findViewById(R.id.around_search_hint);
    }

    public static TextView getAreaText(WeShopAroundView view) {
        return (TextView) view.findViewById(R.id.around_area);
    }

    public static ArrayList getDistricts(WeShopAroundView view) {
        return view.districts;
    }

    public static DistrictItem getSelectedDistrict(WeShopAroundView view) {
        return view.selectedDistrict;
    }

    public static void setSelectedDistrict(WeShopAroundView view, DistrictItem district) {
        view.selectedDistrict = district;
    }

    public static String getKeyword(WeShopAroundView view) {
        return view.keyword;
    }

    public static void setKeyword(WeShopAroundView view, String keyword) {
        view.keyword = keyword;
    }

    public static int getPageIndex(WeShopAroundView view) {
        return view.pageIndex;
    }

    public static void setPageIndex(WeShopAroundView view, int pageIndex) {
        view.pageIndex = pageIndex;
    }

    public static void nextPage(WeShopAroundView view) {
        view.pageIndex++;
    }

    public static int getPageCount(WeShopAroundView view) {
        return view.pageCount;
    }

    public static void setPageCount(WeShopAroundView view, int pageCount) {
        view.pageCount = pageCount;
    }

    public static boolean isLoading(WeShopAroundView view) {
        return view.loading;
    }

    public static void setLoading(WeShopAroundView view, boolean loading) {
        view.loading = loading;
    }

    public static void setRefreshing(WeShopAroundView view, boolean refreshing) {
        view.refreshing = refreshing;
    }

    public static int getLastVisibleItem(WeShopAroundView view) {
        return view.lastVisibleItem;
    }

    public static void setLastVisibleItem(WeShopAroundView view, int position) {
        view.lastVisibleItem = position;
    }
}
