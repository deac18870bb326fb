/*
 * Inflates the order list layout, sets the bought notice from the action parameter, and runs
 * OrderLoadRunnable on a background thread for the first page. The view is its own scroll listener
 * and starts that same runnable again for later pages. Each load reports back through
 * onOrdersLoaded, which posts OrderListUpdateRunnable to the Handler made on the constructing
 * thread. pageIndex, the loading flag and the raw orderList are shared between these runnables and
 * the scroll callback through the static accessors.
 */
package cn.ralrotra.client3475370.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3475370.BaseActivity;
import cn.ralrotra.client3475370.R;
import cn.ralrotra.client3475370.component.LayoutRelative;
import unnamed.HomeButtonListener;
import unnamed.OrderData;
import unnamed.OrderDismissDialogListener;
import unnamed.OrderListAdapter;
import unnamed.OrderListConfig;
import unnamed.OrderListUpdateRunnable;
import unnamed.OrderLoadRunnable;
import unnamed.ReloadOrdersResultListener;

/**
 * My orders (action 200017), 20 a page as the list scrolls to its end; also the "bought" page
 * (action 200003), which says above them whether the purchase is paid (buyok in the action's
 * parameter). Reloads when a screen that it opened returns 60235.
 */
public class WeShopMyOrderView extends LinearLayout implements AbsListView.OnScrollListener {
    private BaseActivity activity;
    private Handler uiHandler = new Handler();
    private OrderData orderResult;
    /**
     * Orders gathered across all pages; onScroll compares its size with pageIndex * 20 to tell
     * whether the last page was full.
     */
    private ArrayList orderList = new ArrayList();
    private OrderListAdapter orderAdapter;
    private ListView listView;
    private OrderListConfig listConfig = new OrderListConfig();
    private TextView loadingView;
    /**
     * Pages count from 1, and the constructor's first load starts with page 1.
     */
    private int pageIndex = 1;
    /**
     * Keeps a second load from starting while one runs; onScroll only sets it, and setLoading is
     * the way to clear it.
     */
    private boolean loading;
    private OrderLoadRunnable loadTask;

    public WeShopMyOrderView(BaseActivity act) {
        super(act);
        activity = act;
        LayoutInflater.from(act).inflate(R.layout.weshop_my_orders, this);
        listView = (ListView) findViewById(R.id.order_list);
        loadingView = (TextView) findViewById(R.id.order_loading);
        findViewById(R.id.order_home).setOnClickListener(new HomeButtonListener(this));
        // The notice shows only when the parameter contains 'buyok='; 'buyok=true' picks the paid
        // text and any other value picks the unpaid one.
        if (act.actionItem.actionParam.contains("buyok=")) {
            TextView bought = (TextView) findViewById(R.id.order_bought);
            bought.setVisibility(View.VISIBLE);
            bought.setText(act.actionItem.actionParam.contains("buyok=true") ? R.string.order_bought_paid : R.string.order_bought_unpaid);
        }
        listView.setOnScrollListener(this);
        act.addActivityResultCallback(new ReloadOrdersResultListener(this));
        loadTask = new OrderLoadRunnable(this);
        // The first page loads off the UI thread, and the loading flag is not set for it.
        new Thread(loadTask).start();
    }

    /** At the list's end, loads the next page while the last one was full. */
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: with pageIndex 1 and 20 orders loaded, reaching the end starts page 2; with 15
        // orders the last page was short, so nothing more is requested. The totalItemCount > 0
        // test keeps an empty list from triggering a load.
        if (!loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && orderList.size() >= pageIndex * 20) {
            loading = true;
            // Incremented before the thread starts, so getPageIndex already returns the new page
            // when the runnable runs.
            pageIndex++;
            // The same runnable instance is reused on a fresh thread for every page.
            new Thread(loadTask).start();
        }
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Only stores the page; it is shown by the posted update.
     */
    public void setOrders(OrderData orders) {
        orderResult = orders;
    }

    /** A page has come: it is added to the list on the UI thread. */
    public static void onOrdersLoaded(WeShopMyOrderView view) {
        // Posting moves the list update onto the Handler's thread, the one that built the view.
        view.uiHandler.post(new OrderListUpdateRunnable(view));
    }

    public static void showMessage(WeShopMyOrderView view, Context ctx, String message) {
        new AlertDialog.Builder(ctx).setIcon(R.drawable.alert_icon).setTitle(R.string.info).setMessage(message)
                .setNeutralButton(R.string.ok, new OrderDismissDialogListener(view)).show();
    }

    public static BaseActivity getActivity(WeShopMyOrderView view) {
        return view.activity;
    }

    public static Handler getUiHandler(WeShopMyOrderView view) {
        return view.uiHandler;
    }

    public static OrderData getOrderResult(WeShopMyOrderView view) {
        return view.orderResult;
    }

    public static void setOrderResult(WeShopMyOrderView view, OrderData result) {
        view.orderResult = result;
    }

    public static ArrayList getOrderList(WeShopMyOrderView view) {
        return view.orderList;
    }

    public static OrderListAdapter getOrderAdapter(WeShopMyOrderView view) {
        return view.orderAdapter;
    }

    public static void setOrderAdapter(WeShopMyOrderView view, OrderListAdapter adapter) {
        view.orderAdapter = adapter;
    }

    public static ListView getListView(WeShopMyOrderView view) {
        return view.listView;
    }

    public static OrderListConfig getListConfig(WeShopMyOrderView view) {
        return view.listConfig;
    }

    public static TextView getLoadingView(WeShopMyOrderView view) {
        return view.loadingView;
    }

    public static int getPageIndex(WeShopMyOrderView view) {
        return view.pageIndex;
    }

    public static void setPage(WeShopMyOrderView view, int page) {
        view.pageIndex = page;
    }

    public static void setLoading(WeShopMyOrderView view, boolean loading) {
        view.loading = loading;
    }

    public static OrderLoadRunnable getLoadTask(WeShopMyOrderView view) {
        return view.loadTask;
    }

    /** Where the order actions open inline: the screen's content. */
    public static LayoutRelative getContentLayout(WeShopMyOrderView view) {
        return view.activity.contentLayout;
    }
}
